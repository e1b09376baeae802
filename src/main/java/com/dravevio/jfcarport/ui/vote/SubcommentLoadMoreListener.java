package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import f.y.a.a.a.j_2;
import f.y.a.a.e.b;

public class SubcommentLoadMoreListener implements b {

    public final SubcommentPopup popup;

    public SubcommentLoadMoreListener(SubcommentPopup popup) {
        this.popup = popup;
    }

    /**
     * Advances the shared page counter, then requests that page for the same root comment.
     */
    @Override
    public void a(@NonNull j_2 refreshLayout) {
        final SubcommentOwnerActivity activity = popup.activity;
        activity.commentPage++;
        activity.childCommentPresenter.getChildCommnetList(popup.commentId, activity.commentPage);
    }
}
