// Stand-in for Kongzue Dialog v3 (v3.CustomDialog): a dialog showing a layout, bound through OnBindView when shown.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class CustomDialog {

    public enum ALIGN {
        BOTTOM
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final Dialog dialog;
    private final View contentView;
    private final OnBindView onBindView;
    private boolean bound;

    private CustomDialog(Context context, int layoutId, OnBindView onBindView) {
        this.onBindView = onBindView;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static CustomDialog build(Context context, int layoutId, OnBindView onBindView) {
        return new CustomDialog(context, layoutId, onBindView);
    }

    public CustomDialog setAlign(ALIGN align) {
        Window window = dialog.getWindow();
        window.setGravity(align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CustomDialog show() {
        if (!bound && onBindView != null) {
            bound = true;
            onBindView.onBind(this, contentView);
        }
        dialog.show();
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
