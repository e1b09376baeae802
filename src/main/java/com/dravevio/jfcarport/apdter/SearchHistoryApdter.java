/*
 * Shows each past search keyword in the home_like_tag text view of rows built from the caller's
 * layout. The data list, possibly null, is handed straight to the base adapter.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import java.util.List;

public class SearchHistoryApdter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryApdter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String keyword) {
        holder.setText(R.id.home_like_tag, keyword);
    }
}
