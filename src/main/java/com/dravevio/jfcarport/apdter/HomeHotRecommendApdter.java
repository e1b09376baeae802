/*
 * Binds plain strings as post titles in the home_post_title view. It registers a child click on
 * the share button so the host can handle that tap.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

/**
 * 首页热门推荐
 */
public class HomeHotRecommendApdter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.home_share);
        ((AppCompatTextView) helper.getView(R.id.home_post_title)).setText(item);
    }

    protected HomeHotRecommendApdter() {
        super(0);
    }
}
