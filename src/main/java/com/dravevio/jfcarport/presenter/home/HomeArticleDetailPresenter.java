/*
 * Requests one article's detail by id and shows it on a DetailView. The id is wrapped in an
 * ArticleDetailRequest and sent through DataManager, which onCreate must create first. The first
 * data element of the reply is parsed as an ArtProto.DetailItem. Both server errors and parse
 * failures end in showFailure, and onDestory clears the view so later replies do nothing.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.list.view.DetailView;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.article.ArticleDetailData;
import app.proto.api.model.article.ArtProto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeArticleDetailPresenter implements Presenter {
    public Context context;
    public DetailView homeArticleDetailView;
    public DataManager manager;

    public HomeArticleDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        homeArticleDetailView = (DetailView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        homeArticleDetailView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * uid is copied into the request's id field unchanged; the call runs on the IO scheduler and
     * reports back on the main thread.
     */
    public void getArticleDetail(String uid) {
        ArticleDetailData.ArticleDetailRequest.Builder builder = ArticleDetailData.ArticleDetailRequest.newBuilder();
        builder.setId(uid);
        ArticleDetailData.ArticleDetailRequest request = builder.build();
        manager.getArticleDetail(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void error(String msg, int code) {
                if (homeArticleDetailView != null) {
                    homeArticleDetailView.showFailure(msg, code);
                }
            }

            @Override
            public void success(ProtoCommon.ProtoResponse response) {
                try {
                    // Only element 0 is used. An empty data list throws IndexOutOfBoundsException
                    // and undecodable bytes throw InvalidProtocolBufferException; both are caught
                    // below.
                    ArtProto.DetailItem imageItem = ArtProto.DetailItem.parseFrom(response.getData(0).getValue());
                    if (homeArticleDetailView != null) {
                        homeArticleDetailView.showDetail(imageItem);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (homeArticleDetailView != null) {
                        // Unlike the list presenters, the failure text here is e.toString(), so it
                        // includes the exception's class name as well as its message.
                        homeArticleDetailView.showFailure(e.toString(), 1996);
                    }
                }
            }
        });
    }
}
