/*
 * Requests the at-friends list through FollowData.AtFriendsRequest and delivers every entry,
 * parsed as FriendInfo, to an attached CategoryCallback view. attachView and onCreate must run
 * before getAtFriends, because onCreate creates the DataManager the request uses. The request runs
 * on the RxJava io scheduler, and results arrive on the Android main thread. There each Any in the
 * response's data list is parsed in order into resList. Parse errors and server errors both reach
 * onRequestFailed, and after onDestory neither path calls the view.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import com.google.protobuf.Any;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.FollowData;
import app.proto.api.model.friend.bean.FriendInfo;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.CategoryCallback;

import java.util.ArrayList;
import java.util.List;

public class AtFriendsPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    /**
     * Every successful call clears this before appending, so a repeated call does not pass the
     * earlier items again.
     */
    public List<FriendInfo> resList = new ArrayList<>();
    public CategoryCallback atFriendsView;

    public AtFriendsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException when the view is not a CategoryCallback.
        atFriendsView = (CategoryCallback) v;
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
        // In-flight responses find this null and skip the view.
        atFriendsView = null;
    }

    /**
     * 获取@ 朋友集合
     *
     */
    public void getAtFriends() {

        FollowData.AtFriendsRequest.Builder builder = FollowData.AtFriendsRequest.newBuilder();
        // The keyword is always empty; this method takes no search term to pass on.
        builder.setKeyword("");

        FollowData.AtFriendsRequest request = builder.build();
        manager.getAtFriends(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        List<Any> dataList = response.getDataList();
                        try {
                            // The view is handed resList itself, so this clear also empties the
                            // list object that an earlier onCategoriesLoaded call received.
                            resList.clear();
                            for (int i = 0; i < dataList.size(); i++) {
                                // If an entry fails to parse, the entries before it stay in
                                // resList, but the view is not given the list.
                                FriendInfo mcBeen = FriendInfo.parseFrom(dataList.get(i).getValue());
                                resList.add(mcBeen);
                            }
                            if (atFriendsView != null) {
                                atFriendsView.onCategoriesLoaded(resList);
                            }
                        } catch (Exception e) {
                            if(atFriendsView != null){
                                // getMessage may return null here; the fixed code 1996 is what
                                // local parse failures send in place of a server code.
                                atFriendsView.onRequestFailed(e.getMessage(), 1996);
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String message, int code) {
                        if(atFriendsView != null){
                            atFriendsView.onRequestFailed(message, code);
                        }
                    }
                });
    }
}
