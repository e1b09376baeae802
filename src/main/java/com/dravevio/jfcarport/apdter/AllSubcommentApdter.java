/*
 * Binds a flat list of SubcommentInfo replies. Each row gets a circle-cropped avatar, the author
 * name, the reply text, a month-day date and the name of the user being replied to. The reply-to
 * line is hidden when that user has no id.
 */
package com.dravevio.jfcarport.apdter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.util2.DateUtils2;
import proto.server.api.message.article.CommentData;

import java.util.List;

/**
 * @ClassName: AllSubcommentApdter
 */
public class AllSubcommentApdter extends BaseQuickAdapter<CommentData.SubcommentInfo, BaseViewHolder> {

    public AllSubcommentApdter(int layoutResId, @Nullable List<CommentData.SubcommentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentData.SubcommentInfo item) {
        AppCompatImageView headImg = helper.getView(R.id.subcomment_img);
        Glide.with(mContext)
                .load(item.getCommUser().getHeadPic())
                .circleCrop()
                .into(headImg);

        LinearLayout linearLayout = helper.getView(R.id.subcomment_reply);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the reply-to layout; any
        // other id shows it.
        linearLayout.setVisibility(TextUtils.isEmpty(item.getReplyUser().getUserId()) ? View.GONE : View.VISIBLE);

        // The formatted month-day date is written into the like_secondary view, and the reply
        // target's name goes into comment_huifu_name.
        helper.setText(R.id.subcomment_name, item.getCommUser().getUserName())
                .setText(R.id.comment_comment, item.getContent())
                .setText(R.id.like_secondary, DateUtils2.formatMillis(item.getTimestamp(), DateUtils2.monthDayFormat))
                .setText(R.id.comment_huifu_name, item.getReplyUser().getUserName());
    }
}
