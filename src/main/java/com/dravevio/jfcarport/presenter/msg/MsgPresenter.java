/*
 * Fetches a MessageCount through DataManager and passes it to an attached GenericCallback. Unlike
 * the other presenters here, mainMsg creates its own DataManager on each call, so it does not
 * depend on onCreate, which is empty. The request runs on an io thread, and the reply is parsed on
 * the Android main thread.
 */
package com.dravevio.jfcarport.presenter.msg;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.base.IPresenter;

import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.proto.api.message.data.MessageData.MessageCount;
import app.ui.style.generic.GenericCallback;
import app.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * des  消息主页相关
 */
public class MsgPresenter implements IPresenter {

    public GenericCallback iView;
    public Context context;


    public MsgPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void attachView(GenericCallback iView) {
        this.iView = iView;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        // After this, responses still arrive but are dropped by the null checks.
        this.iView = null;
    }

    @Override
    public void pause() {

    }

    public void mainMsg( ) {
        // A new DataManager for each call, built from the context given to the constructor.
        DataManager manager = new DataManager(context);
        manager.getMainMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (iView != null) {
                            iView.onRequestFailed(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse data) {
                        try {
                            // Only the first data entry is read. An empty list throws
                            // IndexOutOfBoundsException, which is reported through onRequestFailed
                            // with code 1996, like a parse error.
                            MessageCount count = MessageCount.parseFrom(data.getData(0).getValue());
                            if (iView != null) {
                                iView.onSuccess(count);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (iView != null) {
                                iView.onRequestFailed(e.toString(),1996);
                            }
                        }

                    }
                });
    }

}
