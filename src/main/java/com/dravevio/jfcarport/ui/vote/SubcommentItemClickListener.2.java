package com.dravevio.jfcarport.ui.vote;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Replies to the tapped subcomment's author, with the author's name as hint. The reply is filed
 * under that item's root comment id.
 */
public class SubcommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SubcommentLoadCallback loadCallback;

    public SubcommentItemClickListener(SubcommentLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String targetUserId = loadCallback.popup.activity.subcommentAdapter.getData().get(position).getCommUser().getUserId();
        String targetUserName = loadCallback.popup.activity.subcommentAdapter.getData().get(position).getCommUser().getUserName();
        String commentId1 = loadCallback.popup.activity.subcommentAdapter.getData().get(position).getRootCommentId();
        loadCallback.popup.activity.showCommentDialog(targetUserId, targetUserName, 2, commentId1);
    }
}
