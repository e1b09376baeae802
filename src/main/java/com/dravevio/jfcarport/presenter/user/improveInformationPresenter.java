package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import lib.client.core.network.ResponseObserver;
import lib.client.core.view.BaseView;
import lib.client.core.view.TokenView;
import lib.proto.api.v1.common.base.ProtoResponse;
import lib.proto.api.v1.user.LoginProtos;
import lib.proto.api.v1.user.UserProto;

import g.a.a0.b;

public class improveInformationPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public TokenView tokenView;

    public improveInformationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // Must run before otherLogin, which uses manager without a null check.
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Responses that arrive after this are dropped by the tokenView null checks.
        tokenView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements TokenView.
        this.tokenView = (TokenView) view;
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
     * 第三方登录
     */
    public void otherLogin(String openId, String token, String headUrl) {

        // Type is always "0". openId, token and headUrl must be non-null, because generated
        // protobuf setters reject null.
        UserProto.OtherLoginRequest.Builder tmp = UserProto.OtherLoginRequest.newBuilder()
                .setOpenId(openId)
                .setToken(token)
                .setHeadUrl(headUrl)
                .setType("0");

        UserProto.OtherLoginRequest tmpRequestBee = tmp.build();

        manager.otherLogin(tmpRequestBee)
                .b(b.a())
                .a(g.a.t.b.a.a())
                .a(new ResponseObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (tokenView != null) {
                            tokenView.onRequestFailed(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse response) {
                        try {
                            // Only the first data entry is decoded, as a LoginResult; an empty
                            // list or bad bytes lands in the catch below.
                            LoginProtos.LoginResult bean = LoginProtos.LoginResult.parseFrom(response.getData(0).getValue());
                            if (tokenView != null) {
                                tokenView.onModelLoaded(bean);
                            }
                        } catch (Exception e) {
                            if (tokenView != null) {
                                // getMessage() can be null here, so the view may receive a null
                                // message with code 1996.
                                tokenView.onRequestFailed(e.getMessage(), 1996);
                            }
                            e.printStackTrace();
                        }

                    }
                });
    }

}
