/*
 * Renders a two-level comment thread. Each CommentInfo row shows the parent comment's avatar,
 * name, text, month-day date, like count and liked icon, then inflates one item_subcomment view
 * for each entry in childList into the subcomment container. Taps on see_all_replies_tv and like
 * are routed through the base adapter's child click handling. Taps on a nested reply's body or
 * like button call replyListener or likeListener instead. Those fields are read only when a tap
 * happens, so the listeners can be set before or after binding.
 */
package com.dravevio.jfcarport.apdter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.CommentInfo;

import app.input.OnItemClickListener;
import app.util.AppNavigator;
import app.util2.DateUtils2;
import app.util2.ResourceUtils;

import java.util.List;

/**
 * @ClassName: AllCommentsApdter
 */
public class AllCommentsApdter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {
    /**
     * Called when a nested reply's body is tapped, with the tapped view, the reply's index in
     * childList and the parent row's adapter position; while null, such taps do nothing.
     */
    public app.input.OnItemClickListener replyListener;
    /**
     * Takes the same arguments as replyListener, but is fired from a nested reply's like_secondary
     * view.
     */
    public app.input.OnItemClickListener likeListener;

    public AllCommentsApdter(int layoutResId, @Nullable List<CommentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentInfo item) {
        AppCompatImageView headImg = helper.getView(R.id.comment_img);
        AppCompatTextView seeAllRepliesTv = helper.getView(R.id.see_all_replies_tv);
        /**
         * 第一层回复布局
         */
        LinearLayout subcommentLayout = helper.getView(R.id.subcomment);
        // These two ids are registered with the base adapter, so their taps go to its item child
        // click listener rather than to the two listener fields.
        helper.addOnClickListener(R.id.see_all_replies_tv);
        helper.addOnClickListener(R.id.like);
        final AppCompatTextView like = helper.getView(R.id.like);
        like.setText(item.parent.getPoints() + "");
        // Flag "Y" picks the filled like icon, and any other value, null included, picks the
        // outline icon. setBounds is required because setCompoundDrawables draws only within the
        // drawable's bounds, which start out empty.
        if ("Y".equals(item.parent.getFlag())) {
            Drawable drawable = ResourceUtils.getResources2().getDrawable(R.mipmap.comment_carefully_yes_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            like.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ResourceUtils.getResources2().getDrawable(R.mipmap.comment_carefully_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            like.setCompoundDrawables(drawable, null, null, null);
        }
        Glide.with(mContext).load(item.parent.getCommUser().getHeadPic()).apply(AppNavigator.circleHeadOptions).into(headImg);

        helper.setText(R.id.comment_name, item.parent.getCommUser().getUserName())
                .setText(R.id.comment, item.parent.getContent())
                .setText(R.id.comment_time, DateUtils2.formatMillis(item.parent.getTimestamp(), DateUtils2.monthDayFormat));
        // Row views are recycled, so replies added for a previously bound item must be removed
        // first; without this, nested replies would pile up across binds.
        subcommentLayout.removeAllViews();
        if (item.childList.size() > 0) {
            for (int i = 0; i < item.childList.size(); i++) {
                // A new view is inflated for every reply on every bind, so a row with five replies
                // costs five inflations each time it is bound.
                View inflate = View.inflate(mContext, R.layout.item_subcomment, null);
                /**
                 * 第二层回复布局   选择回复 那个人支隐藏
                 */
                LinearLayout whetherToReply = inflate.findViewById(R.id.whether_to_reply);
                // The reply-to section is hidden when the reply user's id is null or empty and
                // shown otherwise.
                whetherToReply.setVisibility(TextUtils.isEmpty(item.childList.get(i).getReplyUser().getUserId()) ? View.GONE : View.VISIBLE);
                /**
                 * 二级评论的回复
                 */
                ConstraintLayout constraintLayout = inflate.findViewById(R.id.comment_layout);
                // A final copy of the loop counter is needed for the anonymous listeners to
                // capture; the adapter position is read at tap time, so it stays current if the
                // row moves after binding.
                final int index = i;
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (replyListener != null) {
                            replyListener.onItemClick(constraintLayout, index, helper.getAdapterPosition());
                        }
                    }
                });
                /**
                 * 二级评论的点赞
                 */
                final AppCompatTextView likeSecondary = inflate.findViewById(R.id.like_secondary);
                likeSecondary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (likeListener != null) {
                            likeListener.onItemClick(likeSecondary, index, helper.getAdapterPosition());
                        }
                    }
                });
                likeSecondary.setText(item.childList.get(i).getPoints() + "");
                // Same icon rule as the parent comment: "Y" gives the filled icon, anything else
                // gives the outline one.
                if ("Y".equals(item.childList.get(i).getFlag())) {
                    Drawable drawable = ResourceUtils.getResources2().getDrawable(R.mipmap.comment_carefully_yes_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    likeSecondary.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = ResourceUtils.getResources2().getDrawable(R.mipmap.comment_carefully_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    likeSecondary.setCompoundDrawables(drawable, null, null, null);
                }
                /**
                 * 回复人
                 */
                TextView subcommentName = inflate.findViewById(R.id.comment_huifu_name);
                subcommentName.setText(item.childList.get(i).getReplyUser().getUserName());
                /**
                 * 二级楼主
                 */
                AppCompatTextView commentSecondaryName = inflate.findViewById(R.id.comment_secondary_name);
                commentSecondaryName.setText(item.childList.get(i).getCommUser().getUserName());
                AppCompatImageView commentSecondaryImg = inflate.findViewById(R.id.comment_secondary_img);
                /**
                 * 二级评论的内容
                 */
                AppCompatTextView commentSecondary = inflate.findViewById(R.id.comment_secondary);
                commentSecondary.setText(item.childList.get(i).getContent());
                /**
                 * 二级评论时间
                 */
                AppCompatTextView commentSecondaryTime = inflate.findViewById(R.id.comment_secondary_time);
                commentSecondaryTime.setText(DateUtils2.formatMillis(item.childList.get(i).getTimestamp(), DateUtils2.monthDayFormat));

                Glide.with(mContext).load(item.childList.get(i).getCommUser().getHeadPic()).apply(AppNavigator.circleHeadOptions).into(commentSecondaryImg);
                subcommentLayout.addView(inflate);
            }
        }

        // The see-all-replies link is shown only when the flag enum's constant name is "N" and
        // hidden for any other constant; item.flag must not be null here.
        seeAllRepliesTv.setVisibility("N".equals(item.flag.name()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier like callback; nested like taps read this field when they fire, so
     * setting it after binding still takes effect.
     */
    public void setLikeListener(app.input.OnItemClickListener itemListener) {
        this.likeListener = itemListener;
    }

    /**
     * Replaces any earlier reply callback; nested reply taps read the field at tap time.
     */
    public void setReplyListener(app.input.OnItemClickListener replyListener) {
        this.replyListener = replyListener;
    }
}
