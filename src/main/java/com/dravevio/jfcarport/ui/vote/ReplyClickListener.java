/*
 * Handles a click on the reply-popup button: it opens the owning activity's comment dialog for the
 * popup's comment, with no target user name or user id.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;

public class ReplyClickListener implements View.OnClickListener {
    public final SubcommentDataCallback callback;
        public ReplyClickListener(SubcommentDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            callback.popup.activity.showCommentDialog("", "", 2, callback.popup.commentId);
        }
}
