/*
 * Connects EndPreviousPeriodFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it, stores it in the fragment's matching field, and wires the rules
 * image to onViewClicked. unbind reverses this by clearing the fields and the click listener, so
 * the fragment no longer holds views after its layout is gone.
 */
package com.dravevio.jfcarport.spike;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class EndPreviousPeriodFragment_ViewBinding implements Unbinder {
  private EndPreviousPeriodFragment target;

  private View rulesImgView;

  @UiThread
  public EndPreviousPeriodFragment_ViewBinding(final EndPreviousPeriodFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // type; the quoted text names the field in that error.
    target.spikeTime = Utils.findRequiredViewAsType(source, R.id.spike_time, "field 'spikeTime'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.priceSpike = Utils.findRequiredViewAsType(source, R.id.price_spike, "field 'priceSpike'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.userInfoLinear = Utils.findRequiredViewAsType(source, R.id.user_info_linear, "field 'userInfoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rules_img, "method 'onViewClicked'");
    rulesImgView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // on top of the ClickGuard check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndPreviousPeriodFragment target = this.target;
    // The first unbind sets target to null below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spikeTime = null;
    target.ivCarImg = null;
    target.carName = null;
    target.priceSpike = null;
    target.originalPrice = null;
    target.ivUser = null;
    target.tvUserPhone = null;
    target.userInfoLinear = null;

    // Removing the listener drops the anonymous class's reference to the fragment along with the
    // view.
    rulesImgView.setOnClickListener(null);
    rulesImgView = null;
  }
}
