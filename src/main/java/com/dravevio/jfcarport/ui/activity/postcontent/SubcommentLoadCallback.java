package com.dravevio.jfcarport.ui.activity.postcontent;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;

import app.ui.style.list.ProductListCallback;
import proto.server.api.message.article.CommentData;

import java.util.List;

/**
 * Handles one page of replies for the popup and wires its reply button and item taps.
 */
public class SubcommentLoadCallback implements ProductListCallback {
    public final SubcommentPopupBinder binder;
    public final AppCompatTextView allCommentView;

    public SubcommentLoadCallback(SubcommentPopupBinder binder, AppCompatTextView allCommentView) {
        this.binder = binder;
        this.allCommentView = allCommentView;
    }

    @Override
    public void onProductListLoaded(List<CommentData.SubcommentInfo> list) {
        // The list holds every page so far: ten replies for each page asked for means more may
        // follow.
        if (list.size() != 10 * binder.activity.subcommentPage) {
            binder.activity.subcommentRefresh.finishLoadMoreWithNoMoreData();
        } else {
            binder.activity.subcommentRefresh.setEnableLoadMore(true);
        }
        binder.activity.subcommentRefresh.finishRefresh();
        binder.activity.subcommentRefresh.finishLoadMore();
        // Each result gets a new adapter built from the returned list. The click listeners are
        // then set again on it.
        binder.activity.subcommentAdapter = new AllSubcommentApdter(R.layout.item_all_subcomment, list);
        binder.activity.subcommentRv.setAdapter(binder.activity.subcommentAdapter);
        allCommentView.setOnClickListener(new ReplyButtonClickListener(this));
        binder.activity.subcommentAdapter.setOnItemClickListener(new SubcommentItemClickListener(this));
    }

    @Override
    public void onRequestFailed(String msg, int errCode) {
        if (binder.activity.subcommentPage > 1) {
            binder.activity.subcommentPage--;
        }
        binder.activity.subcommentRefresh.finishRefresh();
        binder.activity.subcommentRefresh.finishLoadMore();
        binder.activity.showError(errCode, msg);
    }
}
