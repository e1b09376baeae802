/*
 * Binds HomeMeFragment to its inflated layout through Butter Knife's Unbinder. The constructor
 * looks up each view by id, assigns it to the fragment field, and gives every clickable view a
 * listener that forwards to target.OnClick. unbind reverses all of this: it nulls the fragment's
 * fields, detaches every listener and drops its own references. It expects exactly one unbind per
 * construction.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  public HomeMeFragment target;

  /**
   * The seventeen View fields exist only so that unbind can remove the click listeners. The
   * fragment itself never reads them.
   */
  public View linearProgressView;
  public View layoutNeedLoginView;
  public View layoutIsLoginView;
  public View fanNumberView;
  public View followNumberView;
  public View releaseNumberView;
  public View verifiedView;
  public View userSettingView;
  public View allOrderView;
  public View toBePaidView;
  public View processingView;
  public View completedView;
  public View depositReliefView;
  public View customerServiceView;
  public View layoutVehicleEntryView;
  public View myCouponView;
  public View userBalanceView;

  /**
   * findRequiredView and its variants throw when the layout lacks an id, putting the quoted field
   * and method description in the error. The whole layout must therefore match before any field is
   * usable.
   */
  @UiThread
  public HomeMeFragment_ViewBinding(final HomeMeFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in a single call.
    target.idProgress = Utils.findRequiredViewAsType(source, R.id.id_progress, "field 'idProgress'", ProgressBar.class);
    // Views with both a field and a click handler are looked up first, then cast for the field.
    // The uncast reference is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.linear_progress, "field 'linearProgress' and method 'OnClick'");
    target.linearProgress = Utils.castView(view, R.id.linear_progress, "field 'linearProgress'", LinearLayout.class);
    linearProgressView = view;
    // Butter Knife's DebouncingOnClickListener can drop a repeated click before it reaches
    // OnClick. That debounce sits in front of the ClickGuard check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same OnClick method, which branches on v.getId().
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_needLogin, "field 'layoutNeedLogin' and method 'OnClick'");
    target.layoutNeedLogin = Utils.castView(view, R.id.layout_needLogin, "field 'layoutNeedLogin'", ConstraintLayout.class);
    layoutNeedLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_isLogin, "field 'layoutIsLogin' and method 'OnClick'");
    target.layoutIsLogin = Utils.castView(view, R.id.layout_isLogin, "field 'layoutIsLogin'", ConstraintLayout.class);
    layoutIsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivAuthState = Utils.findRequiredViewAsType(source, R.id.iv_auth_state, "field 'ivAuthState'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImage'", AppCompatImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fan_number, "field 'fanNumber' and method 'OnClick'");
    target.fanNumber = Utils.castView(view, R.id.fan_number, "field 'fanNumber'", AppCompatTextView.class);
    fanNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_number, "field 'followNumber' and method 'OnClick'");
    target.followNumber = Utils.castView(view, R.id.follow_number, "field 'followNumber'", AppCompatTextView.class);
    followNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_number, "field 'releaseNumber' and method 'OnClick'");
    target.releaseNumber = Utils.castView(view, R.id.release_number, "field 'releaseNumber'", AppCompatTextView.class);
    releaseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verified, "field 'verified' and method 'OnClick'");
    target.verified = Utils.castView(view, R.id.verified, "field 'verified'", AppCompatTextView.class);
    verifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tvUserSign'", AppCompatTextView.class);
    // From here on the ids are bound only for clicks. They have no fragment field, so only the
    // local View reference is kept.
    view = Utils.findRequiredView(source, R.id.user_setting, "method 'OnClick'");
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order, "method 'OnClick'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_be_paid, "method 'OnClick'");
    toBePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.processing, "method 'OnClick'");
    processingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed, "method 'OnClick'");
    completedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_relief, "method 'OnClick'");
    depositReliefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'OnClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vehicle_entry, "method 'OnClick'");
    layoutVehicleEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon, "method 'OnClick'");
    myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_balance, "method 'OnClick'");
    userBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMeFragment target = this.target;
    // A second unbind throws instead of failing later on the View fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are touched, so the null check above catches any repeat
    // call.
    this.target = null;

    // After these assignments, the fragment's view fields stay null until a new binding is built
    // for a fresh layout.
    target.idProgress = null;
    target.linearProgress = null;
    target.layoutNeedLogin = null;
    target.layoutIsLogin = null;
    target.ivAuthState = null;
    target.mSmartRefreshLayout = null;
    target.userImage = null;
    target.userName = null;
    target.fanNumber = null;
    target.followNumber = null;
    target.releaseNumber = null;
    target.verified = null;
    target.tvUserSign = null;

    // Removing each listener ends the view's reference to target through the forwarding listener.
    // Each View field is then nulled so this binding no longer keeps the view hierarchy reachable.
    linearProgressView.setOnClickListener(null);
    linearProgressView = null;
    layoutNeedLoginView.setOnClickListener(null);
    layoutNeedLoginView = null;
    layoutIsLoginView.setOnClickListener(null);
    layoutIsLoginView = null;
    fanNumberView.setOnClickListener(null);
    fanNumberView = null;
    followNumberView.setOnClickListener(null);
    followNumberView = null;
    releaseNumberView.setOnClickListener(null);
    releaseNumberView = null;
    verifiedView.setOnClickListener(null);
    verifiedView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    toBePaidView.setOnClickListener(null);
    toBePaidView = null;
    processingView.setOnClickListener(null);
    processingView = null;
    completedView.setOnClickListener(null);
    completedView = null;
    depositReliefView.setOnClickListener(null);
    depositReliefView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    layoutVehicleEntryView.setOnClickListener(null);
    layoutVehicleEntryView = null;
    myCouponView.setOnClickListener(null);
    myCouponView = null;
    userBalanceView.setOnClickListener(null);
    userBalanceView = null;
  }
}
