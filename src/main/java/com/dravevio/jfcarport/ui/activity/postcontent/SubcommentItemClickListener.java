/*
 * Handles a tap on one reply in the popup. Guests go to login; signed-in users get the comment
 * dialog with the tapped reply's author as the reply target, its root comment id and the value 2.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.user.LoginUserBean;

public class SubcommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SubcommentLoadCallback loadCallback;

    public SubcommentItemClickListener(SubcommentLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!LoginUserBean.getInstance().isLogin()) {
            loadCallback.binder.activity.goToLogin();
            return;
        }
        // Reads from the adapter current at click time, which SubcommentLoadCallback replaces on
        // each result, so the position matches the list on screen.
        String replyUserId = loadCallback.binder.activity.subcommentAdapter.getData().get(position).getCommUser().getUserId();
        String replyUserName = loadCallback.binder.activity.subcommentAdapter.getData().get(position).getCommUser().getUserName();
        String replyCommentId = loadCallback.binder.activity.subcommentAdapter.getData().get(position).getRootCommentId();
        loadCallback.binder.activity.showCommentDialog(replyUserId, replyUserName, 2, replyCommentId);
    }
}
