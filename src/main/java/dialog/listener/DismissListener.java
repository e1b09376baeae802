package dialog.listener;

/**
 * 对话框消失的监听器
 */

public interface DismissListener {
    /**
     * 完成消失
     */
    void onDismiss();
}
