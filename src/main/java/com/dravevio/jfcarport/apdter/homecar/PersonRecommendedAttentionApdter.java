/*
 * Binds each suggested user to a list row: a circular avatar loaded through Glide, the user name,
 * and a button whose text comes from the item's flag. Taps on three child views are registered so
 * the adapter's child-click listener receives them.
 */
package com.dravevio.jfcarport.apdter.homecar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.proto.api.model.user.AttentionData;
import app.util.AppNavigator;

import java.util.List;

public class PersonRecommendedAttentionApdter extends BaseQuickAdapter<AttentionData.AttentionItem, BaseViewHolder> {

    public PersonRecommendedAttentionApdter(int layoutResId, @Nullable List<AttentionData.AttentionItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AttentionData.AttentionItem item) {
        // The first row hides its padding view and every other row shows it; both branches set
        // visibility because rows are reused.
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.padding_view).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.padding_view).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.item_attention_colse);
        helper.addOnClickListener(R.id.item_attention);
        helper.addOnClickListener(R.id.attention);


        AppCompatImageView headView = helper.getView(R.id.item_attention_img);
        Glide.with(mContext)
                .load(item.getHeadPic())
                .apply(AppNavigator.circleHeadOptions)
                .into(headView);

        helper.setText(R.id.item_attention_name, item.getUserName());

        // A flag of Y shows the followed label and N shows the follow label; any other value
        // leaves whatever text the view already had, which on a reused row may belong to another
        // user.
        if ("Y".equals(item.getFlag()))
            helper.setText(R.id.item_attention, "已关注");
        else if ("N".equals(item.getFlag()))
            helper.setText(R.id.item_attention, "关注");

    }
}
