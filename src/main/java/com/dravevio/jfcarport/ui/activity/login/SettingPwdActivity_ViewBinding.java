/*
 * Fills the four view fields of SettingPwdActivity from a layout, looking each one up by id and
 * type in the constructor. unbind nulls those fields and clears the stored target, so a second
 * unbind fails.
 */
package com.dravevio.jfcarport.ui.activity.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.customview.ClearEditText;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  public SettingPwdActivity target;

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is of another type, and
    // the quoted field name goes into that failure message.
    target.forgetpwdEditSmscode = Utils.findRequiredViewAsType(source, R.id.forgetpwd_edit_smscode, "field 'forgetpwdEditSmscode'", AppCompatEditText.class);
    target.forgetpwdTvSmssend = Utils.findRequiredViewAsType(source, R.id.forgetpwd_tv_smssend, "field 'forgetpwdTvSmssend'", AppCompatTextView.class);
    target.forgetpwdEditPwd = Utils.findRequiredViewAsType(source, R.id.forgetpwd_edit_pwd, "field 'forgetpwdEditPwd'", ClearEditText.class);
    target.forgetpwdBtnLogin = Utils.findRequiredViewAsType(source, R.id.forgetpwd_btn_login, "field 'forgetpwdBtnLogin'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPwdActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.forgetpwdEditSmscode = null;
    target.forgetpwdTvSmssend = null;
    target.forgetpwdEditPwd = null;
    target.forgetpwdBtnLogin = null;
  }
}
