/*
 * String adapter built with layout id 0 whose convert binds nothing; its constructor is protected,
 * so only subclasses or same-package code can create it.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @ClassName: ActivityVodFullApdter
 */
public class ActivityVodFullApdter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

    }

    protected ActivityVodFullApdter() {
        super(0);
    }
}
