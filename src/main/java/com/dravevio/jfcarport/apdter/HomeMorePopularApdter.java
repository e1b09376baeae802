/*
 * Binds each topic string to the popular_title text view of its row, using the layout passed in.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import java.util.List;

/**
 * 首页热门更多话题
 */
public class HomeMorePopularApdter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeMorePopularApdter(int layoutResId, @Nullable List<String> alter) {
        super(layoutResId, alter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.popular_title, item);
    }
}
