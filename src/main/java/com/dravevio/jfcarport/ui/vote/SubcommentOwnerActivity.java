package com.dravevio.jfcarport.ui.vote;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.apdter.AllSubcommentApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.article.ChildCommentListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base of the detail screens that open the replies popup (SubcommentPopup, ReviewPopupCallback).
 * The popup stores its list views here, and its listeners and callbacks reach them through the
 * activity, so the most recently opened popup owns them.
 */
public abstract class SubcommentOwnerActivity extends MyActivity {
    public ChildCommentListPresenter childCommentPresenter = new ChildCommentListPresenter(getActivity());
    public AllSubcommentApdter subcommentAdapter;
    public SmartRefreshLayout subcommentRefresh;
    public RecyclerView subcommentRv;
    /**
     * Page counter for the reply popup's list. It is kept apart from page, which pages the
     * top-level comments. Refresh resets it to 1 and load-more advances it.
     */
    public int commentPage = 1;

    public abstract void showCommentDialog(String userId, String userName, int loadType, String commentId);
}
