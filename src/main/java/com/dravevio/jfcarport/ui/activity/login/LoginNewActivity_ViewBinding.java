/*
 * Connects the login screen's views to LoginNewActivity. The constructor looks up each view in
 * source by id, stores it in the activity's field, and wires five clickable views to
 * target.onViewClicked; unbind() reverses all of this. The constructor needs a fully inflated
 * source and runs on the UI thread. unbind() may run only once, and afterwards the target's view
 * fields are null. The five click views are also kept here, so their listeners can be removed
 * without reading the activity's fields.
 */
package com.dravevio.jfcarport.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.customview.ClearEditText;
import com.hjq.bar.TitleBar;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  public LoginNewActivity target;

  /**
   * Each of these five fields holds a click-wired view for unbind() to detach. Only
   * pwdlogin_tv_protocol is also stored on the target; the other four can be reached only here.
   */
  public View pwdloginTvProtocolView;

  public View smsloginTvProtocolView;

  public View otherIvQqView;

  public View otherIvWeiboView;

  public View otherIvWeixinView;

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
    // view has another type. The quoted field text is used only to build that exception message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.linearOnekey = Utils.findRequiredViewAsType(source, R.id.linear_onekey, "field 'linearOnekey'", LinearLayout.class);
    target.onekeyTvNumber = Utils.findRequiredViewAsType(source, R.id.onekey_tv_number, "field 'onekeyTvNumber'", AppCompatTextView.class);
    target.onekeyBtnLogin = Utils.findRequiredViewAsType(source, R.id.onekey_btn_login, "field 'onekeyBtnLogin'", AppCompatButton.class);
    target.onekeyBtnSmslogin = Utils.findRequiredViewAsType(source, R.id.onekey_btn_smslogin, "field 'onekeyBtnSmslogin'", AppCompatButton.class);
    target.smsloginEditPhone = Utils.findRequiredViewAsType(source, R.id.smslogin_edit_phone, "field 'smsloginEditPhone'", ClearEditText.class);
    target.smsloginBtnGetsmscode = Utils.findRequiredViewAsType(source, R.id.smslogin_btn_getsmscode, "field 'smsloginBtnGetsmscode'", AppCompatButton.class);
    target.smsloginSmsTvPhonetag = Utils.findRequiredViewAsType(source, R.id.smslogin_sms_tv_phonetag, "field 'smsloginSmsTvPhonetag'", AppCompatTextView.class);
    target.smsloginSmsTvSmssend = Utils.findRequiredViewAsType(source, R.id.smslogin_sms_tv_smssend, "field 'smsloginSmsTvSmssend'", AppCompatTextView.class);
    target.smsloginSmsEditSmscode = Utils.findRequiredViewAsType(source, R.id.smslogin_sms_edit_smscode, "field 'smsloginSmsEditSmscode'", AppCompatEditText.class);
    target.smsloginSmsBtnLogin = Utils.findRequiredViewAsType(source, R.id.smslogin_sms_btn_login, "field 'smsloginSmsBtnLogin'", AppCompatButton.class);
    target.pwdloginEditPhone = Utils.findRequiredViewAsType(source, R.id.pwdlogin_edit_phone, "field 'pwdloginEditPhone'", ClearEditText.class);
    target.pwdloginEditPwd = Utils.findRequiredViewAsType(source, R.id.pwdlogin_edit_pwd, "field 'pwdloginEditPwd'", ClearEditText.class);
    target.pwdloginBtnLogin = Utils.findRequiredViewAsType(source, R.id.pwdlogin_btn_login, "field 'pwdloginBtnLogin'", AppCompatButton.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.pwdlogin_tv_protocol, "field 'pwdloginTvProtocol' and method 'onViewClicked'");
    target.pwdloginTvProtocol = Utils.castView(view, R.id.pwdlogin_tv_protocol, "field 'pwdloginTvProtocol'", TextView.class);
    pwdloginTvProtocolView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpwdTvPhonetag = Utils.findRequiredViewAsType(source, R.id.forgetpwd_tv_phonetag, "field 'forgetpwdTvPhonetag'", TextView.class);
    target.forgetpwdTvSmssend = Utils.findRequiredViewAsType(source, R.id.forgetpwd_tv_smssend, "field 'forgetpwdTvSmssend'", AppCompatTextView.class);
    target.forgetpwdEditSmscode = Utils.findRequiredViewAsType(source, R.id.forgetpwd_edit_smscode, "field 'forgetpwdEditSmscode'", AppCompatEditText.class);
    target.forgetpwdEditPwd = Utils.findRequiredViewAsType(source, R.id.forgetpwd_edit_pwd, "field 'forgetpwdEditPwd'", ClearEditText.class);
    target.forgetpwdBtnLogin = Utils.findRequiredViewAsType(source, R.id.forgetpwd_btn_login, "field 'forgetpwdBtnLogin'", AppCompatButton.class);
    target.linearSmslogin = Utils.findRequiredViewAsType(source, R.id.linear_smslogin, "field 'linearSmslogin'", LinearLayout.class);
    target.linearOther = Utils.findRequiredViewAsType(source, R.id.linear_other, "field 'linearOther'", LinearLayout.class);
    target.otherTvLogin = Utils.findRequiredViewAsType(source, R.id.other_tv_login, "field 'otherTvLogin'", TextView.class);
    target.linearPwdlogin = Utils.findRequiredViewAsType(source, R.id.linear_pwdlogin, "field 'linearPwdlogin'", LinearLayout.class);
    target.linearForgetpwd = Utils.findRequiredViewAsType(source, R.id.linear_forgetpwd, "field 'linearForgetpwd'", LinearLayout.class);
    target.linearSmsloginSms = Utils.findRequiredViewAsType(source, R.id.linear_smslogin_sms, "field 'linearSmsloginSms'", LinearLayout.class);
    // The SMS protocol link and the three social icons below are click-only. No target field is
    // set for them, and each listener passes the tapped view itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.smslogin_tv_protocol, "method 'onViewClicked'");
    smsloginTvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_iv_qq, "method 'onViewClicked'");
    otherIvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_iv_weibo, "method 'onViewClicked'");
    otherIvWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_iv_weixin, "method 'onViewClicked'");
    otherIvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every target field and removes the five listeners, so the views and the activity no
   * longer hold references to each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.linearOnekey = null;
    target.onekeyTvNumber = null;
    target.onekeyBtnLogin = null;
    target.onekeyBtnSmslogin = null;
    target.smsloginEditPhone = null;
    target.smsloginBtnGetsmscode = null;
    target.smsloginSmsTvPhonetag = null;
    target.smsloginSmsTvSmssend = null;
    target.smsloginSmsEditSmscode = null;
    target.smsloginSmsBtnLogin = null;
    target.pwdloginEditPhone = null;
    target.pwdloginEditPwd = null;
    target.pwdloginBtnLogin = null;
    target.pwdloginTvProtocol = null;
    target.forgetpwdTvPhonetag = null;
    target.forgetpwdTvSmssend = null;
    target.forgetpwdEditSmscode = null;
    target.forgetpwdEditPwd = null;
    target.forgetpwdBtnLogin = null;
    target.linearSmslogin = null;
    target.linearOther = null;
    target.otherTvLogin = null;
    target.linearPwdlogin = null;
    target.linearForgetpwd = null;
    target.linearSmsloginSms = null;

    // Each anonymous listener holds the target, so leaving a listener in place would keep the
    // activity reachable from its view.
    pwdloginTvProtocolView.setOnClickListener(null);
    pwdloginTvProtocolView = null;
    smsloginTvProtocolView.setOnClickListener(null);
    smsloginTvProtocolView = null;
    otherIvQqView.setOnClickListener(null);
    otherIvQqView = null;
    otherIvWeiboView.setOnClickListener(null);
    otherIvWeiboView = null;
    otherIvWeixinView.setOnClickListener(null);
    otherIvWeixinView = null;
  }
}
