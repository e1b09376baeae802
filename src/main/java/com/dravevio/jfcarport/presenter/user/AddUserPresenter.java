/*
 * Builds a save request from an invite code and a name, sends it through the manager and forwards
 * the outcome to a ReportCallback. ApiObserver delivers either error, with a message and code, or
 * success, with the ProtoResponse. This presenter only relays those to the view. onCreate has to
 * run before addUser because it creates the manager.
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
import proto.server.api.message.user.UserData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddUserPresenter implements Presenter {

    public DataManager manager;
    public Context context;
    public ReportCallback uView;
    public ProtoCommon.ProtoResponse dataInfo;

    public AddUserPresenter(Context context){
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // Views that do not implement ReportCallback fail this cast with ClassCastException.
        uView = (ReportCallback) baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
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

    @Override
    public void onDestory() {
        uView = null;
    }


    /**
     * Both strings go straight into the protobuf builder. Its string setters throw
     * NullPointerException on null, so a null argument fails before any request is made.
     */
    public void addUser(String inviteCode, String name){
        UserData.SaveRequest.Builder builder = UserData.SaveRequest.newBuilder();
        builder.setInviteCode(inviteCode);
        builder.setName(name);
        UserData.SaveRequest dataInfo = builder.build();
        // The request runs on the io scheduler and the ApiObserver callbacks run on the main
        // thread.
        manager.addUser(dataInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {

            @Override
            public void error(String message, int code) {
                // A null view after onDestory means the result is discarded.
                if (uView != null) {
                    uView.onRequestFailed(message, code);
                }
            }

            @Override
            public void success(ProtoCommon.ProtoResponse dataInfo) {
                if (uView != null) {
                    uView.onReportLoaded(dataInfo);
                }

            }
        });

    }
}
