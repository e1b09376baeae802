/*
 * Binds IDStateInfoActivity's four TextViews to the views under source and releases them again.
 * Each lookup fails with a message naming the field if a view is missing or of another type, and
 * unbind nulls the fields and throws if called a second time.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class IDStateInfoActivity_ViewBinding implements Unbinder {
  public IDStateInfoActivity target;

  @UiThread
  public IDStateInfoActivity_ViewBinding(IDStateInfoActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvCarValidity = Utils.findRequiredViewAsType(source, R.id.tv_car_validity, "field 'tvCarValidity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDStateInfoActivity target = this.target;
    // target is nulled before the fields are, so a repeated unbind is caught here instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdcard = null;
    target.tvCar = null;
    target.tvCarValidity = null;
  }
}
