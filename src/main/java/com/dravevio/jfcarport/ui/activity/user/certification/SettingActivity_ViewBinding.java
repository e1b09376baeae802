/*
 * Wires SettingActivity to its layout: the constructor puts the status label and the sign-out
 * layout into the activity's fields and gives five views debounced click listeners that all
 * forward to onViewClicked. Each clicked view is also kept in a field of this binder, so unbind
 * can later remove its listener. unbind clears both the activity fields and these listeners, and
 * may be called only once.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View signOutView;
  public View settingPwdView;
  public View aboutUsView;
  public View settingView;
  public View feedbackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not of the requested type, so the layout must
    // hold all five ids the constructor looks up.
    target.status = Utils.findRequiredViewAsType(source, R.id.certification_status, "field 'status'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.click_sign_out, "field 'signOut' and method 'onViewClicked'");
    target.signOut = Utils.castView(view, R.id.click_sign_out, "field 'signOut'", ConstraintLayout.class);
    signOutView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids are bound only for clicks; the activity has no field for them, so only this binder
    // keeps the view.
    view = Utils.findRequiredView(source, R.id.setting_layout1, "method 'onViewClicked'");
    settingPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout3, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout4, "method 'onViewClicked'");
    feedbackView = view;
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
    SettingActivity target = this.target;
    // The target is cleared before anything else, so a second unbind reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.signOut = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    signOutView.setOnClickListener(null);
    signOutView = null;
    settingPwdView.setOnClickListener(null);
    settingPwdView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
