/*
 * Opens the comment dialog to reply to the root comment of the replies popup that the load
 * callback belongs to, with no reply user, using dialog type 2.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;

public class AllSubcommentsClickListener implements View.OnClickListener {

    public final SubcommentLoadCallback loadCallback;

    public AllSubcommentsClickListener(SubcommentLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClick(View v) {
        final SubcommentPopup popup = loadCallback.popup;
        popup.activity.showCommentDialog("", "", 2, popup.commentId);
    }
}
