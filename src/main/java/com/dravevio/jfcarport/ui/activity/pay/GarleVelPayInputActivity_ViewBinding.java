/*
 * Each of the three fields is looked up as a required ClearEditText, so binding fails at once if
 * an id is missing or has another type. The click on the smslogin_btn_getsmscode view is debounced
 * and calls onViewClicked. After a first unbind the target is null, so a second call throws.
 */
package com.dravevio.jfcarport.ui.activity.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.customview.ClearEditText;

/**
 * Binds the three input fields and the submit click for GarleVelPayInputActivity. unbind reverses
 * this.
 */
public class GarleVelPayInputActivity_ViewBinding implements Unbinder {
  public GarleVelPayInputActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  public View smsCodeButtonView;

  @UiThread
  public GarleVelPayInputActivity_ViewBinding(final GarleVelPayInputActivity target,
      View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", ClearEditText.class);
    target.editBankCard = Utils.findRequiredViewAsType(source, R.id.edit_bank_card, "field 'editBankCard'", ClearEditText.class);
    // Only the click is bound here, so the view is stored in this class and not in the activity.
    view = Utils.findRequiredView(source, R.id.smslogin_btn_getsmscode, "method 'onViewClicked'");
    smsCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarleVelPayInputActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editIdCard = null;
    target.editBankCard = null;

    // The listener is removed because it captured the activity through the final target parameter.
    smsCodeButtonView.setOnClickListener(null);
    smsCodeButtonView = null;
  }
}
