/*
 * Loads the next page of replies for the popup's root comment when the popup list is pulled up,
 * advancing the page counter held on the activity, which ChildRefreshListener resets to 1.
 */
package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import com.dravevio.jfcarport.presenter.article.ChildCommentListPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class ChildLoadMoreListener implements OnLoadMoreListener {

    public final ReviewPopupCallback popup;

    public ChildLoadMoreListener(ReviewPopupCallback popup) {
        this.popup = popup;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        popup.activity.commentPage++;
        ChildCommentListPresenter childCommentPresenter = popup.activity.childCommentPresenter;
        childCommentPresenter.getChildCommnetList(popup.commentId, popup.activity.commentPage);
    }
}
