/*
 * Restarts the popup's reply list from page 1 when it is pulled down, using the same page counter
 * on the activity that ChildLoadMoreListener increments.
 */
package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import com.dravevio.jfcarport.presenter.article.ChildCommentListPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ChildRefreshListener implements OnRefreshListener {

    public final ReviewPopupCallback popup;

    public ChildRefreshListener(ReviewPopupCallback popup) {
        this.popup = popup;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state so pulling up can load further pages again after this
        // reload.
        popup.activity.subcommentRefresh.setNoMoreData(false);
        popup.activity.commentPage = 1;
        ChildCommentListPresenter childCommentPresenter = popup.activity.childCommentPresenter;
        childCommentPresenter.getChildCommnetList(popup.commentId, popup.activity.commentPage);
    }
}
