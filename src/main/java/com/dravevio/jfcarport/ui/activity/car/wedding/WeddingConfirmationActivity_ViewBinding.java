/*
 * Connects WeddingConfirmationActivity's annotated fields and click handler to the views under a
 * given root. The constructor looks up each id, requires the view to exist and to have the
 * expected type, stores it on the target, and wires lin_address, btn_pay and rule to
 * onViewClicked. unbind later nulls those fields and detaches the three listeners, so it may run
 * only once after construction.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class WeddingConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  public WeddingConfirmationActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  public View linAddressView;
  public View payButtonView;
  public View ruleView;

  @UiThread
  public WeddingConfirmationActivity_ViewBinding(final WeddingConfirmationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.ehicleUsageFee = Utils.findRequiredViewAsType(source, R.id.ehicle_usage_fee, "field 'ehicleUsageFee'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container_ll, "field 'userContainer'", LinearLayout.class);
    // lin_address is both a field and a click target, so it is looked up once, cast, and then
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onViewClicked'");
    target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    linAddressView = view;
    // The debouncing listener ignores a further tap that arrives before the previous one has been
    // handled on the main thread, then forwards the click to onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.depositAmount = Utils.findRequiredViewAsType(source, R.id.deposit_amount, "field 'depositAmount'", TextView.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.pick_up_address, "field 'pickUpAddress'", TextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", CheckBox.class);
    target.totalOrderLayout = Utils.findRequiredViewAsType(source, R.id.total_order_layout, "field 'totalOrderLayout'", LinearLayout.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.carRent = Utils.findRequiredViewAsType(source, R.id.car_rent, "field 'carRent'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.carQuantity = Utils.findRequiredViewAsType(source, R.id.car_quantity, "field 'carQuantity'", TextView.class);
    target.kilometerLimit = Utils.findRequiredViewAsType(source, R.id.kilometer_limit, "field 'kilometerLimit'", TextView.class);
    target.followNublem = Utils.findRequiredViewAsType(source, R.id.follow_nublem, "field 'followNublem'", TextView.class);
    target.packageBasis = Utils.findRequiredViewAsType(source, R.id.package_basis, "field 'packageBasis'", LinearLayout.class);
    // package_view is stored as a plain View, so no cast is needed.
    target.packageView = Utils.findRequiredView(source, R.id.package_view, "field 'packageView'");
    target.weddingCarjc = Utils.findRequiredViewAsType(source, R.id.wedding_car_jc, "field 'weddingCarjc'", TextView.class);
    // btn_pay has no field on the activity; only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeddingConfirmationActivity target = this.target;
    // A second call fails here instead of acting on bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the released layout.
    target.ehicleUsageFee = null;
    target.tvServiceMoney = null;
    target.tvTotalMoney = null;
    target.userContainer = null;
    target.linAddress = null;
    target.depositAmount = null;
    target.pickUpAddress = null;
    target.protocol = null;
    target.totalOrderLayout = null;
    target.ivCarImg = null;
    target.tvName = null;
    target.carRent = null;
    target.tvBrand = null;
    target.carQuantity = null;
    target.kilometerLimit = null;
    target.followNublem = null;
    target.packageBasis = null;
    target.packageView = null;
    target.weddingCarjc = null;

    // The listeners are removed because each anonymous listener holds a reference to the target
    // activity.
    linAddressView.setOnClickListener(null);
    linAddressView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
