/*
 * Opens the comment dialog as a reply to the popup's root comment, with no target user and request
 * code 2.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;

public class SubcommentReplyClickListener implements View.OnClickListener {

    public final SubcommentLoadCallback loadCallback;

    public SubcommentReplyClickListener(SubcommentLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClick(View v) {
        loadCallback.popup.activity.showCommentDialog("", "", 2, loadCallback.popup.commentId);
    }
}
