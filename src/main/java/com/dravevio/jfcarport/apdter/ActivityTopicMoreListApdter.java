/*
 * Row adapter for TopicItem entries. Three text views get the topic name, the topic title and the
 * participant count, then Glide loads the topic picture into hot_img with the shared circular-head
 * options from AppNavigator.
 */
package com.dravevio.jfcarport.apdter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.util.AppNavigator;
import proto.server.api.message.article.TopicData;

import java.util.List;

/**
 * @ClassName: ActivityTopicMoreListApdter
 * @Description 活动页面:话题的列表数据Apdter
 */
public class ActivityTopicMoreListApdter extends BaseQuickAdapter<TopicData.TopicItem, BaseViewHolder> {

    public ActivityTopicMoreListApdter(int layoutResId, @Nullable List<TopicData.TopicItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TopicData.TopicItem item) {
        TextView itemHotName = helper.getView(R.id.item_hot_name);
        TextView itemParticipate = helper.getView(R.id.participate);
        TextView itemParticipantNumber = helper.getView(R.id.home_participation);
        itemHotName.setText(item.getTopicName());
        itemParticipate.setText(item.getTopicTitle());
        // The count gets the suffix 人加入, so 35 reads 35人加入.
        itemParticipantNumber.setText(item.getTopicPart() + "人加入");

        ImageView imageView = helper.getView(R.id.hot_img);
        // Glide is started from the ImageView rather than mContext, so the request is tied to the
        // lifecycle of whatever hosts that view.
        Glide.with(imageView)
                .load(item.getTopicPicUrl())
                .apply(AppNavigator.circleHeadOptions)
                .into(imageView);
    }
}
