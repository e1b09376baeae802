/*
 * Reloads the popup's replies from the first page when the list is pulled to refresh.
 */
package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SubcommentRefreshListener implements OnRefreshListener {
    public final SubcommentPopup popup;

    public SubcommentRefreshListener(SubcommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        final SubcommentOwnerActivity activity = popup.activity;
        // Clearing no-more-data lets a list that had ended page again, and resetting the page
        // makes the request ask for page 1.
        activity.subcommentRefresh.setNoMoreData(false);
        activity.commentPage = 1;
        activity.childCommentPresenter.getChildCommnetList(popup.commentId, activity.commentPage);
    }
}
