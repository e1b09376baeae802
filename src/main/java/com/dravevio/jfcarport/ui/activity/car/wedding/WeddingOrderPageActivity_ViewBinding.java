/*
 * Connects WeddingOrderPageActivity's annotated fields and its onViewClicked handler to the views
 * under a given root. The constructor looks up each required id, checks its type and stores it on
 * the target. For the five clickable ids it also installs a debouncing listener that forwards to
 * onViewClicked, and keeps the view so unbind can detach it later. unbind clears every field and
 * listener, and a second call throws.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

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

public class WeddingOrderPageActivity_ViewBinding implements Unbinder {
  public WeddingOrderPageActivity target;

  /**
   * These view references exist so unbind can remove the click listeners; re_order is both a bound
   * field and a click source.
   */
  public View reOrderView;

  public View orderReceivedQxView;

  public View cancelOrderView;

  public View payImmediatelyView;

  public View copyOrderNumberView;

  /**
   * If any id is missing from source, the lookup throws with the field or method named in the
   * message, so the layout has to contain all of these ids.
   */
  @UiThread
  public WeddingOrderPageActivity_ViewBinding(final WeddingOrderPageActivity target, View source) {
    this.target = target;

    View view;
    target.orderFailurePrompt = Utils.findRequiredViewAsType(source, R.id.order_failure_prompt, "field 'orderFailurePrompt'", LinearLayout.class);
    target.orderFailed = Utils.findRequiredViewAsType(source, R.id.order_failed, "field 'orderFailed'", LinearLayout.class);
    target.successfulOrder = Utils.findRequiredViewAsType(source, R.id.successful_order, "field 'successfulOrder'", LinearLayout.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.cancelTheOrder = Utils.findRequiredViewAsType(source, R.id.cancel_the_order, "field 'cancelTheOrder'", LinearLayout.class);
    target.orderReceived = Utils.findRequiredViewAsType(source, R.id.order_received, "field 'orderReceived'", LinearLayout.class);
    // re_order and order_received_qx are each looked up once, then cast to TextView for the field
    // and given the listener, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.re_order, "field 'reOrder' and method 'onViewClicked'");
    target.reOrder = Utils.castView(view, R.id.re_order, "field 'reOrder'", TextView.class);
    reOrderView = view;
    // DebouncingOnClickListener ignores a click that follows a handled one until its reset runs on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container_ll, "field 'userContainer'", LinearLayout.class);
    target.ehicleUsageFee = Utils.findRequiredViewAsType(source, R.id.ehicle_usage_fee, "field 'ehicleUsageFee'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.carTime = Utils.findRequiredViewAsType(source, R.id.car_time, "field 'carTime'", TextView.class);
    target.totalOrderLayout = Utils.findRequiredViewAsType(source, R.id.total_order_layout, "field 'totalOrderLayout'", LinearLayout.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.carRent = Utils.findRequiredViewAsType(source, R.id.car_rent, "field 'carRent'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.carQuantity = Utils.findRequiredViewAsType(source, R.id.car_quantity, "field 'carQuantity'", TextView.class);
    target.kilometerLimit = Utils.findRequiredViewAsType(source, R.id.kilometer_limit, "field 'kilometerLimit'", TextView.class);
    target.followNublem = Utils.findRequiredViewAsType(source, R.id.follow_nublem, "field 'followNublem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_received_qx, "field 'orderReceivedQx' and method 'onViewClicked'");
    target.orderReceivedQx = Utils.castView(view, R.id.order_received_qx, "field 'orderReceivedQx'", TextView.class);
    orderReceivedQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // cancel_order, pay_immediately and copy_order_number have no field, so only the listener and
    // the stored view are set for them.
    view = Utils.findRequiredView(source, R.id.cancel_order, "method 'onViewClicked'");
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_immediately, "method 'onViewClicked'");
    payImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_order_number, "method 'onViewClicked'");
    copyOrderNumberView = view;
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
    // The target is copied to a local so the field can be nulled before the clearing work; a
    // second call then finds null and throws.
    WeddingOrderPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the bound view tree.
    target.orderFailurePrompt = null;
    target.orderFailed = null;
    target.successfulOrder = null;
    target.orderStatus = null;
    target.cancelTheOrder = null;
    target.orderReceived = null;
    target.reOrder = null;
    target.userContainer = null;
    target.ehicleUsageFee = null;
    target.tvServiceMoney = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.carTime = null;
    target.totalOrderLayout = null;
    target.ivCarImg = null;
    target.tvName = null;
    target.carRent = null;
    target.tvBrand = null;
    target.carQuantity = null;
    target.kilometerLimit = null;
    target.followNublem = null;
    target.orderReceivedQx = null;
    target.tvTotalMoney = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // captures target.
    reOrderView.setOnClickListener(null);
    reOrderView = null;
    orderReceivedQxView.setOnClickListener(null);
    orderReceivedQxView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    payImmediatelyView.setOnClickListener(null);
    payImmediatelyView = null;
    copyOrderNumberView.setOnClickListener(null);
    copyOrderNumberView = null;
  }
}
