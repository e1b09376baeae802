package dialog.listener;

import android.view.View;

import dialog.core.BaseDialog2;

/**
 * 对话框 view 的点击监听
 */
public interface ViewClickListener {
    /**
     * 点击事件
     *
     * @param dialog 当前的对话框
     * @param v      当前点击的view
     */
    boolean onClick(BaseDialog2 dialog, View v);
}
