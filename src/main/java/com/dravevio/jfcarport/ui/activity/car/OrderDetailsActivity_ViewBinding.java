/*
 * Binds the current order-details screen's views to the fields of an OrderDetailsActivity and
 * gives a click handler to only one of them, the order-copy view. The constructor runs once on the
 * UI thread and throws if any id is missing from the layout or its view has an unexpected type.
 * unbind reverses this by nulling every activity field and detaching the single listener, and it
 * refuses to run twice.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * rejected.
   */
  public OrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the order-copy view.
   */
  public View tvOrderCopyView;

  /**
   * Looks up each id inside source and assigns the result straight into the matching activity
   * field.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", AppCompatImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", AppCompatTextView.class);
    target.carLicensePlate = Utils.findRequiredViewAsType(source, R.id.car_license_plate, "field 'carLicensePlate'", AppCompatTextView.class);
    target.kilometers = Utils.findRequiredViewAsType(source, R.id.kilometers, "field 'kilometers'", AppCompatTextView.class);
    // carView is fetched as a plain View with no type check, so any view type with this id is
    // accepted.
    target.carView = Utils.findRequiredView(source, R.id.car_view, "field 'carView'");
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", AppCompatTextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", AppCompatTextView.class);
    target.userFan = Utils.findRequiredViewAsType(source, R.id.user_fan, "field 'userFan'", LinearLayout.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'totalDuration'", AppCompatTextView.class);
    target.userAttention = Utils.findRequiredViewAsType(source, R.id.user_attention, "field 'userAttention'", LinearLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", AppCompatTextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", AppCompatTextView.class);
    target.userRelease = Utils.findRequiredViewAsType(source, R.id.user_release, "field 'userRelease'", LinearLayout.class);
    target.pickUpAddressTitle = Utils.findRequiredViewAsType(source, R.id.pick_up_address_title, "field 'pickUpAddressTitle'", AppCompatTextView.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.pick_up_address, "field 'pickUpAddress'", AppCompatTextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", AppCompatTextView.class);
    target.tvRendDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_rend_day_price, "field 'tvRendDayPrice'", AppCompatTextView.class);
    target.tvRentDays = Utils.findRequiredViewAsType(source, R.id.tv_rent_days, "field 'tvRentDays'", AppCompatTextView.class);
    target.tvJfFee1 = Utils.findRequiredViewAsType(source, R.id.tv_jf_fee1, "field 'tvJfFee1'", AppCompatTextView.class);
    target.tvJfFee2 = Utils.findRequiredViewAsType(source, R.id.tv_jf_fee2, "field 'tvJfFee2'", AppCompatTextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
    // The order-copy view is found once, cast for the activity field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_copy, "field 'tvOrderCopy' and method 'onViewClicked'");
    target.tvOrderCopy = Utils.castView(view, R.id.tv_order_copy, "field 'tvOrderCopy'", AppCompatTextView.class);
    tvOrderCopyView = view;
    // Clicks go to target.onViewClicked with the clicked view; the debouncing listener drops a
    // click that closely follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", AppCompatTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_state_desc, "field 'tvOrderStateDesc'", TextView.class);
    target.tvOrderStateBtn = Utils.findRequiredViewAsType(source, R.id.tv_order_state_btn, "field 'tvOrderStateBtn'", TextView.class);
    // The ids userName and isMe do not follow the layout's snake_case style; isMe fills the field
    // tvIsMe.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.tvIsMe = Utils.findRequiredViewAsType(source, R.id.isMe, "field 'tvIsMe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Fails on a repeated call instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the views.
    target.carImg = null;
    target.carName = null;
    target.carLicensePlate = null;
    target.kilometers = null;
    target.carView = null;
    target.startDate = null;
    target.startTime = null;
    target.userFan = null;
    target.totalDuration = null;
    target.userAttention = null;
    target.endDate = null;
    target.endTime = null;
    target.userRelease = null;
    target.pickUpAddressTitle = null;
    target.pickUpAddress = null;
    target.topLayout = null;
    target.tvTotalMoney = null;
    target.tvRendDayPrice = null;
    target.tvRentDays = null;
    target.tvJfFee1 = null;
    target.tvJfFee2 = null;
    target.tvOrderId = null;
    target.tvOrderCopy = null;
    target.tvCreateTime = null;
    target.tvOrderState = null;
    target.tvOrderStateDesc = null;
    target.tvOrderStateBtn = null;
    target.userName = null;
    target.tvIsMe = null;

    // The listener holds the activity through target, so it is detached before the stored view is
    // dropped.
    tvOrderCopyView.setOnClickListener(null);
    tvOrderCopyView = null;
  }
}
