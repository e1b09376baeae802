package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import lib.client.core.network.ResponseObserver;
import lib.client.core.view.BaseView;
import lib.client.core.view.account.ResponseView;
import lib.proto.api.v1.common.base.ProtoResponse;
import lib.proto.api.v1.user.UserProto;

import g.a.a0.b;

public class VerificationCodePresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public ResponseView uView;

    public VerificationCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // Must run before sendVerify2, which uses manager without a null check.
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Responses that arrive after this are dropped by the uView null checks.
        uView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements ResponseView.
        this.uView = (ResponseView) view;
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

        // Generated protobuf setters reject null, so phone and mobileType must both be non-null.
        UserProto.VerifyCodeRequest.Builder tmp = UserProto.VerifyCodeRequest.newBuilder()
                .setPhone(phone)
                .setMobileType(mobileType);

        UserProto.VerifyCodeRequest tmpRequestBee = tmp.build();

        manager.sendVerify2(tmpRequestBee)
                .b(b.a())
                .a(g.a.t.b.a.a())
                .a(new ResponseObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (uView != null) {
                            uView.onRequestFailed(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse response) {
                        if (uView != null) {
                            // The raw response is passed on undecoded; the view reads any payload
                            // itself.
                            uView.onReportLoaded(response);
                        }
                    }
                });
    }

}
