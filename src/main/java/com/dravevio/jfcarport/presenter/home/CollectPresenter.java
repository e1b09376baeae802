/*
 * Loads a collection page either for the current user or for a given user id, and shows the first
 * item of the reply on a ProductDetailView. The host calls onCreate to build the DataManager, then
 * attachView to bind the view, then collect. onDestory drops the view, so the null checks make
 * replies that arrive later do nothing. The request runs on the RxJava IO scheduler and its
 * callbacks come back on the Android main thread.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.ProductDetailView;

import com.google.protobuf.InvalidProtocolBufferException;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.article.ArticleData;
import proto.server.api.message.article.CollectData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ProductDetailView collectView;

    public CollectPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // The cast throws ClassCastException if the host passes a view that is not a
        // ProductDetailView.
        collectView = (ProductDetailView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        // Clearing the view does not cancel the request; the callbacks below check for null
        // instead.
        collectView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * pageNo goes into the PageRequest. An empty or null uid selects the own-collection call; any
     * other uid is wrapped together with that request in an OtherCollectRequest. manager must
     * already be set by onCreate.
     */
    public void collect(int pageNo, String uid) {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        builder.setPageNo(10);
        builder.setPageNo(pageNo);
        ProtoCommon.PageRequest request = builder.build();
        Observable<ProtoCommon.ProtoResponse> response;
        // Without a user id the own collection is loaded, otherwise that user's collection.
        if (TextUtils.isEmpty(uid)) {
            response = manager.myCollect(request);
        } else {
            CollectData.OtherCollectRequest.Builder otherBuilder = CollectData.OtherCollectRequest.newBuilder();
            otherBuilder.setId(uid);
            otherBuilder.setCommon(request);
            CollectData.OtherCollectRequest otherRequest = otherBuilder.build();
            response = manager.otherCollect(otherRequest);
        }

        response.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void error(String msg, int code) {
                if (collectView != null) {
                    collectView.showFailure(msg, code);
                }
            }

            @Override
            public void success(ProtoCommon.ProtoResponse response) {
                try {
                    // Only element 0 of the data list is read, and its raw value bytes are parsed
                    // as a GoodsItem; an empty list throws IndexOutOfBoundsException, which is
                    // caught below.
                    ArticleData.GoodsItem imageItem = ArticleData.GoodsItem.parseFrom(response.getData(0).getValue());
                    if (collectView != null) {
                        collectView.showDetail(imageItem);
                    }
                } catch (InvalidProtocolBufferException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    if (collectView != null) {
                        // Parse failures and an empty data list use the same showFailure path as server errors, with the
                        // fixed code 1996.
                        collectView.showFailure(e.getMessage(), 1996);
                    }
                }
            }
        });
    }
}
