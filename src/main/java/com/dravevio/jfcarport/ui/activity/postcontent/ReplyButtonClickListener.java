/*
 * Handles the reply button in a comment's reply popup. Guests are sent to login; signed-in users
 * get the comment dialog aimed at the popup's comment, with no reply user and the value 2.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.view.View;

import app.user.LoginUserBean;

public class ReplyButtonClickListener implements View.OnClickListener {
    public final SubcommentLoadCallback loadCallback;

    public ReplyButtonClickListener(SubcommentLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClick(View v) {
        if (!LoginUserBean.getInstance().isLogin()) {
            loadCallback.binder.activity.goToLogin();
            return;
        }
        loadCallback.binder.activity.showCommentDialog("", "", 2,
                loadCallback.binder.commentId);
    }
}
