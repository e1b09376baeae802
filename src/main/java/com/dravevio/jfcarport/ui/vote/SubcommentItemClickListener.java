package com.dravevio.jfcarport.ui.vote;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SubcommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SubcommentLoadCallback loadCallback;

    public SubcommentItemClickListener(SubcommentLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Replies to the tapped reply's author. The new comment is filed under that reply's root
     * comment id, and position indexes the adapter's current data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ImageVoteDetailActivity activity = loadCallback.popup.activity;
        String replyId = activity.subcommentAdapter.getData().get(position).getCommUser().getUserId();
        String replyName = activity.subcommentAdapter.getData().get(position).getCommUser().getUserName();
        String commentId = activity.subcommentAdapter.getData().get(position).getRootCommentId();
        activity.showCommentDialog(replyId, replyName, 2, commentId);
    }
}
