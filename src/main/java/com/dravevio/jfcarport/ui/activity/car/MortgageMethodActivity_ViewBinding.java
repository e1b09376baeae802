/*
 * Connects MortgageMethodActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id in source and stores a button, three checkboxes and one text view in the
 * activity's fields. It gives ten views a debouncing click listener that forwards to the single
 * target.onViewClicked handler, and keeps every view that has a listener in this object's own
 * fields so unbind can detach it later. The constructor runs on the UI thread before the activity
 * touches those fields, and a missing id or a wrong view type makes it throw.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class MortgageMethodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  public MortgageMethodActivity target;

  /**
   * Each View field here exists so unbind can remove that view's listener; only the first four
   * clicked views are also assigned to target fields.
   */
  public View depositConfirmationView;

  public View depositView;

  public View creditCardView;

  public View vehicleView;

  public View depositCheckView;

  public View creditCardCheckView;

  public View vehicleCheckView;

  public View tvDepositView;

  public View tvCreditCardView;

  public View tvVehicleView;

  @UiThread
  public MortgageMethodActivity_ViewBinding(final MortgageMethodActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the layout lacks this id;
    // castView then requires the view to be a Button.
    view = Utils.findRequiredView(source, R.id.deposit_confirmation, "field 'depositConfirmation' and method 'onViewClicked'");
    target.depositConfirmation = Utils.castView(view, R.id.deposit_confirmation, "field 'depositConfirmation'", Button.class);
    depositConfirmationView = view;
    // The listener captures the final target parameter, not the field, so clicks reach the
    // activity until unbind removes it; debouncing keeps a quick double tap from calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit, "field 'deposit' and method 'onViewClicked'");
    target.deposit = Utils.castView(view, R.id.deposit, "field 'deposit'", CheckBox.class);
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_card, "field 'creditCard' and method 'onViewClicked'");
    target.creditCard = Utils.castView(view, R.id.credit_card, "field 'creditCard'", CheckBox.class);
    creditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle, "field 'vehicle' and method 'onViewClicked'");
    target.vehicle = Utils.castView(view, R.id.vehicle, "field 'vehicle'", CheckBox.class);
    vehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only binding with no click listener, so it has no saved View here and unbind only
    // nulls it on the target.
    target.tvFullDeposit = Utils.findRequiredViewAsType(source, R.id.tv_full_deposit, "field 'tvFullDeposit'", TextView.class);
    // The check and tv_ views from here on are click-only: they feed onViewClicked but are
    // assigned to no target field.
    view = Utils.findRequiredView(source, R.id.deposit_check, "method 'onViewClicked'");
    depositCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_card_check, "method 'onViewClicked'");
    creditCardCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_check, "method 'onViewClicked'");
    vehicleCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onViewClicked'");
    tvDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_card, "method 'onViewClicked'");
    tvCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle, "method 'onViewClicked'");
    tvVehicleView = view;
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
    MortgageMethodActivity target = this.target;
    // Because this.target is cleared before anything else, a second unbind throws here instead of
    // dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositConfirmation = null;
    target.deposit = null;
    target.creditCard = null;
    target.vehicle = null;
    target.tvFullDeposit = null;

    // Removing each listener releases the anonymous listener and the activity reference it
    // captured, so the views no longer keep the activity alive.
    depositConfirmationView.setOnClickListener(null);
    depositConfirmationView = null;
    depositView.setOnClickListener(null);
    depositView = null;
    creditCardView.setOnClickListener(null);
    creditCardView = null;
    vehicleView.setOnClickListener(null);
    vehicleView = null;
    depositCheckView.setOnClickListener(null);
    depositCheckView = null;
    creditCardCheckView.setOnClickListener(null);
    creditCardCheckView = null;
    vehicleCheckView.setOnClickListener(null);
    vehicleCheckView = null;
    tvDepositView.setOnClickListener(null);
    tvDepositView = null;
    tvCreditCardView.setOnClickListener(null);
    tvCreditCardView = null;
    tvVehicleView.setOnClickListener(null);
    tvVehicleView = null;
  }
}
