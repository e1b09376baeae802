/*
 * Binds OnlinePaymentsActivity's views with ButterKnife. Each id is looked up in source and either
 * stored in an activity field, given a debouncing click listener that forwards to onViewClicked,
 * or both. Five views get listeners, and those are also kept here so unbind can remove them. The
 * ids wired to clicks match the @OnClick list on onViewClicked, and unbind clears both sets of
 * references once.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class OnlinePaymentsActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks the binding as already released.
   */
  public OnlinePaymentsActivity target;

  public View tvGarlevelPayView;

  public View accountBalanceNubumView;

  public View alipayView;

  public View wxpayView;

  public View confirmPaymentView;

  @UiThread
  public OnlinePaymentsActivity_ViewBinding(final OnlinePaymentsActivity target, View source) {
    this.target = target;

    View view;
    // The divider is bound as a plain View with no type check and no listener.
    target.tvGarlevelPayDivider = Utils.findRequiredView(source, R.id.tv_garlevelPay_divider, "field 'tvGarlevelPayDivider'");
    view = Utils.findRequiredView(source, R.id.tv_garlevelPay, "field 'tvGarlevelPay' and method 'onViewClicked'");
    target.tvGarlevelPay = Utils.castView(view, R.id.tv_garlevelPay, "field 'tvGarlevelPay'", TextView.class);
    tvGarlevelPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // payTitle and bookingDeposit are field-only bindings, so unbind nulls them on the target but
    // has no listener to remove.
    target.payTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'payTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_balance_nubum, "field 'accountBalanceNubum' and method 'onViewClicked'");
    target.accountBalanceNubum = Utils.castView(view, R.id.account_balance_nubum, "field 'accountBalanceNubum'", TextView.class);
    accountBalanceNubumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookingDeposit = Utils.findRequiredViewAsType(source, R.id.booking_deposit, "field 'bookingDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onViewClicked'");
    target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxpay, "field 'wxpay' and method 'onViewClicked'");
    target.wxpay = Utils.castView(view, R.id.wxpay, "field 'wxpay'", TextView.class);
    wxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confirm_payment has no target field; this listener is the only path to the confirm case of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.confirm_payment, "method 'onViewClicked'");
    confirmPaymentView = view;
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
    OnlinePaymentsActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGarlevelPayDivider = null;
    target.tvGarlevelPay = null;
    target.payTitle = null;
    target.accountBalanceNubum = null;
    target.bookingDeposit = null;
    target.alipay = null;
    target.wxpay = null;

    // Removing the listeners drops the activity reference they captured.
    tvGarlevelPayView.setOnClickListener(null);
    tvGarlevelPayView = null;
    accountBalanceNubumView.setOnClickListener(null);
    accountBalanceNubumView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
    confirmPaymentView.setOnClickListener(null);
    confirmPaymentView = null;
  }
}
