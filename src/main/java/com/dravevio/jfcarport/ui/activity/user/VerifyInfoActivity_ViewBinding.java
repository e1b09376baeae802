/*
 * Assigns VerifyInfoActivity's four image views from the layout. unbind clears them. The screen
 * has no clicks, so no listeners are involved.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class VerifyInfoActivity_ViewBinding implements Unbinder {
    public VerifyInfoActivity target;

    @UiThread
    public VerifyInfoActivity_ViewBinding(VerifyInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view is not an ImageView.
        target.ivFrontIdCard = Utils.findRequiredViewAsType(source, R.id.iv_front_id_card, "field 'ivFrontIdCard'", ImageView.class);
        target.ivBgIdCard = Utils.findRequiredViewAsType(source, R.id.iv_bg_id_card, "field 'ivBgIdCard'", ImageView.class);
        target.ivFrontLicense = Utils.findRequiredViewAsType(source, R.id.iv_front_license, "field 'ivFrontLicense'", ImageView.class);
        target.ivBgIlicense = Utils.findRequiredViewAsType(source, R.id.iv_bg_ilicense, "field 'ivBgIlicense'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyInfoActivity target = this.target;
        if (target == null) {
            // A repeated unbind throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFrontIdCard = null;
        target.ivBgIdCard = null;
        target.ivFrontLicense = null;
        target.ivBgIlicense = null;
    }
}
