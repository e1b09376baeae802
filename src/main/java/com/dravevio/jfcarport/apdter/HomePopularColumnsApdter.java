/*
 * Feeds a banner whose pages each hold a list of topics. For each topic, onBindView inflates one
 * row into the page's LinearLayout, fills in the name, title, member count and circular picture,
 * and opens the topic's details on a tap. The holder keeps only the container; each page's rows
 * are rebuilt from scratch on every bind.
 */
package com.dravevio.jfcarport.apdter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.youth.banner.adapter.BannerAdapter;

import proto.server.api.message.article.TopicData;
import app.util.AppNavigator;

import java.util.List;

public class HomePopularColumnsApdter extends BannerAdapter<List<TopicData.TopicItem>, HomePopularColumnsApdter.ColumnsViewHolder> {

    public HomePopularColumnsApdter(List<List<TopicData.TopicItem>> datas) {
        super(datas);
    }

    @Override
    public ColumnsViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_popular_columns_wrap, parent, false);
        return new ColumnsViewHolder(v);
    }

    @Override
    public void onBindView(ColumnsViewHolder holder, List<TopicData.TopicItem> data, int position, int size) {
        // Holders are reused across pages, so the rows from an earlier bind are removed before new
        // ones are added.
        holder.root.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // The anonymous click listener needs an effectively final copy of i to look up its own
            // topic later.
            int index = i;
            View view = LayoutInflater.from(holder.root.getContext()).inflate(R.layout.item_home_popular_columns, holder.root, false);
            holder.root.addView(view);
            ImageView img = view.findViewById(R.id.hot_img);
            TextView itemName = view.findViewById(R.id.item_hot_name);
            TextView titles = view.findViewById(R.id.participate);
            TextView participate = view.findViewById(R.id.home_participation);

            itemName.setText(data.get(i).getTopicName());
            titles.setText(data.get(i).getTopicTitle());
            // The member count has 人加入 appended.
            participate.setText(data.get(i).getTopicPart() + "人加入");
            // Glide.with(img) ties the request to the lifecycle of the view's host.
            Glide.with(img).load(data.get(i).getTopicPicUrl()).apply(AppNavigator.circleHeadOptions).into(img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context comes from the page container at click time, and false is passed
                    // through unchanged to startTopicDetails.
                    AppNavigator.startTopicDetails(data.get(index).getTopicId(), holder.root.getContext(), false);
                }
            });
        }
    }

    public class ColumnsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;

        public ColumnsViewHolder(@NonNull View itemView) {
            super(itemView);
            // line_root is the LinearLayout that onBindView clears and fills with one row per
            // topic.
            root = itemView.findViewById(R.id.line_root);
        }
    }
}
