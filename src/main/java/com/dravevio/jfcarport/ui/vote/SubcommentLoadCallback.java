package com.dravevio.jfcarport.ui.vote;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;

import proto.server.api.message.article.CommentData;
import app.ui.style.list.ProductListCallback;

import java.util.List;

/**
 * Receives each page of replies for the popup and rebinds the list and its click handlers. The
 * popup is a SubcommentPopup or its PK form, ReviewPopupCallback.
 */
public class SubcommentLoadCallback implements ProductListCallback {

    public final SubcommentPopup popup;
    public final AppCompatTextView allCommentView;

    public SubcommentLoadCallback(SubcommentPopup popup, AppCompatTextView allCommentView) {
        this.popup = popup;
        this.allCommentView = allCommentView;
    }

    @Override
    public void onProductListLoaded(List<CommentData.SubcommentInfo> commentApproveList) {
        // The replies collected so far: ten for each page asked for means more may follow; any
        // other count is taken as the last page.
        final SubcommentOwnerActivity activity = popup.activity;
        //底部刷新
        if (commentApproveList.size() != 10 * activity.commentPage) {
            activity.subcommentRefresh.finishLoadMoreWithNoMoreData();
        } else {
            activity.subcommentRefresh.setEnableLoadMore(true);
        }

        activity.subcommentRefresh.finishRefresh();
        activity.subcommentRefresh.finishLoadMore();
        // A new adapter is built from each response, which holds every page so far, and the click
        // listeners are attached again to it and to the all-comments view.
        activity.subcommentAdapter = new AllSubcommentApdter(R.layout.item_all_subcomment, commentApproveList);
        activity.subcommentRv.setAdapter(activity.subcommentAdapter);

        allCommentView.setOnClickListener(new AllSubcommentsClickListener(this));
        activity.subcommentAdapter.setOnItemClickListener(new SubcommentItemClickListener(this));
    }

    @Override
    public void onRequestFailed(String msg, int code) {
        if (popup.activity.commentPage > 1) {
            popup.activity.commentPage--;
        }
        popup.activity.subcommentRefresh.finishRefresh();
        popup.activity.subcommentRefresh.finishLoadMore();
        popup.activity.showError(code, msg);
    }
}
