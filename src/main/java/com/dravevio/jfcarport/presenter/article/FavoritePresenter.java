/*
 * Sends a collect-update request (CollectData.UpdRequest) for an item id and type, and forwards
 * the server's raw response to a ReportCallback view. onCreate must run before getUpd, because it
 * creates the DataManager. The request runs on the RxJava io scheduler, and the callback runs on
 * the Android main thread. The presenter keeps no favorite state of its own and reads nothing from
 * the response.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import proto.server.api.message.article.CollectData;
import proto.server.api.message.common.ProtoCommon;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;

public class FavoritePresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReportCallback uView;

    public FavoritePresenter(Context context) {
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
        // In-flight responses check this field and skip the view once it is null.
        uView = null;
    }

    /**
     * 收藏/取消收藏
     */
    public void getUpd(String id, String type) {

        CollectData.UpdRequest.Builder builder = CollectData.UpdRequest.newBuilder();
        // id and type go into the request as given; this presenter does not interpret type. A null
        // value for either makes the protobuf builder throw NullPointerException.
        builder.setId(id);
        builder.setType(type);
        CollectData.UpdRequest request = builder.build();
        manager.getUpd(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        if (uView != null) {
                            // The raw response is passed on, so any decoding of the result is up
                            // to the view.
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
