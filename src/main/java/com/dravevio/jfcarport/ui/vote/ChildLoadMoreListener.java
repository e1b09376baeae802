package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import com.dravevio.jfcarport.presenter.article.ChildCommentListPresenter;

import f.y.a.a.a.j_2;
import f.y.a.a.e.b;

/**
 * Requests the next page of replies for the popup's comment. The page counter lives on the
 * activity and is shared with ChildRefreshListener.
 */
public class ChildLoadMoreListener implements b {

    public final ReviewPopupCallback popup;

    public ChildLoadMoreListener(ReviewPopupCallback popup) {
        this.popup = popup;
    }

    @Override
    public void a(@NonNull j_2 refreshLayout) {
        popup.activity.commentPage++;
        ChildCommentListPresenter childCommentPresenter = popup.activity.childCommentPresenter;
        childCommentPresenter.getChildCommnetList(popup.commentId, popup.activity.commentPage);
    }
}
