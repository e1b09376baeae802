package app.widget.popup.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Popup centred on the screen that shows one layout. The layout is inflated when the popup is
 * shown and handed to the listener, which fills it; the listener's views close it through
 * {@link #dismiss()}.
 */
public class CenterPopup {

    public interface OnPopupInflatedListener {
        void onPopupInflated(CenterPopup popup, View view);
    }

    public final Dialog dialog;
    public final View contentView;

    public CenterPopup(Context context, int layoutId) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The listener runs before the popup appears, so the views are already filled when shown.
     */
    public static CenterPopup show(Context context, int layoutId, OnPopupInflatedListener listener) {
        CenterPopup popup = new CenterPopup(context, layoutId);
        if (listener != null) {
            listener.onPopupInflated(popup, popup.contentView);
        }
        popup.dialog.show();
        return popup;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
