/*
 * Loads a page of items from DataManager.getHomeattArt and shows them as ArtProto.ItemInfo on an
 * OptionListView. onCreate creates manager and must come before getHomeAttAre. attachView binds
 * the view and onDestory clears it, after which the null checks drop any reply. The request runs
 * on the IO scheduler and is answered on the main thread.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.list.view.OptionListView;

import com.google.protobuf.Any;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.article.ArtProto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeAttArtPresenter implements Presenter {
    public Context context;
    public OptionListView homeAttArtView;
    public DataManager manager;

    public HomeAttArtPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view is an OptionListView.
        homeAttArtView = (OptionListView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        homeAttArtView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Sends type 10 with the given pageNo; pageNo is passed through without any range check.
     */
    public void getHomeAttAre(int pageNo) {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        builder.setType(10);
        builder.setPageNo(pageNo);
        ProtoCommon.PageRequest request = builder.build();
        manager.getHomeattArt(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void error(String msg, int code) {
                if (homeAttArtView != null) {
                    homeAttArtView.showFailure(msg, code);
                }
            }

            @Override
            public void success(ProtoCommon.ProtoResponse response) {
                // Every data element is decoded from its value bytes, so a reply of three elements
                // gives an infoList of three ItemInfo in the same order; zero elements show an
                // empty list.
                List<Any> list = response.getDataList();
                List<ArtProto.ItemInfo> infoList = new ArrayList<>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        ArtProto.ItemInfo itemInfo = ArtProto.ItemInfo.parseFrom(list.get(i).getValue());
                        infoList.add(itemInfo);
                    }
                    if (homeAttArtView != null) {
                        homeAttArtView.showList(infoList);
                    }
                } catch (Exception e) {
                    // One bad element drops the whole page and reports code 1996 with the
                    // exception's message, which may be null.
                    e.printStackTrace();
                    if (homeAttArtView != null) {
                        homeAttArtView.showFailure(e.getMessage(), 1996);
                    }
                }
            }
        });
    }
}
