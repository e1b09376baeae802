package com.dravevio.jfcarport.ui.vote;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;

import proto.server.api.message.article.CommentData;
import app.ui.style.list.ProductListCallback;

import java.util.List;

/**
 * Handles one page of replies for the popup and rewires the reply actions on each load.
 */
public class SubcommentDataCallback implements ProductListCallback {
    public final SubcommentPopup popup;
            public final AppCompatTextView allCommentButton;

            public SubcommentDataCallback(SubcommentPopup popup, AppCompatTextView allCommentButton) {
                this.popup = popup;
                this.allCommentButton = allCommentButton;
            }

            @Override
            public void onProductListLoaded(List<CommentData.SubcommentInfo> commentInfos) {
                // Ten replies for each page asked for means more may follow; any other count is
                // treated as the last page.
                if (commentInfos.size() != 10 * popup.activity.commentPage) {
                    popup.activity.subcommentRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    popup.activity.subcommentRefresh.setEnableLoadMore(true);
                }
                popup.activity.subcommentRefresh.finishRefresh();
                popup.activity.subcommentRefresh.finishLoadMore();
                // A new adapter is built from the list, which holds every page so far, so each
                // load replaces the replies shown.
                popup.activity.subcommentAdapter = new AllSubcommentApdter(R.layout.item_all_subcomment, commentInfos);
                popup.activity.subcommentRv.setAdapter(popup.activity.subcommentAdapter);
                // The popup's comment button replies to the parent comment itself.
                allCommentButton.setOnClickListener(new ReplyClickListener(this));
                popup.activity.subcommentAdapter.setOnItemClickListener(new SubcommentItemClickListener(this));
            }

            @Override
            public void onRequestFailed(String message, int errCode) {
                popup.activity.subcommentRefresh.finishRefresh();
                popup.activity.subcommentRefresh.finishLoadMore();
                popup.activity.handleError(errCode, message);
            }
}
