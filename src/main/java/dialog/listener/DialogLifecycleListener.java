package dialog.listener;

import dialog.core.BaseDialog2;

/**
 * dialog 周期的监听器
 */

public interface DialogLifecycleListener {
    /**
     * 对话框显示的时候执行此方法
     *
     * @param dialog 当前的对话框
     */
    void onShow(BaseDialog2 dialog);

    /**
     * 对话框退出的时候执行此方法
     *
     * @param dialog 当前的对话框
     */
    void onHide(BaseDialog2 dialog);

    /**
     * 对话框消失的时候执行此方法
     *
     * @param dialog 当前的对话框
     */
    void onCancel(BaseDialog2 dialog);
}
