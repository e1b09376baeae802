/*
 * Reloads the popup's replies from the start. It clears the no-more-data state so load-more works
 * again after the end was reached, resets the shared subcommentPage to 1, and requests page 1 for
 * the popup's comment.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReviewRefreshListener implements OnRefreshListener {
    public final SubcommentPopupBinder binder;

    public ReviewRefreshListener(SubcommentPopupBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        binder.activity.subcommentRefresh.setNoMoreData(false);
        binder.activity.subcommentPage = 1;
        binder.activity.childCommentPresenter.getChildCommnetList(binder.commentId, binder.activity.subcommentPage);
    }
}
