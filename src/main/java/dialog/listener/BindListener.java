package dialog.listener;

import dialog.core.BaseDialog2;

/**
 * 绑定监听器
 */

public interface BindListener {
    /**
     * 绑定操作并且执行该方法
     *
     * @param dialog 当前的对话框
     */
    void onBind(BaseDialog2 dialog);

}
