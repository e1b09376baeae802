/*
 * Lets a user who signed in with a third-party account bind a phone number to it. Typing in the
 * phone field enables the code button. A successful code request starts a 60-second countdown, and
 * the login button submits phone, code, openId and login type. Results reach LoginCallback: a
 * token finishes login, while an empty token opens a dialog whose confirm re-submits through the
 * replace presenter with the same callback. Each presenter is started with onCreate, given a
 * callback, then called, and all three plus the countdown are released in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.user.CheckDigitPresenter;
import com.dravevio.jfcarport.presenter.user.VerificationCodePresenter;
import com.dravevio.jfcarport.presenter.user.improveInformationPresenter;

import app.ui.style.ModelCallback;
import app.ui.style.list.ReportCallback;
import app.util.AppNavigator;
import app.util2.ValidateUtils;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import proto.server.api.message.common.ProtoCommon;
import app.proto.message.model.login.LoginMessage;

//第三方登录绑定手机
public class ImproveInformationActivity extends MyActivity
{
    @BindView(R.id.improve_login)
    public Button mBtnLogin;
    @BindView(R.id.improve_username)
    public EditText mEditUsername;
    @BindView(R.id.improve_pwd)
    public EditText mEditPwd;
    @BindView(R.id.improve_verify)
    public TextView mTvVerify;

    /**
     * Each presenter is started with onCreate and given a fresh callback just before every
     * request, and released in onDestroy.
     */
    public VerificationCodePresenter verifyPresenter = new VerificationCodePresenter(getActivity());//验证码
    public CheckDigitPresenter checkDigitPresenter = new CheckDigitPresenter(getActivity());//其他登录
    public improveInformationPresenter replacePresenter = new improveInformationPresenter(getActivity());//替换账号

    /**
     * Launch entry point; initView reads the extras back under the same keys, so "opneId" must
     * stay spelled the same in both places.
     */
    public static void start(Context context, String openId, String loginType)
    {
        Intent intent = new Intent(context, ImproveInformationActivity.class);
        intent.putExtra("opneId", openId);
        intent.putExtra("type", loginType);
        context.startActivity(intent);
    }

    /**
     * Filled from the launch intent in initView; either may be null if the extra was absent.
     */
    public String openId, loginType;

    @Override
    public int getLayoutId()
    {
        return R.layout.ac_improve_information;
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initView()
    {
        title = "第三方登陆完善信息";
        loginType = getIntent().getStringExtra("type");
        openId = getIntent().getStringExtra("opneId");
        // Both controls start off and the watchers turn them on as the user types; the username
        // field carries both watchers, the code field only loginWatcher.
        mBtnLogin.setEnabled(false);
        mTvVerify.setClickable(false);
        mEditUsername.addTextChangedListener(loginWatcher);
        mEditPwd.addTextChangedListener(loginWatcher);
        mEditUsername.addTextChangedListener(verifyWatcher);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        verifyPresenter.onDestory();
        checkDigitPresenter.onDestory();
        replacePresenter.onDestory();
        // Cancelling stops text updates after the screen is gone; a ValueAnimator cancel also
        // delivers onAnimationEnd, which resets the verify text.
        if (countDownAnimator != null) countDownAnimator.cancel();
    }


    @OnClick({R.id.back, R.id.improve_login, R.id.improve_verify})
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.improve_login:
                // No format check here; the button is only enabled while both fields are
                // non-empty.
                checkDigit(openId, loginType);
                break;
            case R.id.improve_verify:
                String username = mEditUsername.getText().toString();
                // This check is stricter than the 11-character length test in verifyWatcher, so a
                // tap on a clickable button can still be rejected with a toast.
                if (ValidateUtils.isPhoneNumber(username))
                {
                    showLoading();
                    verifyPresenter.onCreate();
                    verifyPresenter.attachView(new ReportCallback()
                    {
                        @Override
                        public void onReportLoaded(ProtoCommon.ProtoResponse reponse)
                        {
                            hideLoading();
                            // The countdown starts only after the request succeeds; on failure the
                            // button stays usable for another try.
                            startCountdown(mTvVerify);
                        }

                        @Override
                        public void onRequestFailed(final String message, final int code)
                        {
                            hideLoading();
                            showError(code, message);
                        }
                    });
                    verifyPresenter.sendVerify2(username, "0");
                } else toast("号码错误，请重新输入");
                break;
        }
    }

    //校验摘要
    public final void checkDigit(String openId, String loginType)
    {
        showLoading();
        final String mobile = mEditUsername.getText().toString();
        final String verify = mEditPwd.getText().toString();
        checkDigitPresenter.onCreate();
        // The callback captures mobile and openId so a later replace can reuse them without
        // rereading the fields.
        checkDigitPresenter.attachView(new LoginCallback(this, loginType, mobile, openId));
        checkDigitPresenter.getCheckDigit(mobile, verify, openId, loginType);
    }

    //替换账号：第三方账号改绑到此手机号的账号并登录
    public final void onReplaceAccount(String username, String openId, String type)
    {
        showLoading();
        replacePresenter.onCreate();
        replacePresenter.attachView(new LoginCallback(this, type, username, openId));
        // Reuses LoginCallback, so a successful replace finishes login the same way, and an empty
        // token here shows the conflict dialog again.
        replacePresenter.otherLogin(openId, "", "", type);
    }

    /**
     * Turns a dialog confirm into onReplaceAccount; cancel does nothing, leaving the user on the
     * form to enter another number.
     */
    private static class BindDialogListener implements MessageListener
    {
        final private LoginCallback loginCallback;

        BindDialogListener(LoginCallback model)
        {
            loginCallback = model;
        }

        @Override
        public void onConfirm(BaseDialog dialog)
        {
            ImproveInformationActivity activity = loginCallback.activity;
            // The type comes from the activity's loginType field, the same value checkDigit passed
            // when it built this callback.
            activity.onReplaceAccount(loginCallback.username, loginCallback.openId, getLoginType(activity));
        }

        @Override
        public void onCancel(BaseDialog dialog)
        {
        }
    }

    /**
     * Shared result handler for both checkDigit and the replace request; it holds the activity and
     * the inputs needed to retry as a replace.
     */
    private static class LoginCallback implements ModelCallback
    {
        final ImproveInformationActivity activity;
        final String loginType, username, openId;

        LoginCallback(ImproveInformationActivity activity, String loginType, String username, String openId)
        {
            this.activity = activity;
            this.loginType = loginType;
            this.username = username;
            this.openId = openId;
        }

        @Override
        public void onModelLoaded(LoginMessage.LoginResult model)
        {
            activity.hideLoading();
            // A non-empty token means login completed; an empty token means the phone is already
            // bound to another third-party account.
            if (!TextUtils.isEmpty(model.getToken()))
            {
                activity.onLoginResult(model);
            } else
            {
                //需要替换账号
                //loginType	说明所登录的账号第三方登录类型
                //openId	说明所登录的账号第三方id

                String type = "";
                // Codes "0", "1" and "2" pick the platform name shown in the message; any other
                // value leaves the name blank.
                if (loginType.equals("0"))
                {
                    type = "微信";
                } else if (loginType.equals("1"))
                {
                    type = "QQ";
                } else if (loginType.equals("2"))
                {
                    type = "微博";
                }
                // Not cancelable, so the user must choose replace or cancel explicitly.
                new MessageDialog(activity.getActivity())
                        .setTitle("提示").setMessage("当前手机号已经绑定过" + type + "账号，请更换其他手机号或点击替换取代之前账号")
                        .setConfirmText(activity.getString(R.string.replace))
                        .setCancelText(activity.getString(R.string.common_cancel))
                        .setCancelable(false)
                        .setMessageListener(new BindDialogListener(this))
                        .show();
            }

        }


        @Override
        public void onRequestFailed(String reason, int error)
        {
            // Loading is hidden on both outcomes, so the spinner never stays up after a reply.
            activity.hideLoading();
            activity.showError(error, reason);
        }
    }

    private static String getLoginType(ImproveInformationActivity activity)
    {
        return activity.loginType;
    }


    /**
     * Kept so onDestroy can cancel it and startCountdown can return the one already running.
     */
    public ValueAnimator countDownAnimator;

    public TextWatcher loginWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // isFormIncomplete returns true when either field is empty. The button is therefore
            // enabled only once both the phone field and the code field hold text.
            mBtnLogin.setEnabled(!isFormIncomplete());
        }
    };

    public TextWatcher verifyWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // isPhoneNumberValid also recolors mTvVerify, so each edit updates both clickability
            // and color; ten characters gives false and the grey color, the eleventh turns it on.
            mTvVerify.setClickable(isPhoneNumberValid());
        }
    };

    public boolean isFormIncomplete()
    {
        boolean isEmpty = ValidateUtils.anyEmpty(mEditUsername, mEditPwd);
        return isEmpty;
    }

    public boolean isPhoneNumberValid()
    {
        // Only length is checked, so any 11 or more characters pass; the text color is set as a
        // side effect.
        if (mEditUsername.length() >= 11)
        {
            mTvVerify.setTextColor(Color.parseColor("#BF332A"));
            return true;
        } else
        {
            mTvVerify.setTextColor(Color.parseColor("#7A7F8E"));
            return false;
        }
    }

    public final void finishLogin(LoginMessage.LoginResult loginResult)
    {
        // The result is stored through AppNavigator before the screen closes.
        AppNavigator.saveLoginResult(loginResult);
        finish();
    }

    private void onLoginResult(LoginMessage.LoginResult loginResult)
    {
        finishLogin(loginResult);
    }

    public ValueAnimator startCountdown(final TextView textView)
    {
        // A disabled view means a countdown is already running, so a second call returns the
        // current animator instead of starting another.
        if (!textView.isEnabled()) return countDownAnimator;
        textView.setEnabled(false);
        // Counts 60 down to 0 over 60000 ms; with the linear interpolator the number drops about
        // once a second, e.g. 15 s in it shows 45.
        countDownAnimator = ValueAnimator
                .ofInt(60, 0)
                .setDuration(60000);
        countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                textView.setText("重新获取(" + animation.getAnimatedValue() + ")");
                // The color is set on every frame, so the greyed look holds even if verifyWatcher
                // recolors the view mid-count.
                textView.setTextColor(Color.parseColor("#D3D4D9"));
            }
        });
        countDownAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                // Runs when the count reaches 0 or on cancel, enabling the view again so the next
                // tap can request a new code.
                textView.setText("重新发送");
                textView.setEnabled(true);
                textView.setTextColor(Color.parseColor("#BF332A"));
            }
        });
        countDownAnimator.setInterpolator(new LinearInterpolator());
        countDownAnimator.start();
        return countDownAnimator;
    }


}
