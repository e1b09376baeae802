/*
 * Fetches a page of recommended services from DataManager.getHomeRecommend and shows them as
 * ArtProto.ServiceItem entries on a ServiceListView. The calls go in this order: onCreate, which
 * builds manager, then attachView, then getHomeCommend. onDestory clears the view, and the null
 * checks then skip any reply still in flight. The call is made on the IO scheduler and the result
 * comes back on the main thread.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.list.view.ServiceListView;

import com.google.protobuf.Any;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.article.ArtProto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendPresenter implements Presenter {
    public Context context;
    public ServiceListView homeRecommendView;
    public DataManager manager;

    public HomeRecommendPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view is a ServiceListView.
        homeRecommendView = (ServiceListView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        homeRecommendView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * The page request always uses type 10 and the caller's pageNo.
     */
    public void getHomeCommend(int pageNo) {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        builder.setType(10);
        builder.setPageNo(pageNo);
        ProtoCommon.PageRequest request = builder.build();
        manager.getHomeRecommend(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void error(String msg, int code) {
                if (homeRecommendView != null) {
                    homeRecommendView.showFailure(msg, code);
                }
            }

            @Override
            public void success(ProtoCommon.ProtoResponse response) {
                // The reply's data elements are decoded one by one from their raw value bytes,
                // without checking each Any's type URL, and they keep their order.
                List<Any> list = response.getDataList();
                List<ArtProto.ServiceItem> recommendItems = new ArrayList<>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        ArtProto.ServiceItem recommendItem = ArtProto.ServiceItem.parseFrom(list.get(i).getValue());
                        recommendItems.add(recommendItem);
                    }
                    if (homeRecommendView != null) {
                        homeRecommendView.showList(recommendItems);
                    }
                } catch (Exception e) {
                    // Any exception during decoding, not only a protobuf one, reports code 1996
                    // and shows no partial list.
                    e.printStackTrace();
                    if (homeRecommendView != null) {
                        homeRecommendView.showFailure(e.getMessage(), 1996);
                    }
                }
            }
        });
    }
}
