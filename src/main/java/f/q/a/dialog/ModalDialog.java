/*
 * Base for dialogs whose subclass supplies the theme and the content view. The constructor builds
 * the Dialog, keeps the soft keyboard hidden, and applies gravity and size from getters that
 * subclasses can override; show, dismiss and setCancelable delegate to that Dialog.
 */
package f.q.a.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import app.util2.ResourceUtils;

public abstract class ModalDialog {
    public Context context;
    public Dialog dialog;

    public ModalDialog(Context context) {
        this.context = context;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // getThemeResId and createContentView run inside this constructor, before any subclass
        // constructor body, so overrides cannot rely on subclass fields set there.
        this.dialog = new Dialog(this.context, this.getThemeResId());
        ResourceUtils.dpToPx(20);
        this.dialog.setContentView(this.createContentView());
        // The keyboard stays closed on show.
        this.dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Window window = this.dialog.getWindow();
        LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = this.getGravity();
        // A value of -1 from getHeight or getWidth keeps the window's current value. Since
        // MATCH_PARENT is also -1, it cannot be requested this way.
        layoutParams.height = this.getHeight() == -1 ? layoutParams.height : this.getHeight();
        layoutParams.width = this.getWidth() == -1 ? layoutParams.width : this.getWidth();
    }

    public abstract int getThemeResId();

    public abstract View createContentView();

    public int getGravity() {
        // 17 is the value of Gravity.CENTER.
        return 17;
    }

    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }

    public ModalDialog setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

}
