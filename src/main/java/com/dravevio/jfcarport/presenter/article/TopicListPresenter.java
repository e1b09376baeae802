/*
 * Searches topics by keyword: getTopicList asks DataManager for the first page of up to ten
 * matches. It decodes each protobuf Any in the response into a TopicItem2 and hands the list to
 * the attached ItemsCallback on the Android main thread. Results live in the shared topicListRes
 * field, which every successful response clears and refills. onCreate must run before getTopicList
 * because it creates the manager, and onDestory detaches the view.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ItemsCallback;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.article.TopicData;

import com.google.protobuf.Any;
import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 话题列表请求代码接入
 */
public class TopicListPresenter implements Presenter {

    public DataManager manager;
    public ItemsCallback topicListView;
    /**
     * The same list instance is passed to the view on every load, so the view sees it change when
     * the next response clears and refills it.
     */
    public List<TopicData.TopicItem2> topicListRes = new ArrayList<>();
    public Context context;

    public TopicListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        this.topicListView = (ItemsCallback) view;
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
        topicListView = null;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    public void getTopicList(String keyword) {
        ProtoCommon.PageRequest.Builder requestBuilder = ProtoCommon.PageRequest.newBuilder();
        // Paging is fixed at page 1 with size 10, so a keyword that matches 25 topics still
        // returns at most 10.
        requestBuilder.setPageSize(10);
        requestBuilder.setPageNo(1);
        ProtoCommon.PageRequest request = requestBuilder.build();
        TopicData.TopicListRequest.Builder builder = TopicData.TopicListRequest.newBuilder();
        builder.setPage(request);
        builder.setKeyword(keyword);
        TopicData.TopicListRequest topicRequest = builder.build();
        manager.getTopicList(topicRequest)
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
                        try {
                            // Because the list is cleared first, a decode failure partway through
                            // leaves only the items parsed before it in topicListRes, for example
                            // 3 of 10.
                            topicListRes.clear();
                            for (int i = 0; i < resFieldsList.size(); i++) {
                                // getValue yields the packed message bytes, which are parsed as
                                // TopicItem2 without checking the Any's type URL.
                                TopicData.TopicItem2 info = TopicData.TopicItem2.parseFrom((resFieldsList.get(i)).getValue());
                                topicListRes.add(info);
                            }
                            if (topicListView != null) {
                                topicListView.onItemsLoaded(topicListRes);
                            }
                        } catch (Exception e) {
                            if (topicListView != null) {
                                // Decode failures are reported with the fixed code 1996. With no
                                // view attached, the exception is neither reported nor printed.
                                topicListView.onRequestFailed(e.getMessage(), 1996);
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

}
