/*
 * Presenter for third-party login. It sends an openId, token, head URL and type through
 * DataManager and gives the resulting login data to a ModelCallback. The request runs on the IO
 * scheduler and results arrive on the main thread. On success, the first data entry of the
 * response is parsed as a LoginMessage.LoginResult and passed to onModelLoaded. A network error or
 * a parse failure goes to onRequestFailed instead. onCreate must run before otherLogin so that
 * manager exists.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.ModelCallback;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.proto.message.model.login.LoginMessage;
import proto.server.api.message.user.UserProto;

import io.reactivex.schedulers.Schedulers;

public class improveInformationPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public ModelCallback tokenView;

    public improveInformationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Nulling the view stops late login results from reaching a destroyed screen.
        tokenView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException if the view does not implement ModelCallback.
        this.tokenView = (ModelCallback) view;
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
    public void otherLogin(String openId, String token, String headUrl, String type) {

        // openId, token, headUrl and type must be non-null, because generated protobuf setters
        // reject null.
        UserProto.CheckDigitRequest.Builder tmp = UserProto.CheckDigitRequest.newBuilder()
                .setOpenId(openId)
                .setToken(token)
                .setHeadUrl(headUrl)
                .setType(type);

        UserProto.CheckDigitRequest tmpRequestBee = tmp.build();

        manager.otherLogin(tmpRequestBee)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (tokenView != null) {
                            tokenView.onRequestFailed(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse response) {
                        try {
                            // Only data entry 0 is read. An empty list or bytes that are not a
                            // LoginResult throw and reach the catch.
                            LoginMessage.LoginResult bean = LoginMessage.LoginResult.parseFrom(response.getData(0).getValue());
                            if (tokenView != null) {
                                tokenView.onModelLoaded(bean);
                            }
                        } catch (Exception e) {
                            if (tokenView != null) {
                                // Passes the exception message, which Throwable.getMessage may
                                // return as null, together with the fixed code 1996.
                                tokenView.onRequestFailed(e.getMessage(), 1996);
                            }
                            e.printStackTrace();
                        }

                    }
                });
    }

}
