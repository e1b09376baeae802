/*
 * Loads one page of articles for an id, either the latest or the hot ones, and shows them in an
 * attached MenuListView. getLatestArt builds a PageRequest with a fixed page size of 10 and wraps
 * it in both a LatestArtRequest and a HotArtRequest, and type picks which one the manager sends.
 * The response is handled on the Android main thread, where each protobuf Any is parsed as an
 * Article and the page's list is shown. The manager comes from onCreate, which must run first.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.proto.api.model.article.ArticleData2.Article;
import proto.server.api.message.article.TopicData.HotArtRequest;
import proto.server.api.message.article.TopicData.LatestArtRequest;
import proto.server.api.message.common.ProtoCommon.PageRequest;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.ui.style.BaseCallback;
import app.list.view.MenuListView;
import app.network.ApiObserver;

import com.google.protobuf.Any;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TopicLatestPresenter implements Presenter {

    public DataManager manager;

    public Context context;

    public MenuListView topicLatestView;

    public TopicLatestPresenter(Context context) {
        this.context = context;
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
    public void attachView(BaseCallback v) {
        // Throws ClassCastException if the callback is not a MenuListView.
        this.topicLatestView = (MenuListView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        this.topicLatestView = null;
    }

    /**
     * For example, getLatestArt(id, 3, 1) asks for page number 3 with 10 items through
     * getLatestArt, while type 2 sends the same page through getHotArt.
     */
    public void getLatestArt(String id, int page, int type) {
        PageRequest.Builder pageBuilder = PageRequest.newBuilder();
        pageBuilder.setPageSize(10);
        pageBuilder.setPageNo(page);
        PageRequest p = pageBuilder.build();

        LatestArtRequest.Builder b = LatestArtRequest.newBuilder();
        b.setId(id);
        b.setPage(p);
        LatestArtRequest artRequest = b.build();

        // The hot request carries the same id and page as the latest one; both are built on every
        // call, although only one is sent.
        HotArtRequest.Builder builder = HotArtRequest.newBuilder();
        builder.setId(id);
        builder.setPage(p);
        HotArtRequest arts = builder.build();

        // type 1 loads the latest articles, anything else the hot ones
        (type == 1 ? manager.getLatestArt(artRequest) : manager.getHotArt(arts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (topicLatestView != null) {
                            topicLatestView.showFailure(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse data) {
                        List<Any> items = data.getDataList();
                        // A new list is made for each response, so the view receives only this
                        // page, not pages gathered from earlier calls.
                        List<Article> articles = new ArrayList<>();
                        try {
                            for (int i = 0; i < items.size(); i++) {
                                articles.add(Article.parseFrom(items.get(i).getValue()));
                            }
                            topicLatestView.showList(articles);
                        } catch (Exception e) {
                            if (topicLatestView != null) {
                                topicLatestView.showFailure(e.getMessage(), 1996);
                            }
                            e.printStackTrace();
                        }
                    }
                });
    }

}
