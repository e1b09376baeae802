package com.dravevio.jfcarport.ui.vote;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SubcommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SubcommentLoadCallback loadCallback;
    public final SubcommentDataCallback callback;

    public SubcommentItemClickListener(SubcommentLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        this.callback = null;
    }

    public SubcommentItemClickListener(SubcommentDataCallback callback) {
        this.loadCallback = null;
        this.callback = callback;
    }

    /**
     * Replies to the tapped reply's author. The new comment is filed under that reply's root
     * comment id, using loadType 2 as the popup's reply button does, and position indexes the
     * adapter's current data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final SubcommentOwnerActivity activity = (loadCallback != null ? loadCallback.popup : callback.popup).activity;
        String replyId = activity.subcommentAdapter.getData().get(position).getCommUser().getUserId();
        String replyName = activity.subcommentAdapter.getData().get(position).getCommUser().getUserName();
        String commentId = activity.subcommentAdapter.getData().get(position).getRootCommentId();
        activity.showCommentDialog(replyId, replyName, 2, commentId);
    }
}
