/*
 * Requests the next page of the popup's root comment replies when the replies list is pulled for
 * more.
 */
package com.dravevio.jfcarport.ui.vote;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SubcommentLoadMoreListener implements OnLoadMoreListener {

    public final SubcommentPopup popup;

    public SubcommentLoadMoreListener(SubcommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        final SubcommentOwnerActivity activity = popup.activity;
        // The page is raised before the request; SubcommentLoadCallback.onRequestFailed lowers it
        // again on failure.
        activity.commentPage++;
        activity.childCommentPresenter.getChildCommnetList(popup.commentId, activity.commentPage);
    }
}
