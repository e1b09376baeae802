/*
 * Loads one draft's detail by draft id and gives it, decoded as ArticleData2.DraftDetail, to a
 * ServiceCallback view. onCreate must run before draftDetail, because it builds the DataManager.
 * The call is made on the RxJava io scheduler and answered on the Android main thread. Decoding
 * happens only while a view is attached, and both parse and server failures surface through
 * onRequestFailed.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import proto.server.api.message.article.ArticleData;
import app.proto.api.model.article.ArticleData2;
import proto.server.api.message.common.ProtoCommon;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ServiceCallback;

public class DraftDetailPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ServiceCallback detailView;

    public DraftDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException when the view is not a ServiceCallback.
        detailView = (ServiceCallback) v;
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
        // After this, success responses are discarded unparsed and errors are ignored.
        detailView = null;
    }

    /**
     * 草稿箱详情
     */
    public void draftDetail(String id) {
        ArticleData.DraftDetailRequest.Builder builder = ArticleData.DraftDetailRequest.newBuilder();
        // A null id makes the protobuf builder throw NullPointerException here, before any request
        // is made.
        builder.setDraftId(id);
        ArticleData.DraftDetailRequest request = builder.build();

        manager.draftDetail(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        // When no view is attached, the response is dropped without being parsed.
                        if (detailView != null) {
                            try {
                                // Only the first data entry is read; an empty data list throws and
                                // lands in the catch below.
                                ArticleData2.DraftDetail responses = ArticleData2.DraftDetail.parseFrom(response.getData(0).getValue());
                                detailView.onServiceLoaded(responses);

                            } catch (Exception e) {
                                if (detailView != null) {
                                    // 1996 is the fixed code sent for a local decoding failure;
                                    // getMessage may be null.
                                    detailView.onRequestFailed(e.getMessage(), 1996);
                                }
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void error(String message, int code) {
                        if (detailView != null) {
                            detailView.onRequestFailed(message, code);
                        }
                    }
                });
    }
}
