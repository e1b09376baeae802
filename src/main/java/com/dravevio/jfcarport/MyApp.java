/*
 * Application entry point. onCreate stores the static instance that other code reads through
 * getInstance, initialises the utility library, registers itself for activity lifecycle callbacks
 * and starts PushService. The callbacks keep ActivityStack in step with live activities: each
 * activity is added when it is created and removed when it is destroyed. All other lifecycle
 * events are ignored.
 */
package com.dravevio.jfcarport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.dravevio.jfcarport.model.LoginUserInfo;
import com.dravevio.jfcarport.push.PushService;

import app.activity.ActivityStack;
import app.request.RequestHelper;
import app.request.ResultCallback;
import cn.jpush.android.api.JPushInterface;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.msg.MessageData;

/**
 * 应用入口
 */
public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until onCreate runs, so callers of getInstance such as SpUtils and LocationHelper must
     * not run before it.
     */
    public static MyApp instance;

    /**
     * 当前城市名与城市id
     */
    public String defaultCity = "";
    public int flavor;
    /**
     * 首页选车的入口（1：带时间地址进入自驾列表）、开始时间、结束时间与取车地址
     */
    public int pushRetryCount;
    public String cachedToken;
    public String secondaryLicense;
    public String tertiaryLicense;
    /**
     * 我的页面的用户信息
     */
    public LoginUserInfo userInfo;

    public static MyApp getInstance() {
        return instance;
    }

    public LoginUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 推送注册成功后把本机的推送 id 交给服务器
     */
    public void uploadPushId() {
        // The JPush registration id is read at call time.
        MessageData.SavePushIdRequest request = MessageData.SavePushIdRequest.newBuilder()
                .setPushId(JPushInterface.getRegistrationID(this)).build();
        // Both callbacks are empty, so the server's answer and any error are ignored, and nothing
        // retries.
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse data) {
            }

            @Override
            public void onError(String msg, int code) {
            }
        }, RequestHelper.service.savePushId(request));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything started later in onCreate can already reach getInstance.
        instance = this;
        Utils.init(this);
        registerActivityLifecycleCallbacks(this);
        // The push service is started each time the application object is created.
        startService(new Intent(this, PushService.class));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Paired with the removal in onActivityDestroyed, so the stack holds only activities that
        // have not been destroyed.
        ActivityStack.getInstance().add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
