package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import f.j.b.f_2;
import app.proto.common.ProtoCommon;
import app.proto.social.SocialProto;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.CategoryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the friend list for @-mentions into resList and hands the whole list to a CategoryCallback
 * view.
 */
public class AtFriendsPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    /**
     * Every successful call appends here and this class never clears it, so a repeated call passes
     * the earlier items again.
     */
    public List<SocialProto.FriendItem> resList = new ArrayList<>();
    public CategoryCallback atFriendsView;

    public AtFriendsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        atFriendsView = (CategoryCallback) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // manager is created only here, so getAtFriends needs onCreate to have run first.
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
        atFriendsView = null;
    }

    /**
     * 获取@ 朋友集合
     *
     */
    public void getAtFriends() {

        SocialProto.AtFriendsRequest.Builder builder = SocialProto.AtFriendsRequest.newBuilder();
        builder.setKeyword("");

        SocialProto.AtFriendsRequest request = builder.build();
        manager.getAtFriends(request)
                .b(g.a.a0.b.a())
                .a(g.a.t.b.a.a())
                .a(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        List<f_2> dataList = response.getDataList();
                        try {
                            // Items are appended one by one. If the third fails to parse, the
                            // first two stay in resList while the view gets onRequestFailed.
                            for (int i = 0; i < dataList.size(); i++) {
                                SocialProto.FriendItem mcBeen = SocialProto.FriendItem.parseFrom(dataList.get(i).getValue());
                                resList.add(mcBeen);
                            }
                            if (atFriendsView != null) {
                                atFriendsView.onCategoriesLoaded(resList);
                            }
                        } catch (Exception e) {
                            if(atFriendsView != null){
                                // Parse failures use the fixed code 1996. getMessage can be null
                                // when the exception carries no message.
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
