// Stand-in for Kongzue Dialog v3 (obfuscated v3.FullScreenDialog): a full-screen dialog showing a layout, bound through j_2 before it shows.
package f.r.a.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class c_2 {

    /** FullScreenDialog.OnBindView: a(dialog, view) = onBind */
    public interface j_2 {
        void a(c_2 dialog, View v);
    }

    private final Dialog dialog;

    private c_2(Context context, int layoutId, j_2 onBindView) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (onBindView != null) {
            onBindView.a(this, contentView);
        }
    }

    /** show */
    public static c_2 a(Context context, int layoutId, j_2 onBindView) {
        c_2 fullScreen = new c_2(context, layoutId, onBindView);
        fullScreen.dialog.show();
        return fullScreen;
    }

    /** doDismiss */
    public void b() {
        dialog.dismiss();
    }
}
