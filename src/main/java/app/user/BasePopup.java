/*
 * Base for full-width popup windows whose content a subclass supplies: the constructor builds the
 * PopupWindow, inflates the layout from getLayoutId, then calls initContent last so the subclass
 * can wire views that already exist. Because getPopupHeight, getLayoutId and initContent run
 * inside this superclass constructor, subclass fields set by their own initializers or
 * constructors are not yet assigned when these hooks run.
 */
package app.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravevio.jfcarport.R;

public abstract class BasePopup {
    public Context context;
    public PopupWindow popup;

    public BasePopup(Context context) {
        this.context = context;
        popup = new PopupWindow(this.context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(getPopupHeight());
        View contentView = LayoutInflater.from(this.context).inflate(getLayoutId(), null);
        popup.setContentView(contentView);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches don't close the popup; if the layout has a view_bg view, tapping it
        // does.
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        View bgView = contentView.findViewById(R.id.view_bg);
        if (bgView != null) {
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
        }
        initContent(context);
    }

    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public abstract int getLayoutId();

    public abstract void initContent(Context context);

    public View getContentView() {
        return popup.getContentView();
    }

    public void setDismissListener (PopupWindow.OnDismissListener listener) {
        this.popup.setOnDismissListener(listener);
    }

    /**
     * Anchors the popup's top directly under the given view with no offset.
     */
    public void showAsDropDown(View view) {
        popup.showAsDropDown(view, 0, 0);
    }
}
