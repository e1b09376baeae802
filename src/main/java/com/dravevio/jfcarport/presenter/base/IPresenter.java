/*
 * Lifecycle contract for presenters that report results to a GenericCallback view, as
 * TopicMoreListPresenter does.
 */
package com.dravevio.jfcarport.presenter.base;

import android.content.Intent;

import app.ui.style.generic.GenericCallback;

public interface IPresenter {

    void attachView(GenericCallback callback);

    void attachIncomingIntent(Intent intent);

    void onCreate();

    void onStart();

    void pause();

    void onDestory();

}
