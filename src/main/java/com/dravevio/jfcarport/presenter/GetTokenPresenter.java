/*
 * Requests a partial token through DataManager and decodes the first data entry of the reply as a
 * LoginResult for the given callback. The static getToken reports only to its parameter, never to
 * the view field that attachView sets. Results arrive on the io scheduler rather than the main
 * thread, so the callback has to switch threads before touching UI.
 */
package com.dravevio.jfcarport.presenter;

import android.content.Intent;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.manager.DataManager;

import app.ui.style.BaseCallback;
import app.ui.style.ModelCallback;
import app.network.ApiObserver;
import proto.server.api.message.common.ProtoCommon;
import app.proto.message.model.login.LoginMessage;

public class GetTokenPresenter implements Presenter {

    public ModelCallback view;

    public static void getToken(ModelCallback view) {
        // Both subscribeOn and observeOn use io, so error and success run off the main thread.
        new DataManager(MyApp.getInstance()).getPartToken().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        view.onRequestFailed(msg, code);
                    }

                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        try {
                            // Takes data entry 0. An empty data list, or bytes that do not parse
                            // as a LoginResult, throw and are reported with code 1996.
                            LoginMessage.LoginResult result = LoginMessage.LoginResult.parseFrom(response.getData(0).getValue());
                            view.onModelLoaded(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.onRequestFailed(e.getMessage(), 1996);
                        }

                    }
                });
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void attachView(BaseCallback callback) {
        this.view = (ModelCallback) callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        this.view = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
