/*
 * Puts the tab indicator and the pager from the layout into ActivityCoupon's fields, throwing if
 * either id is missing or the view is of the wrong type. No click listeners are set. unbind nulls
 * both fields and throws if it is called a second time.
 */
package com.dravevio.jfcarport.ui.activity.user.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCoupon_ViewBinding implements Unbinder {
  public ActivityCoupon target;

  @UiThread
  public ActivityCoupon_ViewBinding(ActivityCoupon target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.coupon_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCoupon target = this.target;
    // The target is nulled first, so a repeated unbind fails here instead of clearing fields that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
