/*
 * List adapter that binds one TopicItem2 per row: Glide loads the topic picture into topic_img,
 * and two text views get the topic name and the participant count.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import proto.server.api.message.article.TopicData;

import java.util.List;

/**
 * description 活动页面:话题列表Apdter
 */
public class ActivityTopicListApdter extends BaseQuickAdapter<TopicData.TopicItem2, BaseViewHolder> {
    public ActivityTopicListApdter(int layoutResId, @Nullable List<TopicData.TopicItem2> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TopicData.TopicItem2 item) {
        AppCompatImageView header = helper.getView(R.id.topic_img);
        Glide.with(mContext).load(item.getTopicUrl()).into(header);
        // The count gets the suffix 人参与, so a count of 12 reads 12人参与.
        helper.setText(R.id.topic_name, item.getTopicName())
                .setText(R.id.opic_people, item.getTopicPart() + "人参与");
    }
}
