/*
 * Defines the lifecycle hooks that a screen calls on its presenter, along with attaching a
 * callback view and passing in an incoming Intent.
 */
package com.dravevio.jfcarport.presenter;

import android.content.Intent;

import app.ui.style.BaseCallback;

public interface Presenter {
    void onCreate();

    void attachView(BaseCallback callback);

    void onStart();

    void pause();

    void onDestory();

    void attachIncomingIntent(Intent intent);
}
