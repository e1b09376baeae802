/*
 * Fetches one page of comments for a given id and passes the decoded CommentData.CommentPage to a
 * DetailResultCallback view. onCreate must come first to create the DataManager that getAllComment
 * uses. The request runs on the RxJava io scheduler, and the result is handled on the Android main
 * thread. Unlike ChildCommentListPresenter, this presenter accumulates nothing. Each response is
 * decoded from its first data entry and forwarded as a page object of its own.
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
import app.ui.style.list.DetailResultCallback;

import com.google.protobuf.Any;

public class CommentListAllPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public DetailResultCallback listAllView;

    public CommentListAllPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException when the view is not a DetailResultCallback.
        listAllView = (DetailResultCallback) v;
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
        // Responses arriving after this find no view and are dropped.
        listAllView = null;
    }

    /**
     * 评论集合
     *
     */
    public void getAllComment(String detailId, int page) {

        // Ten comments per page; the caller's page number is sent unchanged.
        ProtoCommon.PageRequest.Builder pageInfo = ProtoCommon.PageRequest.newBuilder();
        pageInfo.setPageSize(10);
        pageInfo.setPageNo(page);
        ProtoCommon.PageRequest p = pageInfo.build();

        CommentData.CommentListAllRequest.Builder builder = CommentData.CommentListAllRequest.newBuilder();
        // detailId fills the comment id field of CommentListAllRequest.
        builder.setCommentId(detailId);
        builder.setPageInfo(p);
        CommentData.CommentListAllRequest request = builder.build();


        manager.getCommentListAll(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        try {
                            // Only the first data entry is decoded; an empty data list throws
                            // here, and the catch below reports it.
                            Any decode = response.getData(0);

                            CommentData.CommentPage mcBean = CommentData.CommentPage.parseFrom(decode.getValue());
                            if(listAllView != null){
                                listAllView.onDetailResultLoaded(mcBean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if(listAllView != null){
                                // The fixed code 1996 and the exception's toString text are sent
                                // in place of a server code.
                                listAllView.onRequestFailed(e.toString(), 1996);
                            }
                        }
                    }

                    @Override
                    public void error(String message, int code) {
                        if(listAllView != null){
                            listAllView.onRequestFailed(message, code);
                        }
                    }
                });
    }

}
