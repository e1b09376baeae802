/*
 * Screen where the user enters an SMS code and a new password. Typing in either field re-checks
 * both lengths to enable the submit button. Tapping the send label requests a code and starts a
 * 60-second countdown shown on that label. Submitting hashes the password with MD5, posts it with
 * the code, then stores the returned user info and opens the main screen. The countdown timer is
 * created at the end of initData, and it is cancelled on a send error and in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.customview.ClearEditText;

import app.request.RequestHelper;
import app.request.ResultCallback;
import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util.Md5Util;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.system.SmsData;
import proto.server.api.message.user.UserProto;

/***
 * 设置密码
 */
public class SettingPwdActivity extends MyActivity {

    /**
     * Created in initData; the send label's click handler and the send error callback both use it,
     * so it must exist before the label can be tapped.
     */
    public CountDownTimer countDownTimer;
    public long millisInFuture = 60000;    // 总倒计时时间
    public long countDownInterval = 1000;  //轮询时间
    @BindView(R.id.forgetpwd_edit_smscode)
    public AppCompatEditText forgetpwdEditSmscode;
    @BindView(R.id.forgetpwd_tv_smssend)
    public AppCompatTextView forgetpwdTvSmssend;
    @BindView(R.id.forgetpwd_edit_pwd)
    public ClearEditText forgetpwdEditPwd;
    @BindView(R.id.forgetpwd_btn_login)
    public AppCompatButton forgetpwdBtnLogin;

    @Override
    public int getLayoutId() {
        return R.layout.ac_setingpwd;
    }

    @Override
    public void initData() {
        LoginUserBean.getInstance().getTel();
        forgetpwdEditSmscode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isNext;
                // Both limits apply together: code "1234" with a seven-character password leaves
                // the button disabled until an eighth character is typed.
                isNext = forgetpwdEditSmscode.getText().toString().length() >= 4 && forgetpwdEditPwd.getText().toString().length() >= 8;

                forgetpwdBtnLogin.setEnabled(isNext);
            }
        });

        forgetpwdEditPwd.setOnTextChageListenter(new ClearEditText.OnTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                boolean isNext;
                // Same check as the code field's watcher, so editing either field updates the
                // button.
                isNext = forgetpwdEditSmscode.getText().toString().length() >= 4 && forgetpwdEditPwd.getText().toString().length() >= 8;

                forgetpwdBtnLogin.setEnabled(isNext);

            }
        });


        forgetpwdBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the MD5 hash of the password is sent; the code goes as typed.
                changePassword(forgetpwdEditSmscode.getText().toString(), Md5Util.md5(forgetpwdEditPwd.getText().toString()));

            }
        });

        forgetpwdTvSmssend.setText("获取验证码");
        forgetpwdTvSmssend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While counting down, the label shows digits, so taps are ignored until onFinish
                // or a send error sets the resend label; only the initial label and the resend
                // label pass this check.
                if (forgetpwdTvSmssend.getText().toString().equals("重新发送") || forgetpwdTvSmssend.getText().toString().equals("获取验证码")) {
                    requestPwdUpdate();
                    //每隔1s执行onTick()方法，总共执行millisInFuture时间
                    countDownTimer.cancel();
                    // Starting after the cancel gives a full countdown from millisInFuture even if
                    // a timer was still running.
                    countDownTimer.start();
                }
            }
        });

        // Drops any earlier timer if initData runs again, so two timers don't both write to the
        // label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            // Remaining time is shown in whole seconds by integer division, so 59999 ms left shows
            // as 59.
            @Override
            public void onTick(long millisUntilFinished) {
                //每隔countDownInterval长的时间后onTick方法会被执行，并且告诉我们剩余时间
                forgetpwdTvSmssend.setText((millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                // Setting the resend label lets the next tap pass the click check again.
                forgetpwdTvSmssend.setText("重新发送");
            }
        };

    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating the label after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 发起修改密码请求（点击发送验证码时调用）
     */
    public final void requestPwdUpdate() {
        // Built with no fields set and sent through partUpdPwd; a success needs no handling here.
        SmsData.SmsRequest request = SmsData.SmsRequest.newBuilder()
                .build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {

            }

            @Override
            public void onError(String msg, int code) {


                // Cancelling and resetting the label lets the user tap to request again at once,
                // instead of waiting out the countdown.
                showError(code, msg);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                forgetpwdTvSmssend.setText("重新发送");
            }
        }, RequestHelper.service.partUpdPwd(request));

    }

    /**
     * 提交验证码和新密码，成功后保存用户信息并进入主页
     *
     * @param code 短信验证码
     * @param pwd  MD5 后的密码
     */
    public final void changePassword(String code, String pwd) {
        // Loading is hidden on both the success path and the error path.
        showLoading();
        UserProto.ChangePasswordRequest.Builder builder = UserProto.ChangePasswordRequest.newBuilder();
        builder.setCode(code);
        builder.setPwd(pwd);
        UserProto.ChangePasswordRequest request = builder.build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                hideLoading();
                try {
                    // User info is read from the first data entry; a missing entry or bytes that
                    // fail to parse throw into the catch below, which reports code 1996 and keeps
                    // the user on this screen.
                    UserProto.UserInfoResult info = UserProto.UserInfoResult.parseFrom(response.getData(0).getValue());
                    AppNavigator.saveUserInfo(info);
                    // finish closes this screen, so going back from the main screen doesn't return
                    // here.
                    openActivity(MainActivity.class);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(1996, e.getMessage());
                }
            }

            @Override
            public void onError(String msg, int code) {
                showError(code, msg);
                hideLoading();
            }
        }, RequestHelper.service.changePassword(request));
    }
}
