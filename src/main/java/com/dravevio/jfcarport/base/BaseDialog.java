/*
 * AppCompatDialog with no behaviour of its own; Builder.build creates and configures it.
 */
package com.dravevio.jfcarport.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 对话框，由 {@link BaseDialogFragment.Builder} 创建
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
