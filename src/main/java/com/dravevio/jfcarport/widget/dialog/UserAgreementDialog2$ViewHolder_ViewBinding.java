/*
 * Binds four TextViews of the agreement dialog's holder by view id when constructed, and clears
 * them again on unbind; the holder stays referenced between the two calls, and unbind may run only
 * once.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class UserAgreementDialog2$ViewHolder_ViewBinding implements Unbinder {
    public UserAgreementDialog2.ViewHolder holder;

    @UiThread
    public UserAgreementDialog2$ViewHolder_ViewBinding(UserAgreementDialog2.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Each lookup throws if the id is missing from the inflated layout or the view is not a
        // TextView; the quoted field name goes into that error message.
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        viewHolder.mTvSure = Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'mTvSure'", TextView.class);
        viewHolder.mTvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserAgreementDialog2.ViewHolder viewHolder = holder;
        // A second unbind finds holder already null and throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder = null;
            viewHolder.tvTitle = null;
            viewHolder.mTvContent = null;
            viewHolder.mTvSure = null;
            viewHolder.mTvCancel = null;
        }
    }
}
