/*
 * Sends a new background picture value for the user and reports the raw server response, or the
 * failure details, to a ReportCallback view on the main thread. The string is wrapped in a
 * UserProto.BgPicRequest before going to the manager, which onCreate must create before updBgPic
 * is called.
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
import proto.server.api.message.user.UserProto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonalCenterPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReportCallback uView;

    public PersonalCenterPresenter(Context context) {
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

    /**
     * The string is sent as given and is not checked here. A null value makes the generated setter
     * throw NullPointerException before any request is made.
     */
    public void updBgPic(String b) {
        UserProto.BgPicRequest.Builder bgPicequestBuilder = UserProto.BgPicRequest.newBuilder();
        bgPicequestBuilder.setBgPic(b);
        UserProto.BgPicRequest bgPicRequest = bgPicequestBuilder.build();

        manager.updBgPic(bgPicRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse data) {
                        // The view receives the response undecoded, so it decides what a
                        // successful update looks like.
                        if (uView != null) uView.onReportLoaded(data);
                    }

                    @Override
                    public void error(String resMsg, int errorCode) {
                        // Message and code come straight from the failed request.
                        if (uView != null) uView.onRequestFailed(resMsg, errorCode);
                    }
                });
    }

}
