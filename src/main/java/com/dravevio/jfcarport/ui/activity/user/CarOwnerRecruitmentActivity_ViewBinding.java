/*
 * Binds five views of the car-owner recruitment screen onto the activity's fields and clears them
 * again in unbind: a name text, two image views, a save-picture text and the poster layout. Each
 * lookup is required. A missing id or a view of another type therefore makes construction throw
 * instead of leaving a null field.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class CarOwnerRecruitmentActivity_ViewBinding implements Unbinder {

    public CarOwnerRecruitmentActivity activity;

    @UiThread
    public CarOwnerRecruitmentActivity_ViewBinding(CarOwnerRecruitmentActivity activity, View view) {
        this.activity = activity;
        activity.codeName = Utils.findRequiredViewAsType(view, R.id.code_name, "field 'codeName'", AppCompatTextView.class);
        activity.qrCodeImg = Utils.findRequiredViewAsType(view, R.id.qr_code_img, "field 'qrCodeImg'", AppCompatImageView.class);
        activity.userCodeImg = Utils.findRequiredViewAsType(view, R.id.user_code_img, "field 'userCodeImg'", AppCompatImageView.class);
        activity.savePicture = Utils.findRequiredViewAsType(view, R.id.save_picture, "field 'savePicture'", AppCompatTextView.class);
        activity.poster = Utils.findRequiredViewAsType(view, R.id.poster, "field 'poster'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarOwnerRecruitmentActivity target = activity;
        // The activity reference doubles as the bound flag. Nulling it before clearing the fields
        // makes a second unbind call fail fast with this exception instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.codeName = null;
        target.qrCodeImg = null;
        target.userCodeImg = null;
        target.savePicture = null;
        target.poster = null;
    }
}
