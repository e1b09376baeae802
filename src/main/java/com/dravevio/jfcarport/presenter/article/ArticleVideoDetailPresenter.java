/*
 * Fetches one article's detail by id and hands the decoded item to an attached PartCallback view.
 * The host calls attachView and onCreate before getArticleDetail, because the request goes through
 * the DataManager that onCreate builds. The call runs on the RxJava io scheduler, and its result
 * is delivered on the Android main thread. There the first entry of the response data is parsed as
 * ArtProto.DetailItem. Server errors and local parse failures both end in onRequestFailed, and
 * once onDestory has run neither path reaches the view.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.proto.api.model.article.ArtProto;
import proto.server.api.message.article.ArticleDetailData;
import proto.server.api.message.common.ProtoCommon;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.PartCallback;

import com.google.protobuf.Any;

public class ArticleVideoDetailPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public PartCallback articleVideoDetailView;

    public ArticleVideoDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // The cast throws ClassCastException if the attached view does not implement PartCallback.
        articleVideoDetailView = (PartCallback) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // Until this runs, manager is null, so getArticleDetail would throw a
        // NullPointerException.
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
        // Responses still in flight check this field, so clearing it keeps them from calling a
        // destroyed view.
        articleVideoDetailView = null;
    }

    /**
     * 获取文章详情
     */
    public void getArticleDetail(String detailId) {
        ArticleDetailData.ArticleDetailRequest.Builder builder = ArticleDetailData.ArticleDetailRequest.newBuilder();
        builder.setId(detailId);
        ArticleDetailData.ArticleDetailRequest request = builder.build();

        manager.getArticleDetail(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        try {

                            // Only the first data entry is read; an empty data list makes getData
                            // throw, and the catch below reports it.
                            Any decode = response.getData(0);

                            ArtProto.DetailItem mcBean = ArtProto.DetailItem.parseFrom(decode.getValue());
                            if(articleVideoDetailView != null){
                                articleVideoDetailView.onPartLoaded(mcBean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            //失败
                            if(articleVideoDetailView != null){
                                // Local failures are reported with the fixed code 1996 and the
                                // exception's toString text in place of a server code.
                                articleVideoDetailView.onRequestFailed(e.toString(), 1996);
                            }
                        }
                    }

                    @Override
                    public void error(String message,int code) {
                        if(articleVideoDetailView != null){
                            articleVideoDetailView.onRequestFailed(message, code);
                        }
                    }
                });
    }

}
