/*
 * Binds IDCardVerificationActivity's views. The constructor fills eleven activity fields with
 * views found in the source view and gives the next-step button and both card frames debounced
 * click listeners that call target.onViewClicked(v), which switches on the view id. unbind() nulls
 * those fields and removes the three listeners, and may be called only once.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.customview.ClearEditText;

public class IDCardVerificationActivity_ViewBinding implements Unbinder {
  public IDCardVerificationActivity target;

  /**
   * These three views are kept only so unbind can take their listeners off; the two frames have no
   * field in the activity.
   */
  public View viewBtnNextStep;

  public View viewFrameFrontIdCard;

  public View viewFramePositiveIdCard;

  @UiThread
  public IDCardVerificationActivity_ViewBinding(final IDCardVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.idFrontCard = Utils.findRequiredViewAsType(source, R.id.iv_front_id_card, "field 'idFrontCard'", AppCompatImageView.class);
    target.idPositiveCard = Utils.findRequiredViewAsType(source, R.id.iv_positive_id_card, "field 'idPositiveCard'", AppCompatImageView.class);
    target.idCardName = Utils.findRequiredViewAsType(source, R.id.id_card_name, "field 'idCardName'", ClearEditText.class);
    target.idCardNumber = Utils.findRequiredViewAsType(source, R.id.id_card_number, "field 'idCardNumber'", ClearEditText.class);
    target.validityPeriod = Utils.findRequiredViewAsType(source, R.id.validity_period, "field 'validityPeriod'", ClearEditText.class);
    target.reverseCard = Utils.findRequiredViewAsType(source, R.id.reverse_side_of_id_card, "field 'reverseCard'", ClearEditText.class);
    target.idCardFront = Utils.findRequiredViewAsType(source, R.id.id_card_of_front, "field 'idCardFront'", ClearEditText.class);
    // The next-step button is looked up once and used both for the activity field and for the
    // click listener, so the description names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idCardClickPhotos = Utils.findRequiredViewAsType(source, R.id.id_card_click_photos, "field 'idCardClickPhotos'", AppCompatTextView.class);
    target.idCardClickPhotos2 = Utils.findRequiredViewAsType(source, R.id.id_card_click_photos2, "field 'idCardClickPhotos2'", AppCompatTextView.class);
    // The frame view is found only to attach the listener; it is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.frame_front_id_card, "method 'onViewClicked'");
    viewFrameFrontIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_positive_id_card, "method 'onViewClicked'");
    viewFramePositiveIdCard = view;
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
    IDCardVerificationActivity target = this.target;
    // Clearing this.target first makes a second call find null and throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.idFrontCard = null;
    target.idPositiveCard = null;
    target.idCardName = null;
    target.idCardNumber = null;
    target.validityPeriod = null;
    target.reverseCard = null;
    target.idCardFront = null;
    target.btnNextStep = null;
    target.idCardClickPhotos = null;
    target.idCardClickPhotos2 = null;

    // Removing the listeners stops a later click from calling onViewClicked on an activity whose
    // fields are now null.
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewFrameFrontIdCard.setOnClickListener(null);
    viewFrameFrontIdCard = null;
    viewFramePositiveIdCard.setOnClickListener(null);
    viewFramePositiveIdCard = null;
  }
}
