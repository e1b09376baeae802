/*
 * Presenter that asks the server to send a verification code to a phone number and reports the
 * outcome to a ReportCallback. sendVerify2 builds a UserProto.VerifyRequest from phone and
 * mobileType and posts it through DataManager on the IO scheduler. The callback then runs on the
 * main thread. onCreate must run first so that manager exists. The raw ProtoResponse is passed on
 * without being parsed.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import proto.server.api.message.user.UserProto;

import io.reactivex.schedulers.Schedulers;

public class VerificationCodePresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public ReportCallback uView;

    public VerificationCodePresenter(Context context) {
        this.context = context;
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
    public void attachView(BaseCallback view) {
        // Throws ClassCastException if the view does not implement ReportCallback.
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
     * 发送验证码
     */
    public void sendVerify2(String phone, String mobileType) {

        // Generated protobuf setters reject null, so a null phone or mobileType throws
        // NullPointerException before any request is sent.
        UserProto.VerifyRequest.Builder tmp = UserProto.VerifyRequest.newBuilder()
                .setPhone(phone)
                .setMobileType(mobileType);

        UserProto.VerifyRequest tmpRequestBee = tmp.build();

        manager.sendVerify2(tmpRequestBee)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        // Null before attachView or after onDestory; the outcome is then
                        // discarded.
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
