package com.dravevio.jfcarport.ui.activity.postcontent;

import androidx.annotation.NonNull;

import f.y.a.a.a.j_2;
import f.y.a.a.e.d_2;

/**
 * Pull-to-refresh in the reply popup restarts at page 1 of the replies to binder.commentId.
 */
public class ReviewRefreshListener implements d_2 {
    public final SubcommentPopupBinder binder;

    public ReviewRefreshListener(SubcommentPopupBinder binder) {
        this.binder = binder;
    }

    @Override
    public void b(@NonNull j_2 refreshLayout) {
        binder.activity.subcommentRefresh.h(false);
        binder.activity.subcommentPage = 1;
        binder.activity.childCommentPresenter.getChildCommnetList(binder.commentId, binder.activity.subcommentPage);
    }
}
