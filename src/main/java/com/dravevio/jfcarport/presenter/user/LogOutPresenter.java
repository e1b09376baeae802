/*
 * Sends a logout request through DataManager and passes the raw server response, or the failure
 * message and code, to a ReportCallback view. onCreate must run first, because it builds the
 * manager that logOut uses.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;
import proto.server.api.message.common.ProtoCommon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogOutPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReportCallback mView;

    public LogOutPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast throws ClassCastException unless the view is a ReportCallback.
        mView = (ReportCallback) baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // With the view cleared, a logout response that arrives late is ignored by the null checks
        // below.
        mView = null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void logOut(){
        // The request runs on an IO thread, and the callbacks are moved to the main thread so the
        // view can update its UI.
        manager.partLogout()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse data) {
                        if (mView != null) mView.onReportLoaded(data);
                    }

                    @Override
                    public void error(String resMsg, int errorCode) {
                        if (mView != null) mView.onRequestFailed(resMsg, errorCode);
                    }
                });
    }
}
