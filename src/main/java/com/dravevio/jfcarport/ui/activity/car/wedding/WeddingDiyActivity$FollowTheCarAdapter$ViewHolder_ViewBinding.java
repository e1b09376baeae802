/*
 * Binds the four views of one follow-car grid cell to the fields of its ViewHolder. The
 * constructor looks up each view by id in the cell's root view and stores it in the holder. unbind
 * clears those fields again and may run only once.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class WeddingDiyActivity$FollowTheCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WeddingDiyActivity.FollowTheCarAdapter.ViewHolder target;

    @UiThread
    public WeddingDiyActivity$FollowTheCarAdapter$ViewHolder_ViewBinding(WeddingDiyActivity.FollowTheCarAdapter.ViewHolder target, View source) {
        this.target = target;

        target.product_picture_img = Utils.findRequiredViewAsType(source, R.id.product_picture_img, "field 'product_picture_img'", ImageView.class);
        target.wedding_car_name = Utils.findRequiredViewAsType(source, R.id.wedding_car_name, "field 'wedding_car_name'", TextView.class);
        target.wedding_car_jiage = Utils.findRequiredViewAsType(source, R.id.wedding_car_jiage, "field 'wedding_car_jiage'", TextView.class);
        target.wedding_delect = Utils.findRequiredViewAsType(source, R.id.wedding_delect, "field 'wedding_delect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeddingDiyActivity.FollowTheCarAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding object can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.product_picture_img = null;
        target.wedding_car_name = null;
        target.wedding_car_jiage = null;
        target.wedding_delect = null;
    }
}
