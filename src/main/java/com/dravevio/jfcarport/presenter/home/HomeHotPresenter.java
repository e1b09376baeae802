/*
 * Loads a page of hot entries from DataManager.getHomeHot and shows them as
 * ArtProto.HomeHotResponse items on a ProductListView. onCreate must create manager before
 * getHomeHot is called, and attachView binds the view. onDestory clears the view so that a late
 * reply is ignored. The request runs on the IO scheduler and its result is handled on the main
 * thread.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.list.view.ProductListView;

import com.google.protobuf.Any;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.article.ArtProto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeHotPresenter implements Presenter {
    public Context context;
    public ProductListView homeHotView;
    public DataManager manager;

    public HomeHotPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view is a ProductListView.
        homeHotView = (ProductListView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        homeHotView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * offset is sent as the request's pageNo, alongside the fixed type 10.
     */
    public void getHomeHot(int offset) {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        builder.setType(10);
        builder.setPageNo(offset);
        ProtoCommon.PageRequest request = builder.build();
        manager.getHomeHot(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void error(String msg, int code) {
                if (homeHotView != null) {
                    homeHotView.showFailure(msg, code);
                }
            }

            @Override
            public void success(ProtoCommon.ProtoResponse response) {
                // Each element's value bytes are parsed in order into userItems; an empty reply
                // leads to showList with an empty list.
                List<Any> list = response.getDataList();
                List<ArtProto.HomeHotResponse> userItems = new ArrayList<>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        ArtProto.HomeHotResponse userItem = ArtProto.HomeHotResponse.parseFrom(list.get(i).getValue());
                        userItems.add(userItem);
                    }
                    if (homeHotView != null) {
                        homeHotView.showList(userItems);
                    }
                } catch (Exception e) {
                    // A parse failure on any element discards the whole list. The view is told
                    // first, with code 1996, and the stack trace is printed afterwards.
                    if (homeHotView != null) {
                        homeHotView.showFailure(e.getMessage(), 1996);
                    }
                    e.printStackTrace();
                }
            }
        });
    }
}
