/*
 * Loads the child comments of one comment, ten per page, and hands the accumulated list to a
 * ProductListCallback view. onCreate must run before getChildCommnetList, because it creates the
 * DataManager. Each request runs on the RxJava io scheduler, and its response is handled on the
 * Android main thread. There page 1 resets rootCommentList, and every returned SubcommentInfo is
 * appended. The caller chooses the page number, since the presenter keeps no page counter of its
 * own. Failures go to onRequestFailed, and once onDestory has run no callback reaches the view.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import com.google.protobuf.Any;
import proto.server.api.message.article.CommentData;
import proto.server.api.message.common.ProtoCommon;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ProductListCallback;

import java.util.ArrayList;
import java.util.List;

public class ChildCommentListPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ProductListCallback childCommentListView;
    /**
     * Pages accumulate here: after two full pages the view receives all 20 items, the whole list
     * each time rather than only the new page. Page 1, asked for by a refresh or for another
     * comment, starts the list again.
     */
    public List<CommentData.SubcommentInfo> rootCommentList = new ArrayList<>();

    public ChildCommentListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException when the view is not a ProductListCallback.
        childCommentListView = (ProductListCallback) v;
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
        // Late responses see null here and leave the view alone, though successful ones still
        // update rootCommentList.
        childCommentListView = null;
    }

    /**
     * 子评论集合
     *
     */
    public void getChildCommnetList(String detailId, int page) {
        // Page size is fixed at 10, and page is sent as given, with no check for zero or negative
        // values.
        ProtoCommon.PageRequest.Builder pageInfo = ProtoCommon.PageRequest.newBuilder();
        pageInfo.setPageSize(10);
        pageInfo.setPageNo(page);

        ProtoCommon.PageRequest ppageInfo = pageInfo.build();
        CommentData.ChildCommentListRequest.Builder builder = CommentData.ChildCommentListRequest.newBuilder();
        builder.setPageInfo(ppageInfo);
        // detailId is the id of the comment whose children are requested.
        builder.setCommentId(detailId);
        CommentData.ChildCommentListRequest request = builder.build();


        manager.getChildCommentList(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        List<Any> dataList = response.getDataList();
                        // The clear happens before parsing. A page-1 response that fails to parse
                        // therefore leaves the list empty, or holding only the entries parsed
                        // before the failure, instead of the old items.
                        if (page == 1) {
                            rootCommentList.clear();
                        }
                        try {
                            // Nothing removes duplicates. For example, 10 items from page 1
                            // followed by a 5-item page 2 requested twice gives 20 entries, with
                            // those 5 appearing twice.
                            for (int i = 0; i < dataList.size(); i++) {
                                CommentData.SubcommentInfo resultItem = CommentData.SubcommentInfo.parseFrom(dataList.get(i).getValue());
                                rootCommentList.add(resultItem);
                            }
                            if (childCommentListView != null) {
                                // The same list object is passed for every page, so the view holds
                                // a list that later appends and clears change.
                                childCommentListView.onProductListLoaded(rootCommentList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (childCommentListView != null) {
                                // Parse failures are reported with the fixed code 1996; getMessage
                                // may be null.
                                childCommentListView.onRequestFailed(e.getMessage(), 1996);
                            }
                        }
                    }

                    @Override
                    public void error(String message, int code) {
                        if(childCommentListView != null){
                            childCommentListView.onRequestFailed(message, code);
                        }
                    }
                });
    }
}
