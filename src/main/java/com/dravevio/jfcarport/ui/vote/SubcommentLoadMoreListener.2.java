package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import f.y.a.a.a.j_2;
import f.y.a.a.e.b;

/**
 * Load-more for the reply popup. The page is advanced before the request, so the first call after
 * a refresh asks for page 2.
 */
public class SubcommentLoadMoreListener implements b {
    public final SubcommentPopup popup;
        public SubcommentLoadMoreListener(SubcommentPopup popup) {
            this.popup = popup;
        }

        @Override
        public void a(@NonNull j_2 refreshLayout) {
            popup.activity.commentPage++;
            popup.activity.childCommentPresenter.getChildCommnetList(popup.commentId, popup.activity.commentPage);
        }
}
