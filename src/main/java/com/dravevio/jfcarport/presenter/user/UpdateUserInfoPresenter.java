/*
 * Presenter that loads and updates the user's partner profile through DataManager. Each request
 * runs on the IO scheduler and delivers its result to the attached ReportCallback on the Android
 * main thread. The host must call onCreate before either request method, because that is where
 * manager is built, and must call attachView to receive results. Both requests pass the raw
 * ProtoResponse to onReportLoaded without parsing it, so the view has to tell a load from an
 * update itself. onDestory clears the view, so responses that arrive later are dropped.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import proto.server.api.message.user.PartnerData;

import io.reactivex.schedulers.Schedulers;

public class UpdateUserInfoPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public ReportCallback uView;

    public UpdateUserInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // Built here rather than in the constructor, so calling getUserInfo or updPartApp before
        // onCreate throws NullPointerException.
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        uView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        // The cast throws ClassCastException if the view does not implement ReportCallback.
        this.uView = (ReportCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void pause() {
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {

        manager.getPartnerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        // uView is null before attachView or after onDestory, and the result is
                        // then silently discarded.
                        if (uView != null) {
                            uView.onRequestFailed(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse response) {
                        if (uView != null) {
                            uView.onReportLoaded(response);
                        }
                    }
                });
    }


    /**
     * 更改用户信息
     */
    public void updPartApp(String nickName, String headUrl, String sex, String province, String city, String intro, String location) {

        PartnerData.UpdateRequest.Builder tmp = PartnerData.UpdateRequest.newBuilder()
                .setNickName(nickName)
                .setHeadUrl(headUrl)
                .setSex(TextUtils.isEmpty(sex) ? "" : "男".equals(sex) ? "male" : "female")
                .setCity(city)
                .setProvince(province)
                .setLocation(location)
                .setIntro(intro);

        PartnerData.UpdateRequest tmpRequestBee = tmp.build();

        // Same threading and delivery as getUserInfo; success hands over the response unparsed.
        manager.updPartApp(tmpRequestBee)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (uView != null) {
                            uView.onRequestFailed(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse response) {
                        if (uView != null) {
                            uView.onReportLoaded(response);
                        }
                    }
                });
    }

}
