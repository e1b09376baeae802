/*
 * Runs third-party sign-in for the login screen. loginWithPlatform asks ShareSDK for the user on
 * the named platform; on completion it passes the platform's user id to checkBinding on the UI
 * thread. checkBinding sends that id and the type code to the server, then either saves the
 * returned token and closes the activity or opens the profile-completion screen. Errors from
 * either step go to the activity's toast or its showError.
 */
package app.core.base.util;

import com.dravevio.jfcarport.ui.activity.login.ImproveInformationActivity;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;

import java.util.HashMap;

import app.proto.message.model.login.LoginMessage;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.util.AppNavigator;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;

/**
 * 第三方登录（QQ "1"、微博 "2"、微信 "0"）：授权取得 openId 后查询是否已绑定手机号，已绑定即登录，未绑定去完善信息
 */
public class LoginPresenter {

    public final LoginNewActivity activity;

    public LoginPresenter(LoginNewActivity activity) {
        this.activity = activity;
    }

    public void loginWithPlatform(String platformName, String type) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                // Moves to the UI thread before the request and any navigation start. The id
                // passed on is the user id stored in the platform's account data.
                activity.runOnUiThread(() -> checkBinding(platform.getDb().getUserId(), type));
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                activity.runOnUiThread(() -> activity.toast(throwable.getMessage()));
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // Results of this call arrive only through the listener, which is why the listener is
        // attached first.
        platform.showUser(null);
    }

    public void checkBinding(String openId, String type) {
        UserProto.CheckOtherLoginRequest request = UserProto.CheckOtherLoginRequest.newBuilder().setOpenId(openId).setType(type).build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse data) {
                try {
                    // An empty data list means no binding and leaves result null. For example, an
                    // empty response goes straight to ImproveInformationActivity with the same
                    // openId and type. A parse failure lands in the catch and is reported through
                    // showError with a fixed code.
                    LoginMessage.LoginResult result = data.getDataCount() == 0 ? null : LoginMessage.LoginResult.parseFrom(data.getData(0).getValue());
                    if (result == null || result.getToken().isEmpty()) {
                        ImproveInformationActivity.start(activity, openId, type);
                    } else {
                        // saveLoginResult stores the token and starts its profile request
                        // asynchronously. The activity finishes right away, without waiting for
                        // that request.
                        AppNavigator.saveLoginResult(result);
                        activity.finish();
                    }
                } catch (Exception e) {
                    activity.showError(1996, e.getMessage());
                }
            }

            @Override
            public void onError(String msg, int code) {
                activity.showError(code, msg);
            }
        }, RequestHelper.service.getCheckOtherLogin(request));
    }
}
