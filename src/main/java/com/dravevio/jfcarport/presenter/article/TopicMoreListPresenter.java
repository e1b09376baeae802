/*
 * Loads pages of topics without a keyword. getTopicList builds a page request of size 10 for the
 * given page number and calls getMoreTopicList on the RetrofitClient service. It then decodes each
 * Any into a TopicItem and passes a fresh list to the attached GenericCallback on the Android main
 * thread. It holds no DataManager, so getTopicList needs no earlier onCreate call, and onDestory
 * detaches the view.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Intent;

import app.network.ApiObserver;
import app.network.RetrofitClient;
import app.ui.style.generic.GenericCallback;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.article.TopicData;

import com.google.protobuf.Any;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.presenter.base.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TopicMoreListPresenter implements IPresenter {

    public GenericCallback<List<TopicData.TopicItem>> topicListView;

    @Override
    public void attachView(GenericCallback typeListView) {
        this.topicListView = typeListView;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void pause() {
    }


    @Override
    public void onDestory() {
        topicListView = null;
    }


    /**
     * num is sent as the page number unchanged; with page size 10, num 2 asks for the second page
     * of up to ten topics.
     */
    public void getTopicList(int num) {
        ProtoCommon.PageRequest.Builder requestBuilder = ProtoCommon.PageRequest.newBuilder();
        requestBuilder.setPageSize(10);
        requestBuilder.setPageNo(num);
        ProtoCommon.PageRequest request = requestBuilder.build();
        RetrofitClient.getInstance(MyApp.getInstance()).getService().getMoreTopicList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String errorMsg, int code) {
                        if (topicListView != null) {
                            topicListView.onRequestFailed(errorMsg, code);
                        }
                    }

                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        List<Any> resFieldsList = response.getDataList();
                        // A new list is built per response, so lists from earlier pages that the
                        // view still holds are not altered.
                        List<TopicData.TopicItem> moreTopicListRes = new ArrayList<>();
                        try {
                            for (int i = 0; i < resFieldsList.size(); i++) {
                                TopicData.TopicItem info = TopicData.TopicItem.parseFrom((resFieldsList.get(i)).getValue());
                                moreTopicListRes.add(info);
                            }
                            if (topicListView != null) {
                                topicListView.onSuccess(moreTopicListRes);
                            }
                        } catch (Exception e) {
                            if (topicListView != null) {
                                // Decode failures use the fixed code 1996 and are dropped without
                                // output when no view is attached.
                                topicListView.onRequestFailed(e.getMessage(), 1996);
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }


}
