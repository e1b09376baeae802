/*
 * Binds the confirmation activity's views with ButterKnife. The constructor looks up each required
 * view in the source hierarchy and stores it in the activity's fields. It also routes clicks on
 * four views to the activity's onViewClicked. unbind later nulls those fields and detaches the
 * listeners. The constructor must run on the UI thread after the layout exists, and unbind may run
 * only once per binding.
 */
package com.dravevio.jfcarport.ui.activity.car.business;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class BusinessConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity. It is set to null by unbind, and the second-call
   * check relies on that.
   */
  public BusinessConfirmationActivity target;
  /**
   * The four click-only views are kept here, not on the activity, because unbind needs them to
   * remove their listeners.
   */
  public View btnPayView;
  public View linearStartTimeView;
  public View linearEndTimeView;
  public View ruleView;

  @UiThread
  public BusinessConfirmationActivity_ViewBinding(BusinessConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted text names the field in that error message.
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container_ll, "field 'userContainer'", LinearLayout.class);
    target.ehicleUsageFee = Utils.findRequiredViewAsType(source, R.id.ehicle_usage_fee, "field 'ehicleUsageFee'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.depositAmount = Utils.findRequiredViewAsType(source, R.id.deposit_amount, "field 'depositAmount'", TextView.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.pick_up_address, "field 'pickUpAddress'", TextView.class);
    target.pickUpStartDate = Utils.findRequiredViewAsType(source, R.id.pick_up_start_date, "field 'pickUpStartDate'", TextView.class);
    target.pickUpEndDate = Utils.findRequiredViewAsType(source, R.id.pick_up_end_date, "field 'pickUpEndDate'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.totalVehicleLength = Utils.findRequiredViewAsType(source, R.id.total_vehicle_length, "field 'totalVehicleLength'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", CheckBox.class);
    // The quoted text names the handler method in the error thrown when the btn_pay view is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    // All four listeners forward to the same onViewClicked, which must tell the views apart by id.
    // The debouncing base drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_start_time, "method 'onViewClicked'");
    linearStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_end_time, "method 'onViewClicked'");
    linearEndTimeView = view;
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
    BusinessConfirmationActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null from here on, so activity code that runs after unbind
    // must not touch them.
    target.userContainer = null;
    target.ehicleUsageFee = null;
    target.tvServiceMoney = null;
    target.tvTotalMoney = null;
    target.depositAmount = null;
    target.pickUpAddress = null;
    target.pickUpStartDate = null;
    target.pickUpEndDate = null;
    target.tvTotalTime = null;
    target.totalVehicleLength = null;
    target.deposit = null;
    target.protocol = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture target, no longer link these views back to the activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    linearStartTimeView.setOnClickListener(null);
    linearStartTimeView = null;
    linearEndTimeView.setOnClickListener(null);
    linearEndTimeView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
