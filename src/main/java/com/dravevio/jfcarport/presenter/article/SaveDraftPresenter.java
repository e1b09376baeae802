/*
 * Saves a photo-type article draft from seven strings and reports a fixed success message to a
 * MessageCallback view. onCreate must run before artDrafts, because it creates the DataManager.
 * The request runs on the RxJava io scheduler, and the result arrives on the Android main thread.
 * The response body is never read.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import proto.server.api.message.article.ArticleData;
import proto.server.api.message.common.ProtoCommon;
import app.proto.enums.ProtoEnums;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.MessageCallback;

public class SaveDraftPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public MessageCallback submitGraphicsView;

    public SaveDraftPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException when the view is not a MessageCallback.
        submitGraphicsView = (MessageCallback) v;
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
        // After this, neither the success message nor a failure reaches the view.
        submitGraphicsView = null;
    }

    /**
     * 图文草稿
     */
    public void artDrafts(String album,
                          String content,
                          String cover,
                          String category,
                          String tags,
                          String id,
                          String url) {
        ArticleData.ArticleRequest.Builder builder = ArticleData.ArticleRequest.newBuilder();
        // The media type is always PHOTO, whatever the arguments.
        builder.setMediaType(ProtoEnums.MediaType.PHOTO);
        // Parameters fill fields by position, not by their names. album goes to title, category to
        // images, tags to video, id to tag and url to extra, while content and cover match their
        // fields. A null argument makes its setter throw NullPointerException.
        builder.setTitle(album);
        builder.setContent(content);
        builder.setCover(cover);
        builder.setImages(category);
        builder.setVideo(tags);
        builder.setTag(id);
        builder.setExtra(url);

        ArticleData.ArticleRequest request = builder.build();
        manager.artDrafts(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        if (submitGraphicsView != null) {
                            // A fixed message string is sent, and nothing from the response
                            // reaches the view.
                            submitGraphicsView.onMessage("成功");
                        }
                    }

                    @Override
                    public void error(String message, int code) {
                        if (submitGraphicsView != null) {
                            // Server failures pass their message and code through unchanged.
                            submitGraphicsView.onRequestFailed(message, code);
                        }
                    }
                });
    }

}
