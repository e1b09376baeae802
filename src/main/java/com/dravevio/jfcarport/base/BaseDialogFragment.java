/*
 * Holds the generic Builder that concrete dialog builders extend. Its setters record the content
 * view, cancelable flag, dimming and animation, and build turns them into one BaseDialog. The
 * dialog is created on the first build and the same one is returned afterwards. show and create
 * both go through build, and dismiss acts only on a dialog already built.
 */
package com.dravevio.jfcarport.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * 对话框的构建者基类
 */
public class BaseDialogFragment {

    /**
     * The self type B lets every setter return the subclass, so chained calls keep the subclass's
     * own methods. The unchecked casts rely on each subclass naming itself as B.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder> {
        public final FragmentActivity activity;
        public View contentView;
        public BaseDialog dialog;
        public boolean cancelable = true;
        public boolean backgroundDimEnabled = true;
        public int animStyle;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflating against a throwaway FrameLayout with attach set to false applies the
            // layout root's layout_ attributes without adding the view to any parent.
            return setContentView(LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false));
        }

        public B setContentView(@NonNull View view) {
            contentView = view;
            return (B) this;
        }

        /**
         * A content view must be set first; otherwise contentView is null and this throws
         * NullPointerException.
         */
        public View findViewById(int id) {
            return contentView.findViewById(id);
        }

        public Context getContext() {
            return activity;
        }

        public B setAnimStyle(int style) {
            animStyle = style;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            backgroundDimEnabled = enabled;
            return (B) this;
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public BaseDialog build() {
            // Settings changed after the first build are not applied to the cached dialog.
            if (dialog == null) {
                dialog = new BaseDialog(activity);
                // The no-title feature has to be requested before setContentView.
                dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                Window window = dialog.getWindow();
                if (window != null) {
                    // An animStyle of 0 keeps the default window animation.
                    if (animStyle != 0) window.setWindowAnimations(animStyle);
                    // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
                    if (!backgroundDimEnabled) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return dialog;
        }

        public BaseDialog create() {
            return build();
        }

        public BaseDialog show() {
            BaseDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            // Before build there is no dialog, so the call does nothing.
            if (dialog != null) dialog.dismiss();
        }
    }
}
