// Stand-in for Kongzue Dialog v3 (v3.FullScreenDialog): a full-screen dialog showing a layout, bound through OnBindView before it shows.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class FullScreenDialog {

    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View v);
    }

    private final Dialog dialog;

    private FullScreenDialog(Context context, int layoutId, OnBindView onBindView) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (onBindView != null) {
            onBindView.onBind(this, contentView);
        }
    }

    public static FullScreenDialog show(Context context, int layoutId, OnBindView onBindView) {
        FullScreenDialog fullScreen = new FullScreenDialog(context, layoutId, onBindView);
        fullScreen.dialog.show();
        return fullScreen;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
