/*
 * Fetches one page of the user list from DataManager.getUsersInterList and shows the parsed
 * AttentionItem entries on an ItemListView. onCreate must run before getUsersInterList because it
 * creates manager, and attachView binds the view that onDestory later clears. Network work runs on
 * the IO scheduler and results return on the main thread.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.list.view.ItemListView;

import com.google.protobuf.Any;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.user.AttentionData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FindFriendsPresenter implements Presenter {
    public Context context;
    public ItemListView findFriendsView;
    public DataManager manager;

    public FindFriendsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view is an ItemListView.
        findFriendsView = (ItemListView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        // Later replies then skip the view through the null checks.
        findFriendsView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * The request always carries type 10 together with the caller's pageNo.
     */
    public void getUsersInterList(int pageNo) {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        builder.setType(10);
        builder.setPageNo(pageNo);
        ProtoCommon.PageRequest request = builder.build();
        manager.getUsersInterList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void error(String msg, int code) {
                if (findFriendsView != null) {
                    findFriendsView.showFailure(msg, code);
                }
            }

            @Override
            public void success(ProtoCommon.ProtoResponse response) {
                // Each Any in the reply is parsed from its value bytes into an AttentionItem, in
                // reply order; an empty reply gives an empty list.
                List<Any> list = response.getDataList();
                List<AttentionData.AttentionItem> informationItems = new ArrayList<>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        AttentionData.AttentionItem userItem = AttentionData.AttentionItem.parseFrom(list.get(i).getValue());
                        informationItems.add(userItem);
                    }
                    findFriendsView.showList(informationItems);
                } catch (Exception e) {
                    // Any failing item aborts the whole page: items parsed so far are discarded
                    // and the view gets showFailure with code 1996 instead.
                    e.printStackTrace();
                    if (findFriendsView != null) {
                        findFriendsView.showFailure(e.getMessage(), 1996);
                    }
                }
            }
        });
    }
}
