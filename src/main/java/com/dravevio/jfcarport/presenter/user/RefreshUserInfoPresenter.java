/*
 * Re-requests the user's main data without parameters and forwards the raw response, or the
 * failure message and code, to a ReportCallback view on the main thread. refreshUserInfo depends
 * on onCreate having built the manager.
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

public class RefreshUserInfoPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReportCallback uView;

    public RefreshUserInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast throws ClassCastException unless the view is a ReportCallback.
        uView = (ReportCallback) baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Responses that arrive after this are ignored because every callback checks the view for
        // null.
        uView = null;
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

    public void refreshUserInfo(){
        // The network work runs on an IO thread, and the callbacks run on the main thread so the
        // view can touch its widgets.
        manager.getPartMainApp()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse data) {
                        // The response is forwarded as is, and decoding it is up to the view.
                        if (uView != null) uView.onReportLoaded(data);
                    }

                    @Override
                    public void error(String resMsg, int errorCode) {
                        if (uView != null) uView.onRequestFailed(resMsg, errorCode);
                    }
                });
    }
}
