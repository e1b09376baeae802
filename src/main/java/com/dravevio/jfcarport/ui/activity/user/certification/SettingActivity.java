/*
 * Settings screen that labels the user's certification status and sends taps to identity
 * verification, password, about-us and feedback screens, with logout guarded by a confirm dialog.
 * initData reads the cached user info from the app singleton to pick the status label, and
 * onViewClicked dispatches on the tapped view's id. On confirm, the logout presenter is started,
 * given a callback and asked to log out, and either outcome ends in clearLoginState. The presenter
 * is a field that lives as long as the activity and is released in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.LoginUserInfo;
import com.dravevio.jfcarport.presenter.user.LogOutPresenter;
import com.dravevio.jfcarport.ui.activity.login.SettingPwdActivity;
import com.dravevio.jfcarport.ui.activity.user.FeedbackActivity;

import app.ui.style.list.ReportCallback;
import app.user.LoginUserBean;
import app.util.AppNavigator;
import proto.server.api.message.common.ProtoCommon;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends MyActivity {
    /**
     * Filled by the generated SettingActivity_ViewBinding before initData or any click handler can
     * use it.
     */
    @BindView(R.id.certification_status)
    public AppCompatTextView status;
    @BindView(R.id.click_sign_out)
    public ConstraintLayout signOut;

    public LoginUserInfo userInfo;
    /**
     * Built when the activity is constructed, but onCreate and attachView run only after the user
     * confirms logout; onDestory runs at teardown whether or not logout ever started.
     */
    public LogOutPresenter logOutPresenter = new LogOutPresenter(getContext());

    @Override
    public void initData() {
        // Codes are compared with the literal first, so a null status type matches no branch; any
        // value outside "0" to "4" leaves whatever text the layout gave the label.
        userInfo = MyApp.getInstance().getUserInfo();
        if ("0".equals(userInfo.getUserStatusType())) {
            status.setText("认证中");
        } else if ("1".equals(userInfo.getUserStatusType())) {
            status.setText("已认证");
        } else if ("2".equals(userInfo.getUserStatusType())) {
            status.setText("未通过");
        } else if ("3".equals(userInfo.getUserStatusType())) {
            status.setText("已拉黑");
        }else if ("4".equals(userInfo.getUserStatusType())) {
            status.setText("立即认证");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initParams() {
        title = "设置";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and is reached even when the dialog was never confirmed.
        logOutPresenter.onDestory();
    }

    @OnClick({R.id.setting_layout, R.id.setting_layout1, R.id.setting_layout3, R.id.setting_layout4, R.id.click_sign_out})
    public void onViewClicked(View view) {
        // Every id handled here gets its debounced listener from the binding class; an id missing
        // from the annotation above would never reach this switch.
        switch (view.getId()) {
            case R.id.setting_layout:
                AppNavigator.startIdVerification(getContext());
                break;
            case R.id.setting_layout1:
                openActivity(SettingPwdActivity.class);
                break;
            case R.id.setting_layout3:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.setting_layout4:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.click_sign_out:
                showLogOutDialog();
                break;
        }
    }


    /**
     * Resets and then saves the shared login bean, so the stored copy is the cleared one, drops
     * the app's cached user info, posts events 1003 and then 1001 on the default EventBus, and
     * closes the screen.
     */
    public final void clearLoginState() {
        LoginUserBean.getInstance().reset();
        LoginUserBean.getInstance().save();
        MyApp.getInstance().setUserInfo(null);
        EventBus.getDefault().post(new EventType(1003));
        EventBus.getDefault().post(new EventType(1001));
        finish();
    }


    public final void showLogOutDialog() {
        // Auto-dismiss is off: each button closes the dialog itself. On confirm, the screen goes
        // away through finish() in clearLoginState().
        new MessageDialog(this).setTitle("提示").setMessage("是否确认退出登录？").setConfirmText(getString(R.string.common_confirm)).setCancelText(getString(R.string.common_cancel)).setAutoDismiss(false).setMessageListener(new MessageListener() {

            @Override
            public void onConfirm(BaseDialog dialog) {
                // The dialog is closed before the loading indicator appears, so the two are never
                // shown together.
                dialog.dismiss();
                showLoading();
                logOutPresenter.onCreate();
                // The callback must be attached before logOut so the response has somewhere to go;
                // success and failure both clear the local login, so the user is signed out even
                // when the server request fails.
                logOutPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        clearLoginState();
                    }

                    @Override
                    public void onRequestFailed(String errMessage, int code) {
                        hideLoading();
                        clearLoginState();
                    }
                });
                logOutPresenter.logOut();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }
}
