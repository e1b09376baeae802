package com.dravevio.jfcarport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.activity.ActivityStack;

/**
 * 应用入口
 */
public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {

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

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
