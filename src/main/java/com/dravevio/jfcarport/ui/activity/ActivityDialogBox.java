/*
 * Demo screen with two buttons, each opening a dialog built in the click handler. The message
 * dialog shows a toast for confirm or cancel. The input dialog opens with preset content and a
 * hint. Both dialogs turn auto-dismiss off, so every callback must close its own dialog or it
 * stays on screen.
 */
package com.dravevio.jfcarport.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;

import f.q.a.dialog.InputDialog;
import f.q.a.dialog.InputListener;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;

public class ActivityDialogBox extends MyActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.ac_dialog_box;
    }

    /**
     * Both setup hooks are left empty; all the behaviour of this screen lives in the click
     * handler.
     */
    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @OnClick({ R.id.btn_dialog_input,R.id.btn_dialog_message})
    public void OnClick(View view){
        // Both buttons share this handler and are told apart by view id; any other id falls
        // through and does nothing.
        switch (view.getId()){
            case R.id.btn_dialog_message:
                // A new dialog is built on every click, so nothing carries over between showings.
                new MessageDialog(this)
                        .setTitle("我弹弹弹")
                        .setMessage("弹弹弹,弹走鱼尾纹")
                        // 确定按钮文本
                        .setConfirmText(getString(R.string.common_confirm))
                        // 设置取消按钮文本
                        .setCancelText(getString(R.string.common_cancel))
                        // 按钮不自动关闭对话框，由各回调关闭
                        .setAutoDismiss(false)
                        .setMessageListener(new MessageListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                showToast("点击了确定");
                                // Needed because auto-dismiss is off; without it the dialog would
                                // stay open after the toast.
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                showToast("点击了取消");
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.btn_dialog_input:
                // The dialog opens with its text box already filled with the preset content, and
                // the hint text is set as well.
                new InputDialog(this)
                        .setTitle("标题")
                        .setContent("我是张三")
                        .setHint("请输入逗比名字")
                        // 确定按钮文本
                        .setConfirmText(getString(R.string.common_confirm))
                        // 设置取消按钮文本
                        .setCancelText(getString(R.string.common_cancel))
                        // 按钮不自动关闭对话框，由各回调关闭
                        .setAutoDismiss(false)
                        .setInputListener(new InputListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // Both input callbacks only close the dialog, which again is
                                // needed because auto-dismiss is off.
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }
}
