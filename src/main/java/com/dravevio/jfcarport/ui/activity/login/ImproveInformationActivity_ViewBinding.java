/*
 * Binds the activity's views by resource id and routes clicks from the login, verify and back
 * views to its OnClick. Each listener is a DebouncingOnClickListener. unbind clears the fields and
 * listeners so nothing here keeps referencing the activity.
 */
package com.dravevio.jfcarport.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ImproveInformationActivity_ViewBinding implements Unbinder {
  public ImproveInformationActivity target;

  public View loginView;

  public View verifyView;

  public View backView;

  @UiThread
  public ImproveInformationActivity_ViewBinding(final ImproveInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.improve_login, "field 'mBtnLogin' and method 'OnClick'");
    target.mBtnLogin = Utils.castView(view, R.id.improve_login, "field 'mBtnLogin'", Button.class);
    loginView = view;
    // The debouncing listener ignores a repeat tap that comes right after the previous one, so a
    // quick double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mEditUsername = Utils.findRequiredViewAsType(source, R.id.improve_username, "field 'mEditUsername'", EditText.class);
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.improve_pwd, "field 'mEditPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.improve_verify, "field 'mTvVerify' and method 'OnClick'");
    target.mTvVerify = Utils.castView(view, R.id.improve_verify, "field 'mTvVerify'", TextView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back view gets only a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveInformationActivity target = this.target;
    // A second unbind throws instead of clearing twice, and target is nulled first so every later
    // call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mEditUsername = null;
    target.mEditPwd = null;
    target.mTvVerify = null;

    // Removing the listeners drops the anonymous classes that capture the final target parameter.
    loginView.setOnClickListener(null);
    loginView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
