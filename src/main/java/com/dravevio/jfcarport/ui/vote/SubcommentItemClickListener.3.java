package com.dravevio.jfcarport.ui.vote;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import proto.server.api.message.article.CommentData;

/**
 * Tapping a reply answers that reply's author. The new comment is filed under the reply's root
 * comment id, using loadType 2 as ReplyClickListener does.
 */
public class SubcommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SubcommentDataCallback callback;
                public SubcommentItemClickListener(SubcommentDataCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String userId = ((CommentData.SubcommentInfo) callback.popup.activity.subcommentAdapter.getData().get(position)).getCommUser().getUserId();
                    String userName = ((CommentData.SubcommentInfo) callback.popup.activity.subcommentAdapter.getData().get(position)).getCommUser().getUserName();
                    String parentCommentId = ((CommentData.SubcommentInfo) callback.popup.activity.subcommentAdapter.getData().get(position)).getRootCommentId();
                    callback.popup.activity.showCommentDialog(userId, userName, 2, parentCommentId);
                }
}
