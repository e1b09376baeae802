package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import com.dravevio.jfcarport.presenter.article.ChildCommentListPresenter;

import f.y.a.a.a.j_2;
import f.y.a.a.e.d_2;

/**
 * Resets the shared commentPage to 1 and requests the first page of replies for the popup's
 * comment.
 */
public class ChildRefreshListener implements d_2 {

    public final ReviewPopupCallback popup;

    public ChildRefreshListener(ReviewPopupCallback popup) {
        this.popup = popup;
    }

    @Override
    public void b(@NonNull j_2 refreshLayout) {
        popup.activity.subcommentRefresh.h(false);
        popup.activity.commentPage = 1;
        ChildCommentListPresenter childCommentPresenter = popup.activity.childCommentPresenter;
        childCommentPresenter.getChildCommnetList(popup.commentId, popup.activity.commentPage);
    }
}
