package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import f.y.a.a.a.j_2;
import f.y.a.a.e.d_2;

/**
 * Pull-to-refresh for the reply popup: resets the shared commentPage to 1 and requests that page
 * of replies to the popup's comment.
 */
public class SubcommentRefreshListener implements d_2 {
    public final SubcommentPopup popup;
        public SubcommentRefreshListener(SubcommentPopup popup) {
            this.popup = popup;
        }

        @Override
        public void b(@NonNull j_2 refreshLayout) {
            popup.activity.subcommentRefresh.h(false);
            popup.activity.commentPage = 1;
            popup.activity.childCommentPresenter.getChildCommnetList(popup.commentId, popup.activity.commentPage);
        }
}
