/*
 * Publishes a reply comment under a parent comment and forwards the raw server response to a
 * ReportCallback view. onCreate must run first so that setCommnet has a DataManager. The request
 * runs on the RxJava io scheduler and completes on the Android main thread. The presenter neither
 * decodes nor stores anything from the response.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import proto.server.api.message.article.CommentData;
import proto.server.api.message.common.ProtoCommon;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;

public class ReplyCommentPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReportCallback uView;

    public ReplyCommentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException when the view is not a ReportCallback.
        uView = (ReportCallback) v;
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
        // Replies still in flight skip the view once this is null.
        uView = null;
    }

    /**
     * 回复评论
     */
    public void setCommnet(String parentId, String userId, String content, String userName) {

        CommentData.PubCommentRequest.Builder builder = CommentData.PubCommentRequest.newBuilder();
        // parentId links the reply to its comment, while userId and userName fill the to-user
        // fields. Each of the four strings must be non-null, since the protobuf setters throw
        // NullPointerException on null.
        builder.setParentId(parentId);
        builder.setContent(content);
        builder.setToUserId(userId);
        builder.setToUserName(userName);
        CommentData.PubCommentRequest request = builder.build();

        manager.setComment(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        if (uView != null) {
                            // The raw response is forwarded; the presenter adds nothing, such as
                            // the new comment, to any list.
                            uView.onReportLoaded(response);
                        }
                    }

                    @Override
                    public void error(String message, int code) {
                        if (uView != null) {
                            // Server failures pass their message and code through unchanged.
                            uView.onRequestFailed(message, code);
                        }
                    }
                });
    }

}
