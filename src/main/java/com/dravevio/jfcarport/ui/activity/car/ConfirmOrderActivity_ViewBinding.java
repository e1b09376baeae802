/*
 * Binds a ConfirmOrderActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in a field of the target, and attaches debounced click listeners
 * to three views, all forwarding to target.onViewClicked. unbind reverses this by nulling the
 * target's view fields and detaching those listeners. It may run only once per binding.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
   * bindings are already cleared.
   */
  public ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View pickAddressView;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View submitOrderView;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View ruleView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is absent from source or the view is not of the
    // requested class. The quoted text names the field in that failure message.
    target.tvRendDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_rend_day_price, "field 'tvRendDayPrice'", AppCompatTextView.class);
    target.tvRentDays = Utils.findRequiredViewAsType(source, R.id.tv_rent_days, "field 'tvRentDays'", AppCompatTextView.class);
    target.tvJfFee1 = Utils.findRequiredViewAsType(source, R.id.tv_jf_fee1, "field 'tvJfFee1'", AppCompatTextView.class);
    target.tvJfFee2 = Utils.findRequiredViewAsType(source, R.id.tv_jf_fee2, "field 'tvJfFee2'", AppCompatTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", AppCompatImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", AppCompatTextView.class);
    target.carLicensePlate = Utils.findRequiredViewAsType(source, R.id.car_license_plate, "field 'carLicensePlate'", AppCompatTextView.class);
    target.kilometers = Utils.findRequiredViewAsType(source, R.id.kilometers, "field 'kilometers'", AppCompatTextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", AppCompatTextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", AppCompatTextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", AppCompatTextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", AppCompatTextView.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'totalDuration'", AppCompatTextView.class);
    // pick_up_address is both a bound field and a click source. So it is found once as a plain
    // View, cast for the field, and the raw View is kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.pick_up_address, "field 'pickAddress' and method 'onViewClicked'");
    target.pickAddress = Utils.castView(view, R.id.pick_up_address, "field 'pickAddress'", AppCompatTextView.class);
    pickAddressView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before a previously handled
    // click has finished posting. A rapid double tap therefore reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, so the activity must tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", AppCompatTextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", CheckBox.class);
    target.depositAmount = Utils.findRequiredViewAsType(source, R.id.deposit_amount, "field 'depositAmount'", AppCompatTextView.class);
    target.car_username = Utils.findRequiredViewAsType(source, R.id.car_username, "field 'car_username'", TextView.class);
    // submit_order and rule have no field on the target. Only their listener is bound, and the
    // View is held solely by this binding.
    view = Utils.findRequiredView(source, R.id.submit_order, "method 'onViewClicked'");
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
    ruleView = view;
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
    ConfirmOrderActivity target = this.target;
    // Copies target to a local before clearing it. A second unbind call throws here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are not used or held after unbinding.
    target.tvRendDayPrice = null;
    target.tvRentDays = null;
    target.tvJfFee1 = null;
    target.tvJfFee2 = null;
    target.tvDesc = null;
    target.titleBar = null;
    target.carImg = null;
    target.carName = null;
    target.carLicensePlate = null;
    target.kilometers = null;
    target.startDate = null;
    target.startTime = null;
    target.endDate = null;
    target.endTime = null;
    target.totalDuration = null;
    target.pickAddress = null;
    target.tvTotalMoney = null;
    target.protocol = null;
    target.depositAmount = null;
    target.car_username = null;

    // The anonymous listeners capture target. Removing them keeps a still-referenced view from
    // reaching the activity and calling onViewClicked after unbind.
    pickAddressView.setOnClickListener(null);
    pickAddressView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
