/*
 * Runs a login screen that switches between four panels: phone entry for an SMS code, SMS code
 * entry, password login and password reset. Which panel shows depends on the mode field.
 * showCurrentPage hides every panel, shows the current one, and rebinds the title bar, text
 * watchers and click handlers for it. Text watchers enable each action button only once input
 * lengths pass fixed thresholds. One CountDownTimer gates the resend link on both code panels.
 * Every request goes to a customer or a partner endpoint depending on the customer flag read in
 * initAll. Each successful sign-in parses, saves, calls onSignedIn and finishes.
 */
package com.dravevio.jfcarport.ui.activity.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.customview.ClearEditText;
import com.dravevio.jfcarport.model.EventType;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.system.SmsData;
import proto.server.api.message.user.PartnerData;
import proto.server.api.message.user.UserProto;
import app.util.AppNavigator;
import app.core.base.util.LoginPresenter;
import app.util.Md5Util;
import app.request.RequestHelper;
import app.request.ResultCallback;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginNewActivity extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.linear_onekey)
    public LinearLayout linearOnekey;
    @BindView(R.id.onekey_tv_number)
    public AppCompatTextView onekeyTvNumber;
    @BindView(R.id.onekey_btn_login)
    public AppCompatButton onekeyBtnLogin;
    @BindView(R.id.onekey_btn_smslogin)
    public AppCompatButton onekeyBtnSmslogin;
    @BindView(R.id.smslogin_edit_phone)
    public ClearEditText smsloginEditPhone;
    @BindView(R.id.smslogin_btn_getsmscode)
    public AppCompatButton smsloginBtnGetsmscode;
    @BindView(R.id.smslogin_sms_tv_phonetag)
    public AppCompatTextView smsloginSmsTvPhonetag;
    @BindView(R.id.smslogin_sms_tv_smssend)
    public AppCompatTextView smsloginSmsTvSmssend;
    @BindView(R.id.smslogin_sms_edit_smscode)
    public AppCompatEditText smsloginSmsEditSmscode;
    @BindView(R.id.smslogin_sms_btn_login)
    public AppCompatButton smsloginSmsBtnLogin;
    @BindView(R.id.pwdlogin_edit_phone)
    public ClearEditText pwdloginEditPhone;
    @BindView(R.id.pwdlogin_edit_pwd)
    public ClearEditText pwdloginEditPwd;
    @BindView(R.id.pwdlogin_btn_login)
    public AppCompatButton pwdloginBtnLogin;
    @BindView(R.id.pwdlogin_tv_protocol)
    public TextView pwdloginTvProtocol;
    @BindView(R.id.forgetpwd_tv_phonetag)
    public TextView forgetpwdTvPhonetag;
    @BindView(R.id.forgetpwd_tv_smssend)
    public AppCompatTextView forgetpwdTvSmssend;
    @BindView(R.id.forgetpwd_edit_smscode)
    public AppCompatEditText forgetpwdEditSmscode;
    @BindView(R.id.forgetpwd_edit_pwd)
    public ClearEditText forgetpwdEditPwd;
    @BindView(R.id.forgetpwd_btn_login)
    public AppCompatButton forgetpwdBtnLogin;
    @BindView(R.id.linear_smslogin)
    public LinearLayout linearSmslogin;
    @BindView(R.id.linear_other)
    public LinearLayout linearOther;
    @BindView(R.id.other_tv_login)
    public TextView otherTvLogin;
    @BindView(R.id.linear_pwdlogin)
    public LinearLayout linearPwdlogin;
    @BindView(R.id.linear_forgetpwd)
    public LinearLayout linearForgetpwd;
    @BindView(R.id.linear_smslogin_sms)
    public LinearLayout linearSmsloginSms;

    /**
     * 页面状态
     */
    public enum LoginMode implements Serializable {
        SMSLOGIN,
        SMSLOGIN_SMS,
        PWDLOGIN,
        FORGETPWD,
    }

    /**
     * Current panel, starting at SMS phone entry. Changing it shows nothing by itself, so every
     * transition assigns mode and then calls showCurrentPage.
     */
    public LoginMode mode = LoginMode.SMSLOGIN;
    public LoginPresenter presenter;
    /**
     * Number captured when leaving the phone-entry or password panel. The code panels reuse it for
     * their label, resends, SMS login and password reset, and it stays empty until one of those
     * captures runs.
     */
    public String phone = "";
    /**
     * 60 * 1000 = 60000 ms of countdown, with a tick every 1000 ms. Together these give the resend
     * link a one-minute lockout that shows whole seconds.
     */
    public long countDownMillis = 60 * 1000;
    public long tickIntervalMillis = 1 * 1000;
    /**
     * One timer serves both code panels and is replaced each time either panel is shown. It stays
     * null until the first code panel appears, which is why onDestroy checks it before cancelling.
     */
    public CountDownTimer smsTimer;
    /**
     * 用户端登录（一键登录不可用时打开）：走用户接口，登录后通知各页刷新并回到原页面
     */
    public boolean customer;

    /**
     * Both protocol links open the same agreement page in a web view. Each social icon passes its
     * platform name and a fixed string code to the presenter, so these clicks depend on initAll
     * having created the presenter.
     */
    @OnClick({R.id.pwdlogin_tv_protocol, R.id.smslogin_tv_protocol, R.id.other_iv_qq, R.id.other_iv_weibo, R.id.other_iv_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pwdlogin_tv_protocol:
            case R.id.smslogin_tv_protocol:
                AppNavigator.startWebView("https://www.carrental.example/pages/appsharepage/#/agreement", getActivity(), false);
                break;
            case R.id.other_iv_qq:
                presenter.loginWithPlatform(QQ.NAME, "1");
                break;
            case R.id.other_iv_weibo:
                presenter.loginWithPlatform(SinaWeibo.NAME, "2");
                break;
            case R.id.other_iv_weixin:
                presenter.loginWithPlatform(Wechat.NAME, "0");
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Only event type 1008 is acted on, and it closes this page. In
     * customer mode onSignedIn posts this same event, so this subscriber closes the activity that
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType) {
        if (eventType.getEventType() == 1008) {
            finish();
        }
    }

    /**
     * The register call pairs with the unregister in onDestroy. customer and presenter must both
     * be set before showCurrentPage binds any handler, because those handlers read the flag and
     * use the presenter.
     */
    @Override
    public void initAll() {
        EventBus.getDefault().register(this);
        customer = getIntent().getBooleanExtra("customer", false);
        presenter = new LoginPresenter(this);
        showCurrentPage();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_new_login;
    }

    @Override
    public void onBackPressed() {
        // Back goes one level up before leaving: code entry returns to phone entry, and reset
        // returns to password login. Password login and phone entry close the page. The title
        // bar's left click in every mode calls this method, so it behaves the same way.
        if (mode == LoginMode.SMSLOGIN_SMS) {
            mode = LoginMode.SMSLOGIN;
            showCurrentPage();
        } else if (mode == LoginMode.FORGETPWD) {
            mode = LoginMode.PWDLOGIN;
            showCurrentPage();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops later onTick and onFinish calls from writing to the labels of
        // a destroyed page.
        super.onDestroy();
        //销毁定时器
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 隐藏所有子面板
     */
    public final void hideAllPanels() {
        // No mode in this class makes the one-key panel visible. Because every showCurrentPage
        // call starts here, that panel stays hidden.
        linearOnekey.setVisibility(View.GONE);
        linearSmslogin.setVisibility(View.GONE);
        linearSmsloginSms.setVisibility(View.GONE);
        linearPwdlogin.setVisibility(View.GONE);
        linearForgetpwd.setVisibility(View.GONE);
        linearOther.setVisibility(View.GONE);
    }

    /**
     *  页面显示控制
     */
    public final void showCurrentPage() {

        // The keyboard and every panel are cleared first, so each branch only has to turn on what
        // its mode needs.
        hideKeyboard();
        hideAllPanels();

        switch (mode) {
            //初始状态
            case SMSLOGIN:
                linearSmslogin.setVisibility(View.VISIBLE);
                linearOther.setVisibility(View.VISIBLE);

                // The right title switches to password login. Every branch installs a new title
                // bar listener because the right-hand action differs per mode.
                titleBar.setRightTitle("密码登录");
                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void onTitleClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {
                        mode = LoginMode.PWDLOGIN;
                        showCurrentPage();
                    }
                });

                // Focus goes to the phone field so typing can start at once on the first panel.
                smsloginEditPhone.requestFocus();
                smsloginEditPhone.setOnTextChageListenter(new ClearEditText.OnTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String s = editable.toString();
                        // The get-code button is enabled only at exactly 11 characters. For
                        // example, 10 or 12 characters leave it disabled.
                        smsloginBtnGetsmscode.setEnabled(s.length() == 11);
                    }
                });
                smsloginBtnGetsmscode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // phone is stored before the mode switch because the code panel's label
                        // and its handlers read it.
                        phone = smsloginEditPhone.getText().toString();
                        sendLoginSms(phone);
                        // The panel switches right away without waiting for the send result. A
                        // failed send only shows a toast, and the user stays on the code panel.
                        mode = LoginMode.SMSLOGIN_SMS;
                        showCurrentPage();
                    }
                });
                break;
                //登录信息获取界面
            case SMSLOGIN_SMS:
                linearSmsloginSms.setVisibility(View.VISIBLE);
                // The label shows the number captured on the phone-entry panel with a +86 prefix.
                smsloginSmsTvPhonetag.setText("验证码已通过短信发送至 +86 "+phone);

                // Code entry has no right-hand action, so the title is cleared and onRightClick
                // does nothing.
                titleBar.setRightTitle("");
                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void onTitleClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {

                    }
                });
                smsloginSmsEditSmscode.requestFocus();
                smsloginSmsEditSmscode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String s = editable.toString();
                        // Login is enabled once at least 4 characters are typed, so 4 or more
                        // digits of code are accepted.
                        smsloginSmsBtnLogin.setEnabled(s.length()>=4);
                    }
                });
                smsloginSmsBtnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code is sent as typed together with the stored phone. The result of
                        // loginWithSms decides whether this page closes.
                        loginWithSms(phone,smsloginSmsEditSmscode.getText().toString());
                    }
                });
                // A resend click acts only while the label reads exactly this text. During the
                // countdown the label holds digits instead, so clicks are ignored until onFinish
                // restores this text.
                smsloginSmsTvSmssend.setText("重新发送");
                smsloginSmsTvSmssend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (smsloginSmsTvSmssend.getText().toString().equals("重新发送")) {
                            sendLoginSms(phone);
                            // Cancelling and restarting the same timer begins a new full 60-second
                            // countdown. smsTimer is already assigned below in this branch by the
                            // time any click can arrive.
                            smsTimer.cancel();
                            smsTimer.start();
                        }
                    }
                });
                //定时重发
                if (smsTimer!=null){
                    smsTimer.cancel();
                }
                smsTimer = new CountDownTimer(countDownMillis,tickIntervalMillis) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division turns remaining milliseconds into whole seconds. For
                        // example, 45300 ms left shows "45".
                        smsloginSmsTvSmssend.setText(millisUntilFinished/1000+"");
                    }

                    @Override
                    public void onFinish() {
                        smsloginSmsTvSmssend.setText("重新发送");
                    }
                };
                smsTimer.start();

                break;

            case PWDLOGIN:
                linearPwdlogin.setVisibility(View.VISIBLE);
                // The right title starts password reset. It needs at least 10 characters in the
                // phone field, one fewer than the 11 the SMS panel requires. Shorter input only
                // shows a toast.
                titleBar.setRightTitle("找回密码");
                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void onTitleClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {
                        if (pwdloginEditPhone.getText().toString().length()>=10) {
                            phone = pwdloginEditPhone.getText().toString();
                            // The reset code is requested and the reset panel opens immediately.
                            // phone was set just above, so the panel's label and its resend link
                            // use this number.
                            sendResetSms(phone);
                            mode = LoginMode.FORGETPWD;
                            showCurrentPage();
                        } else {
                            toast("请输入正确手机号");
                        }
                    }
                });

                pwdloginEditPhone.setOnTextChageListenter(new ClearEditText.OnTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // This watcher and the password field's watcher apply the same rule:
                        // password of at least 8 characters and phone of at least 10. Editing
                        // either field therefore rechecks both. For example, an 11-character phone
                        // with a 7-character password keeps the button disabled.
                        String s = pwdloginEditPhone.getText().toString();
                        String p = pwdloginEditPwd.getText().toString();
                        boolean flgg = true;
                        if (p.length() < 8) {
                            flgg = false;
                        }
                        if (s.length() < 10) {
                            flgg = false;
                        }
                        pwdloginBtnLogin.setEnabled(flgg);
                    }
                });
                pwdloginEditPwd.setOnTextChageListenter(new ClearEditText.OnTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String s = pwdloginEditPwd.getText().toString();
                        String p = pwdloginEditPhone.getText().toString();
                        boolean flgg = true;
                        if (s.length() < 8) {
                            flgg = false;
                        }
                        if (p.length() < 10) {
                            flgg = false;
                        }
                        pwdloginBtnLogin.setEnabled(flgg);
                    }
                });
                pwdloginBtnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The password is trimmed and MD5-hashed before sending, and the phone is
                        // trimmed. The arguments are passed in the order pwd, phone, matching
                        // loginWithPassword's parameters.
                        loginWithPassword(Md5Util.md5(pwdloginEditPwd.getText().toString().trim()), pwdloginEditPhone.getText().toString().trim());
                    }
                });
                break;

            case FORGETPWD:
                linearForgetpwd.setVisibility(View.VISIBLE);
                // The label shows the phone captured on the password panel, along with the
                // password rule text.
                forgetpwdTvPhonetag.setText("验证码已通过短信发送至 +86 "+phone+"。密码需要8-20位，至少含字母，数字，符号的任意两种");

                titleBar.setRightTitle("");
                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void onTitleClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {

                    }
                });
                forgetpwdEditPwd.setOnTextChageListenter(new ClearEditText.OnTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // This watcher and the code field's watcher both require at least 8
                        // password characters and at least 4 code characters. They check only
                        // lengths, not character mix.
                        String s = forgetpwdEditPwd.getText().toString();
                        String s2 = forgetpwdEditSmscode.getText().toString();
                        boolean flgg = true;
                        if (s.length() < 8) {
                            flgg = false;
                        }
                        if (s2.length() < 4) {
                            flgg = false;
                        }
                        forgetpwdBtnLogin.setEnabled(flgg);
                    }
                });
                forgetpwdEditSmscode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String s = forgetpwdEditPwd.getText().toString();
                        String s2 = forgetpwdEditSmscode.getText().toString();
                        boolean flgg = true;
                        if (s.length() < 8) {
                            flgg = false;
                        }
                        if (s2.length() < 4) {
                            flgg = false;
                        }
                        forgetpwdBtnLogin.setEnabled(flgg);
                    }
                });
                forgetpwdBtnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code is sent as typed and the password is MD5-hashed without
                        // trimming. phone is the number stored when the reset flow started.
                        resetPassword(forgetpwdEditSmscode.getText().toString(),Md5Util.md5(forgetpwdEditPwd.getText().toString()),phone);
                    }
                });
                forgetpwdTvSmssend.setText("重新发送");
                forgetpwdTvSmssend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same gate as the SMS panel's resend: it acts only after the countdown
                        // has restored the resend text, then restarts the shared timer.
                        if (forgetpwdTvSmssend.getText().toString().equals("重新发送")) {
                            sendResetSms(phone);
                            smsTimer.cancel();
                            smsTimer.start();
                        }
                    }
                });
                //定时重发
                if (smsTimer!=null){
                    smsTimer.cancel();
                }
                // This timer writes to the reset panel's label rather than the SMS panel's, so
                // each code panel builds its own instance.
                smsTimer = new CountDownTimer(countDownMillis,tickIntervalMillis) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        forgetpwdTvSmssend.setText(millisUntilFinished/1000+"");
                    }

                    @Override
                    public void onFinish() {
                        forgetpwdTvSmssend.setText("重新发送");
                    }
                };
                smsTimer.start();
                break;
            default:
                break;
        }
    }

    /**
     * 登录成功：合伙人进入主页；用户端通知各页重新加载用户数据（1002）并关闭登录页（1008）
     */
    public void onSignedIn() {
        // Customer mode posts 1002 before 1008, so reload subscribers are notified before the page
        // closes. Partner mode opens MainActivity instead.
        if (customer) {
            EventBus.getDefault().post(new EventType(1002));
            EventBus.getDefault().post(new EventType(1008));
        } else {
            startActivity(MainActivity.class);
        }
    }

    /**
     * 发送登录验证码
     */
    public final void sendLoginSms(String phone) {
        // The SmsRequest is built every time but only used on the partner path. The customer path
        // sends a VerifyRequest with mobile type "0" for the same phone.
        SmsData.SmsRequest.Builder builder = SmsData.SmsRequest.newBuilder();
        builder.setPhone(phone);
        SmsData.SmsRequest request = builder.build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse data) {
                // Only response code 200 counts as sent. Any other code shows the server's
                // message. Neither outcome changes the mode or the timer.
                if (data.getCode() == 200) {
                    toast("发送成功");
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }
        }, customer ? RequestHelper.service.sendVerify2(UserProto.VerifyRequest.newBuilder().setPhone(phone).setMobileType("0").build()) : RequestHelper.service.partLogin(request));
    }

    /**
     * 发送重设密码验证码
     */
    public final void sendResetSms(String phone) {
        // Customer mode uses the same verify endpoint and mobile type as sendLoginSms. Partner
        // mode uses the password-update SMS endpoint with the same SmsRequest shape.
        SmsData.SmsRequest.Builder builder = SmsData.SmsRequest.newBuilder();
        builder.setPhone(phone);
        SmsData.SmsRequest request = builder.build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse data) {
                if (data.getCode() == 200) {
                    toast("发送成功");
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }
        }, customer ? RequestHelper.service.sendVerify2(UserProto.VerifyRequest.newBuilder().setPhone(phone).setMobileType("0").build()) : RequestHelper.service.partUpdPwd(request));
    }

    /**
     * 密码登录
     */
    public final void loginWithPassword(String pwd, String phone) {
        // The loading indicator shown here is hidden in both the success and error callbacks.
        // Customer and partner paths send the same PasswordRequest to different endpoints.
        showLoading();
        UserProto.PasswordRequest.Builder builder = UserProto.PasswordRequest.newBuilder();
        builder.setPassword(pwd);
        builder.setPhone(phone);
        UserProto.PasswordRequest request = builder.build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse data) {
                hideLoading();
                try {
                    // The first data entry is parsed as user info. If the entry is missing or
                    // cannot be parsed, the catch below reports it with code 1996 and the page
                    // stays open. User info is saved before onSignedIn runs.
                    UserProto.UserInfoResult result = UserProto.UserInfoResult.parseFrom(data.getData(0).getValue());
                    AppNavigator.saveUserInfo(result);
                    onSignedIn();
                    // This finish runs even in customer mode, where the posted 1008 event also
                    // leads to finish.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(1996, e.getMessage());
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Server or transport errors go to showError with their own code, and the page
                // stays on the current panel.
                showError(code, msg);
                hideLoading();
            }
        }, customer ? RequestHelper.service.passwordLogin(request) : RequestHelper.service.partPwdLogin(request));
    }

    /**
     * 短信登录
     */
    public void loginWithSms(String phone, String smsCode) {
        // Partner mode uses the SmsLoginRequest built here. Customer mode builds a separate
        // LoginRequest from the same phone and code.
        showLoading();
        PartnerData.SmsLoginRequest.Builder builder = PartnerData.SmsLoginRequest.newBuilder();
        builder.setPhone(phone);
        builder.setCode(smsCode);
        PartnerData.SmsLoginRequest smsRequest = builder.build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse data) {
                hideLoading();
                try {
                    // Same success handling as password login: the first data entry is parsed,
                    // saved, and then onSignedIn and finish run.
                    UserProto.UserInfoResult result = UserProto.UserInfoResult.parseFrom(data.getData(0).getValue());
                    AppNavigator.saveUserInfo(result);
                    onSignedIn();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // This path reports e.toString(), which includes the exception class name,
                    // while the other request methods use getMessage.
                    showError(1996, e.toString());
                }
            }

            @Override
            public void onError(String msg, int code) {
                hideLoading();
                showError(code, msg);
            }
        }, customer ? RequestHelper.service.getLogin(UserProto.LoginRequest.newBuilder().setPhone(phone).setCode(smsCode).build()) : RequestHelper.service.partSmsLogin(smsRequest));
    }

    /**
     * 重设密码
     */
    public final void resetPassword(String sms,String pwd,String phone) {
        // Password reset is treated as a sign-in. A successful response carries user info, which
        // is saved before onSignedIn, just as the login methods do.
        showLoading();
        PartnerData.ChangePasswordRequest.Builder builder = PartnerData.ChangePasswordRequest.newBuilder();
        builder.setCode(sms);
        builder.setPassword(pwd);
        builder.setPhone(phone);
        PartnerData.ChangePasswordRequest request = builder.build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse data) {
                hideLoading();
                try {
                    // The reply's first data entry is parsed as user info. A missing or malformed
                    // entry ends in showError with code 1996, and the reset panel stays open.
                    UserProto.UserInfoResult result = UserProto.UserInfoResult.parseFrom(data.getData(0).getValue());
                    AppNavigator.saveUserInfo(result);
                    onSignedIn();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(1996, e.getMessage());
                }
            }

            @Override
            public void onError(String msg, int code) {
                // On failure the error is shown and the reset panel remains, with its code and
                // password fields still filled.
                showError(code, msg);
                hideLoading();
            }
        }, customer ? RequestHelper.service.changePassword(UserProto.ChangePasswordRequest.newBuilder().setPhone(phone).setCode(sms).setPwd(pwd).build()) : RequestHelper.service.changePassword(request));
    }
}
