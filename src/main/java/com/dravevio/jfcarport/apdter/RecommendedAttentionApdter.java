/*
 * Shows recommended users to follow. Each row gets a circular avatar, a name and a follow button
 * labelled from the item's flag. Each row also registers its close, item and follow views for the
 * base adapter's child click callback, so the owner handles those taps.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.util.AppNavigator;
import app.proto.api.model.user.AttentionData;

import java.util.List;

public class RecommendedAttentionApdter extends BaseQuickAdapter<AttentionData.AttentionItem, BaseViewHolder> {

    public RecommendedAttentionApdter(int layoutResId, @Nullable List<AttentionData.AttentionItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AttentionData.AttentionItem item) {
        // addOnClickListener routes taps on these ids to the adapter's item child click listener,
        // which tells them apart by view id.
        holder.addOnClickListener(R.id.item_attention_colse);
        holder.addOnClickListener(R.id.item_attention);
        holder.addOnClickListener(R.id.attention);
        AppCompatImageView itemimg = holder.getView(R.id.item_attention_img);
        Glide.with(mContext).load(item.getHeadPic()).apply(AppNavigator.circleHeadOptions).into(itemimg);
        holder.setText(R.id.item_attention_name, item.getUserName());
        // Y shows the followed label and N shows the follow label. Any other flag keeps whatever
        // text the view already has.
        if ("Y".equals(item.getFlag())) {
            holder.setText(R.id.item_attention, "已关注");
        } else if ("N".equals(item.getFlag())) {
            holder.setText(R.id.item_attention, "关注");
        }
    }

}
