package com.dravevio.jfcarport.ui.activity.postcontent;

import androidx.annotation.NonNull;

import f.y.a.a.a.j_2;
import f.y.a.a.e.b;

/**
 * Load-more in the reply popup asks for the next page of replies to binder.commentId.
 */
public class ReviewLoadMoreListener implements b {
    public final SubcommentPopupBinder binder;

    public ReviewLoadMoreListener(SubcommentPopupBinder binder) {
        this.binder = binder;
    }

    @Override
    public void a(@NonNull j_2 refreshLayout) {
        binder.activity.subcommentPage++;
        binder.activity.childCommentPresenter.getChildCommnetList(binder.commentId, binder.activity.subcommentPage);
    }
}
