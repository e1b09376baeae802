/*
 * Deletes an article draft by id and passes the server's raw response to a ReportCallback view.
 * onCreate must run first so that delArt has a DataManager. The request runs on the RxJava io
 * scheduler, and results come back on the Android main thread. No data is decoded from the
 * response, and after onDestory the view is no longer called.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import proto.server.api.message.article.ArticleData;
import proto.server.api.message.common.ProtoCommon;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;

public class DelArtDraftPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReportCallback uView;

    public DelArtDraftPresenter(Context context) {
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
        // Clearing this makes both callbacks skip the view for requests still in flight.
        uView = null;
    }

    /**
     * 删除草稿
     */
    public void delArt(String id) {
        ArticleData.DelArtRequest.Builder builder = ArticleData.DelArtRequest.newBuilder();
        // The id is sent as the article id. A null id makes the protobuf builder throw
        // NullPointerException before any request is sent.
        builder.setArtId(id);
        ArticleData.DelArtRequest request = builder.build();

        manager.delArt(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        if (uView != null) {
                            // The undecoded ProtoResponse is forwarded, so reading any result data
                            // is left to the view.
                            uView.onReportLoaded(response);
                        }
                    }

                    @Override
                    public void error(String message, int code) {
                        // Server failures keep their own message and code.
                        if (uView != null) {
                            uView.onRequestFailed(message, code);
                        }
                    }
                });
    }

}
