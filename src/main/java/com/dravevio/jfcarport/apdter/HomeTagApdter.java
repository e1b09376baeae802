/*
 * Shows each tag string in the home_like_tag text view. Rows use the layout the caller passes in,
 * and the initial list, which may be null, goes straight to the base adapter.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import java.util.List;

public class HomeTagApdter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeTagApdter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String tag) {
        holder.setText(R.id.home_like_tag, tag);
    }
}
