/*
 * Binds each entry of a follow list to a row: it loads the avatar as a circle through Glide, shows
 * the user name, and sets the follow button to a followed or a follow state from the item's flag.
 * Taps on the button and the avatar are registered as child clicks, so the host gets them through
 * the base adapter's child-click listener.
 */
package com.dravevio.jfcarport.apdter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.proto.api.model.user.AttentionData;
import app.util.AppNavigator;

import java.util.List;

public class FindFriendsApdter extends BaseQuickAdapter<AttentionData.AttentionItem, BaseViewHolder> {
    public FindFriendsApdter(int layoutResId, @Nullable List<AttentionData.AttentionItem> alter) {
        super(layoutResId, alter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AttentionData.AttentionItem item) {
        AppCompatImageView headImg = helper.getView(R.id.like_img);
        AppCompatTextView attentionView = helper.getView(R.id.attention);
        helper.addOnClickListener(R.id.attention)
                .addOnClickListener(R.id.like_img);
        Glide.with(mContext).load(item.getHeadPic()).apply(AppNavigator.circleHeadOptions).into(headImg);
        helper.setText(R.id.source_name, item.getUserName());
        // Only the exact flag "Y" counts as followed, which shows 已关注. A null flag or any other
        // value shows 关注.
        attentionView.setText("Y".equals(item.getFlag()) ? "已关注" : "关注");
        if ("Y".equals(item.getFlag())) {
            // Both branches set the icon and the background because rows are recycled and would
            // otherwise keep the previous item's look.
            attentionView.setCompoundDrawables(null, null, null, null);
            attentionView.setBackgroundResource(R.drawable.sel_button_stroke);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.add_follow_icon);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable is
            // first sized to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            attentionView.setCompoundDrawables(drawable, null, null, null);
            attentionView.setBackgroundResource(R.drawable.bg_add_follow);
        }
    }
}
