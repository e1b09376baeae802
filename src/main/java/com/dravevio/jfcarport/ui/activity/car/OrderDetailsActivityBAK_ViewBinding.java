/*
 * Binds the order-details screen's views to the matching fields of an OrderDetailsActivityBAK and
 * routes six clickable views to that activity's single onViewClicked method. The constructor must
 * run once, on the UI thread, before the activity reads any of these fields. Each required lookup
 * throws if the layout lacks the id or the view has the wrong type. unbind is the only way back:
 * it clears every activity field, detaches the click listeners, and fails if called a second time.
 */
package com.dravevio.jfcarport.ui.activity.car;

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

public class OrderDetailsActivityBAK_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public OrderDetailsActivityBAK target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners;
   * payImmediatelyView and cancelOrderView have no matching activity field, so these are their
   * only references.
   */
  public View copyOrderNumberView;

  public View orderReceivedQxView;

  public View reOrderView;

  public View usageFeeView;

  public View payImmediatelyView;

  public View cancelOrderView;

  /**
   * Fills the activity's fields in layout-lookup order and attaches click handlers as it goes;
   * source is the view tree the ids are searched in.
   */
  @UiThread
  public OrderDetailsActivityBAK_ViewBinding(OrderDetailsActivityBAK target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text only names the binding in that error message.
    target.vehicleImg = Utils.findRequiredViewAsType(source, R.id.vehicle_img, "field 'vehicleImg'", ImageView.class);
    target.vehicleModel = Utils.findRequiredViewAsType(source, R.id.vehicle_model, "field 'vehicleModel'", TextView.class);
    target.vehicleLicense = Utils.findRequiredViewAsType(source, R.id.vehicle_license, "field 'vehicleLicense'", TextView.class);
    target.vehicleRestriction = Utils.findRequiredViewAsType(source, R.id.vehicle_restriction, "field 'vehicleRestriction'", TextView.class);
    target.pickAddress = Utils.findRequiredViewAsType(source, R.id.pick_up_address, "field 'pickAddress'", TextView.class);
    target.vehicleUsageFee = Utils.findRequiredViewAsType(source, R.id.vehicle_usage_fee, "field 'vehicleUsageFee'", TextView.class);
    target.vehicleInsurancePremium = Utils.findRequiredViewAsType(source, R.id.vehicle_insurance_premium, "field 'vehicleInsurancePremium'", TextView.class);
    target.vehicleServiceFee = Utils.findRequiredViewAsType(source, R.id.vehicle_service_fee, "field 'vehicleServiceFee'", TextView.class);
    target.vehicleDeposit = Utils.findRequiredViewAsType(source, R.id.vehicle_deposit, "field 'vehicleDeposit'", TextView.class);
    target.vehicleViolationDeposit = Utils.findRequiredViewAsType(source, R.id.vehicle_violation_deposit, "field 'vehicleViolationDeposit'", TextView.class);
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'totalCost'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast separately for the
    // field, and also stored here as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.copy_order_number, "field 'copyOrderNumber' and method 'onViewClicked'");
    target.copyOrderNumber = Utils.castView(view, R.id.copy_order_number, "field 'copyOrderNumber'", TextView.class);
    copyOrderNumberView = view;
    // Each clickable view forwards to the same target.onViewClicked, which must tell the views
    // apart by the view it receives; the debouncing listener drops a click that closely follows
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderFailurePrompt = Utils.findRequiredViewAsType(source, R.id.order_failure_prompt, "field 'orderFailurePrompt'", LinearLayout.class);
    target.orderFailed = Utils.findRequiredViewAsType(source, R.id.order_failed, "field 'orderFailed'", LinearLayout.class);
    target.successfulOrder = Utils.findRequiredViewAsType(source, R.id.successful_order, "field 'successfulOrder'", LinearLayout.class);
    target.couponAmount = Utils.findRequiredViewAsType(source, R.id.coupon_amount, "field 'couponAmount'", TextView.class);
    target.tvCarRentDes = Utils.findRequiredViewAsType(source, R.id.tv_car_rent_des, "field 'tvCarRentDes'", TextView.class);
    target.orderReceived = Utils.findRequiredViewAsType(source, R.id.order_received, "field 'orderReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_received_qx, "field 'orderReceivedQx' and method 'onViewClicked'");
    target.orderReceivedQx = Utils.castView(view, R.id.order_received_qx, "field 'orderReceivedQx'", TextView.class);
    orderReceivedQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancelTheOrder = Utils.findRequiredViewAsType(source, R.id.cancel_the_order, "field 'cancelTheOrder'", LinearLayout.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_order, "field 'reOrder' and method 'onViewClicked'");
    target.reOrder = Utils.castView(view, R.id.re_order, "field 'reOrder'", TextView.class);
    reOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carLength = Utils.findRequiredViewAsType(source, R.id.car_length, "field 'carLength'", TextView.class);
    target.tvMortgageMethod = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_method, "field 'tvMortgageMethod'", TextView.class);
    target.carTime = Utils.findRequiredViewAsType(source, R.id.car_time, "field 'carTime'", LinearLayout.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usage_fee, "field 'usageFee' and method 'onViewClicked'");
    target.usageFee = Utils.castView(view, R.id.usage_fee, "field 'usageFee'", TextView.class);
    usageFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_immediately is bound for its click only, so no activity field is assigned and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.pay_immediately, "method 'onViewClicked'");
    payImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel_order is handled the same way as pay_immediately: its click goes to onViewClicked,
    // but no activity field is set.
    view = Utils.findRequiredView(source, R.id.cancel_order, "method 'onViewClicked'");
    cancelOrderView = view;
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
    OrderDetailsActivityBAK target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views, so they can be freed
    // even while the activity object lives on.
    target.vehicleImg = null;
    target.vehicleModel = null;
    target.vehicleLicense = null;
    target.vehicleRestriction = null;
    target.pickAddress = null;
    target.vehicleUsageFee = null;
    target.vehicleInsurancePremium = null;
    target.vehicleServiceFee = null;
    target.vehicleDeposit = null;
    target.vehicleViolationDeposit = null;
    target.totalCost = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.copyOrderNumber = null;
    target.orderFailurePrompt = null;
    target.orderFailed = null;
    target.successfulOrder = null;
    target.couponAmount = null;
    target.tvCarRentDes = null;
    target.orderReceived = null;
    target.orderReceivedQx = null;
    target.cancelTheOrder = null;
    target.orderStatus = null;
    target.reOrder = null;
    target.carLength = null;
    target.tvMortgageMethod = null;
    target.carTime = null;
    target.paymentMethod = null;
    target.usageFee = null;

    // The listeners are removed because each one holds target; these fields are set in the
    // constructor, so they are non-null until this point.
    copyOrderNumberView.setOnClickListener(null);
    copyOrderNumberView = null;
    orderReceivedQxView.setOnClickListener(null);
    orderReceivedQxView = null;
    reOrderView.setOnClickListener(null);
    reOrderView = null;
    usageFeeView.setOnClickListener(null);
    usageFeeView = null;
    payImmediatelyView.setOnClickListener(null);
    payImmediatelyView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}
