/*
 * Binds the order detail activity's views with ButterKnife. The constructor finds each required
 * view, stores the typed views in the activity's fields and sends clicks on five views to the
 * activity's onViewClicked. unbind nulls every field it set and removes those five listeners. The
 * constructor must run on the UI thread with the inflated layout as source, and unbind is allowed
 * only once.
 */
package com.dravevio.jfcarport.ui.activity.car.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class BusinessOrderPageActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity. Set to null there, which is how a repeated unbind
   * is detected.
   */
  public BusinessOrderPageActivity target;
  /**
   * The click views are held here so unbind can detach their listeners. Only reOrderView also
   * backs an activity field.
   */
  public View reOrderView;

  public View cancelOrderView;

  public View payImmediatelyView;

  public View orderReceivedQxView;

  public View copyOrderNumberView;

  @UiThread
  public BusinessOrderPageActivity_ViewBinding(BusinessOrderPageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class. The quoted
    // text names the field in that error.
    target.orderFailurePrompt = Utils.findRequiredViewAsType(source, R.id.order_failure_prompt, "field 'orderFailurePrompt'", LinearLayout.class);
    target.orderFailed = Utils.findRequiredViewAsType(source, R.id.order_failed, "field 'orderFailed'", LinearLayout.class);
    target.successfulOrder = Utils.findRequiredViewAsType(source, R.id.successful_order, "field 'successfulOrder'", LinearLayout.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.cancelTheOrder = Utils.findRequiredViewAsType(source, R.id.cancel_the_order, "field 'cancelTheOrder'", LinearLayout.class);
    target.orderReceived = Utils.findRequiredViewAsType(source, R.id.order_received, "field 'orderReceived'", LinearLayout.class);
    // re_order is both a field and a click target, so it is found once as a View and then cast to
    // TextView. The cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.re_order, "field 'reOrder' and method 'onViewClicked'");
    target.reOrder = Utils.castView(view, R.id.re_order, "field 'reOrder'", TextView.class);
    reOrderView = view;
    // All five listeners call the same onViewClicked, which switches on the view id. The
    // debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container_ll, "field 'userContainer'", LinearLayout.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.pick_up_address, "field 'pickUpAddress'", TextView.class);
    target.pickUpStartDate = Utils.findRequiredViewAsType(source, R.id.pick_up_start_date, "field 'pickUpStartDate'", TextView.class);
    target.pickUpEndDate = Utils.findRequiredViewAsType(source, R.id.pick_up_end_date, "field 'pickUpEndDate'", TextView.class);
    target.totalVehicleLength = Utils.findRequiredViewAsType(source, R.id.total_vehicle_length, "field 'totalVehicleLength'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ehicleUsageFee = Utils.findRequiredViewAsType(source, R.id.ehicle_usage_fee, "field 'ehicleUsageFee'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // These four views are click targets only, so the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.cancel_order, "method 'onViewClicked'");
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_immediately, "method 'onViewClicked'");
    payImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_received_qx, "method 'onViewClicked'");
    orderReceivedQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_order_number, "method 'onViewClicked'");
    copyOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderPageActivity target = this.target;
    // Calling unbind twice fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.orderFailurePrompt = null;
    target.orderFailed = null;
    target.successfulOrder = null;
    target.orderStatus = null;
    target.cancelTheOrder = null;
    target.orderReceived = null;
    target.reOrder = null;
    target.userContainer = null;
    target.pickUpAddress = null;
    target.pickUpStartDate = null;
    target.pickUpEndDate = null;
    target.totalVehicleLength = null;
    target.tvTotalTime = null;
    target.ehicleUsageFee = null;
    target.tvServiceMoney = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.tvTotalMoney = null;

    // Each listener is removed before its reference is dropped. The listeners capture target, so
    // the views no longer lead back to the activity.
    reOrderView.setOnClickListener(null);
    reOrderView = null;

    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;

    payImmediatelyView.setOnClickListener(null);
    payImmediatelyView = null;

    orderReceivedQxView.setOnClickListener(null);
    orderReceivedQxView = null;

    copyOrderNumberView.setOnClickListener(null);
    copyOrderNumberView = null;
  }
}
