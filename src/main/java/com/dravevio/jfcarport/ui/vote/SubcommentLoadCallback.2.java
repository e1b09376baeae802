package com.dravevio.jfcarport.ui.vote;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;

import proto.server.api.message.article.CommentData;
import app.ui.style.list.ProductListCallback;

import java.util.List;

/**
 * Shows a loaded page of replies in the popup and wires up reply taps.
 */
public class SubcommentLoadCallback implements ProductListCallback {

    public final ReviewPopupCallback popup;
    public final AppCompatTextView allCommentView;

    public SubcommentLoadCallback(ReviewPopupCallback popup, AppCompatTextView allCommentView) {
        this.popup = popup;
        this.allCommentView = allCommentView;
    }

    @Override
    public void onProductListLoaded(List<CommentData.SubcommentInfo> result) {
        // Exactly 10 replies is taken as a possibly full page, and any other size takes the other
        // branch.
        if (result.size() != 10) {
            popup.activity.subcommentRefresh.c();
        } else {
            popup.activity.subcommentRefresh.f(true);
        }

        popup.activity.subcommentRefresh.d();
        popup.activity.subcommentRefresh.b();

        // A new adapter is built for each result, so the item listener is attached again right
        // after.
        popup.activity.subcommentAdapter = new AllSubcommentApdter(R.layout.item_all_subcomment, result);
        popup.activity.subcommentRecycler.setAdapter(popup.activity.subcommentAdapter);

        // Rebound on each load to reply to the popup's root comment.
        allCommentView.setOnClickListener(new SubcommentReplyClickListener(this));

        popup.activity.subcommentAdapter.setOnItemClickListener(new SubcommentItemClickListener(this));

    }

    @Override
    public void onRequestFailed(String message, int error) {
        popup.activity.subcommentRefresh.d();
        popup.activity.subcommentRefresh.b();
        popup.activity.showError(error, message);
    }
}
