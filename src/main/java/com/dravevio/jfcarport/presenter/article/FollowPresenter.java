/*
 * Sends a follow-choice request for a user and forwards the raw response to a ReportCallback view.
 * The choice sent is the opposite of the current state passed in, so the same call toggles in
 * either direction. onCreate must run first to create the DataManager. The request runs on the
 * RxJava io scheduler, and the result returns on the Android main thread.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.proto.enums.ProtoEnums;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.FollowData;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;

public class FollowPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReportCallback uView;

    public FollowPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException when the view is not a ReportCallback.
        uView = (ReportCallback) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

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
    public void onDestory() {
        uView = null;
    }

    /**
     * 关注/取消关注
     *
     */
    public void getFollow(String detailId, String state, ProtoEnums.PageSource pageSource) {
        ProtoEnums.ChoiceCode choiceCode;
        // A state of "Y" or "R" sends ChoiceCode.N, and any other value, such as "N", sends
        // ChoiceCode.Y. A null state throws NullPointerException here.
        if (state.equals("Y") || state.equals("R")) {
            choiceCode = ProtoEnums.ChoiceCode.N;
        } else {
            choiceCode = ProtoEnums.ChoiceCode.Y;
        }

        FollowData.AttentRequest.Builder builder = FollowData.AttentRequest.newBuilder();
        builder.setUserId(detailId);
        // pageSource is sent unchanged as the request's source.
        builder.setSource(pageSource);
        builder.setChoice(choiceCode);
        FollowData.AttentRequest request = builder.build();
        manager.getFollow(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        if (uView != null) {
                            // The presenter stores no new state. To toggle back, the caller must
                            // pass the updated state on the next call; passing the old one sends
                            // the same choice again.
                            uView.onReportLoaded(response);
                        }
                    }

                    @Override
                    public void error(String message, int code) {
                        if (uView != null) {
                            uView.onRequestFailed(message, code);
                        }
                    }
                });
    }

}
