/*
 * Publishes a photo-type article: submit packs its arguments into an ArticleRequest with media
 * type PHOTO. It sends the request through DataManager.setSubmitGraphics on an IO thread and
 * reports the outcome to the attached MessageCallback on the Android main thread. onCreate must
 * run before submit because it creates the manager. attachView supplies the view, and onDestory
 * clears it so a late response is dropped and does not reach a destroyed screen.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.MessageCallback;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.article.ArticleData;
import app.proto.enums.ProtoEnums;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe: 发布图文代码接入
 */
public class SubmitGraphicsPresenter implements Presenter {

    public DataManager manager;
    public MessageCallback submitGraphicsView;
    public Context context;


    public SubmitGraphicsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // The cast throws ClassCastException if the view does not implement MessageCallback.
        this.submitGraphicsView = (MessageCallback) view;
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
        submitGraphicsView = null;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    /**
     * Each string goes into the request unchanged, and protobuf builder setters throw
     * NullPointerException on null, so unused fields need empty strings rather than null. Success
     * reports the fixed text 成功 and does not read the response.
     */
    public void submit(String title, String content, String cover, String images, String video, String tag, String extra) {
        ArticleData.ArticleRequest.Builder builder = ArticleData.ArticleRequest.newBuilder();
        builder.setMediaType(ProtoEnums.MediaType.PHOTO);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setCover(cover);
        builder.setImages(images);
        builder.setVideo(video);
        builder.setTag(tag);
        builder.setExtra(extra);
        ArticleData.ArticleRequest article = builder.build();
        manager.setSubmitGraphics(article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String errorMsg, int code) {
                        // Both callbacks check the view because onDestory may have cleared it
                        // while the request was in flight.
                        if (submitGraphicsView != null) {
                            submitGraphicsView.onRequestFailed(errorMsg, code);
                        }
                    }

                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        if (submitGraphicsView != null) {
                            submitGraphicsView.onMessage("成功");
                        }
                    }
                });
    }

}
