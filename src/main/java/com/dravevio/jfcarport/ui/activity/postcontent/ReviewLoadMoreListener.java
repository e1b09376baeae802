/*
 * Loads the next page of replies in the popup. It raises the activity's shared subcommentPage and
 * asks for that page of the popup's comment; SubcommentLoadCallback lowers the page again if the
 * request fails.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class ReviewLoadMoreListener implements OnLoadMoreListener {
    public final SubcommentPopupBinder binder;

    public ReviewLoadMoreListener(SubcommentPopupBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        binder.activity.subcommentPage++;
        binder.activity.childCommentPresenter.getChildCommnetList(binder.commentId, binder.activity.subcommentPage);
    }
}
