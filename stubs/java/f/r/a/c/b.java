// Stand-in for Kongzue Dialog v3 (obfuscated v3.CustomDialog): a dialog showing a layout, bound through c_2 when shown.
package f.r.a.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class b {

    /** CustomDialog.ALIGN */
    public enum b_2 {
        BOTTOM
    }

    /** CustomDialog.OnBindView: a(dialog, view) = onBind */
    public interface c_2 {
        void a(b dialog, View v);
    }

    private final Dialog dialog;
    private final View contentView;
    private final c_2 onBindView;
    private boolean bound;

    private b(Context context, int layoutId, c_2 onBindView) {
        this.onBindView = onBindView;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** build */
    public static b a(Context context, int layoutId, c_2 onBindView) {
        return new b(context, layoutId, onBindView);
    }

    /** setAlign */
    public b a(b_2 align) {
        Window window = dialog.getWindow();
        window.setGravity(align == b_2.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /** setCancelable */
    public b a(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** show */
    public b m() {
        if (!bound && onBindView != null) {
            bound = true;
            onBindView.a(this, contentView);
        }
        dialog.show();
        return this;
    }

    /** doDismiss */
    public void b() {
        dialog.dismiss();
    }
}
