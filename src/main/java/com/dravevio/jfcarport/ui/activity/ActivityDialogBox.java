package com.dravevio.jfcarport.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;

import app.shared.core.widget.dialog.InputDialogBuilder;
import app.shared.core.widget.dialog.InputDialogListener;
import app.shared.core.widget.dialog.MessageDialogBuilder;
import app.shared.core.widget.dialog.MessageDialogListener;

/**
 * Demo screen for the message and input dialog builders. Views and clicks are wired by
 * ActivityDialogBox_ViewBinding.
 */
public class ActivityDialogBox extends MyActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.ac_dialog_box;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @OnClick({ R.id.btn_dialog_input,R.id.btn_dialog_message})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_dialog_message:
                new MessageDialogBuilder(this)
                        .setTitle("我弹弹弹")
                        .setMessage("弹弹弹,弹走鱼尾纹")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 设置取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        // 设置点击按钮后不关闭对话框
                        .setAutoDismiss(false)
                        .setListener(new MessageDialogListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                showToast("点击了确定");
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                showToast("点击了取消");
                            }
                        })
                        .show();
                break;
            case R.id.btn_dialog_input:
                // The input field opens prefilled with the setContent text. The hint is the
                // placeholder text.
                new InputDialogBuilder(this)
                        .setTitle("标题")
                        .setContent("我是张三")
                        .setHint("请输入逗比名字")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 设置取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        // 设置点击按钮后不关闭对话框
                        .setAutoDismiss(false)
                        .setListener(new InputDialogListener() {
                            // content holds the text entered in the dialog when confirm is
                            // pressed.
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }
}
