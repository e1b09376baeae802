package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import f.y.a.a.a.j_2;
import f.y.a.a.e.d_2;

public class SubcommentRefreshListener implements d_2 {
    public final SubcommentPopup popup;

    public SubcommentRefreshListener(SubcommentPopup popup) {
        this.popup = popup;
    }

    /**
     * A refresh restarts from page 1 of the replies to this popup's comment.
     */
    @Override
    public void b(@NonNull j_2 refreshLayout) {
        final SubcommentOwnerActivity activity = popup.activity;
        activity.subcommentRefresh.h(false);
        activity.commentPage = 1;
        activity.childCommentPresenter.getChildCommnetList(popup.commentId, activity.commentPage);
    }
}
