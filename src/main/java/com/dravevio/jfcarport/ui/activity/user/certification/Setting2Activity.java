/*
 * Settings screen with rows for password change, feedback, logout and about. Clicks arrive through
 * the @OnClick handler. The logout row opens a confirmation dialog, and its confirm action
 * attaches a callback to logOutPresenter and starts the server logout. On success and on failure
 * alike it then calls logOut2. logOut2 clears and saves the stored login user, drops the app's
 * user info, posts an event and replaces this screen with the login page.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.user.LogOutPresenter;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;
import com.dravevio.jfcarport.ui.activity.login.SettingPwdActivity;
import com.dravevio.jfcarport.ui.activity.user.FeedbackActivity;

import proto.server.api.message.common.ProtoCommon;

import app.ui.style.list.ReportCallback;
import app.user.LoginUserBean;

import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;

/**
 * 功能描述：设置
 */
public class Setting2Activity extends MyActivity {


    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.setting_layout1)
    public LinearLayout settingLayout1;
    @BindView(R.id.setting_layout2)
    public LinearLayout settingLayout2;
    @BindView(R.id.setting_layout3)
    public LinearLayout settingLayout3;
    @BindView(R.id.setting_layout4)
    public LinearLayout settingLayout4;
    @BindView(R.id.layout_about)
    public ConstraintLayout layoutAbout;
    /**
     * 退出presenter
     */
    public LogOutPresenter logOutPresenter = new LogOutPresenter(getBaseActivity());


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting2;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {
    }


    /**
     * Local logout. reset has to come before save so that the stored copy is the emptied one
     * rather than the old login.
     */
    public final void logOut2() {
        LoginUserBean.getInstance().reset();
        //重置本地保存的用户信息
        LoginUserBean.getInstance().save();
        // 清除用户信息
        MyApp.getInstance().setUserInfo(null);
        // Event code 1012 goes to the default EventBus; what it triggers is up to its subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventType(1012));
        startPage(LoginNewActivity.class);
        // Finishing keeps the settings screen from staying behind the login page.
        finish();
    }


    /**
     * layout_about appears both here and on the no-argument handler below. Its binding calls both,
     * so a tap opens AboutUsActivity and then runs the empty handler.
     */
    @OnClick({R.id.setting_layout1, R.id.setting_layout2, R.id.setting_layout3, R.id.setting_layout4, R.id.layout_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first row has no action in this switch.
            case R.id.setting_layout1:
                break;
            case R.id.setting_layout2:
                startPage(SettingPwdActivity.class);
                break;
            case R.id.setting_layout3:
                startPage(FeedbackActivity.class);
                break;
            case R.id.setting_layout4:
                showLogOutDialog();
                break;
            case R.id.layout_about:
                startPage(AboutUsActivity.class);
                break;
        }
    }

    @OnClick(R.id.layout_about)
    public void onViewClicked() {
    }

    /**
     * 退出对话框
     */
    public final void showLogOutDialog() {
        new MessageDialog(this).setTitle("提示").setMessage("是否确认退出登录？").setConfirmText(getString(R.string.common_confirm))

                .setCancelText(getString(R.string.common_cancel))

                .setCancelable(false).setMessageListener(new MessageListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // The loading overlay is shown before the request and hidden in both callbacks
                // below.
                showLoading();
                // The presenter is prepared, given its callback, and only then asked to log out;
                // every confirm repeats all three steps on the same presenter instance.
                logOutPresenter.onCreate();
                logOutPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        logOut2();
                    }

                    // A failed request still logs out locally, so the device is signed out
                    // whatever the server answers.
                    @Override
                    public void onRequestFailed(String errorMsg, int requestCode) {
                        hideLoading();
                        logOut2();
                    }
                });
                logOutPresenter.logOut();
            }

            @Override
            public void onCancel(BaseDialog dialog) {

            }
        }).show();
    }


}
