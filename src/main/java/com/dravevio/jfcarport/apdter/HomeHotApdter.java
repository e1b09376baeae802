/*
 * Binds activity entries to cards with a picture, a title and a participant count. A non-empty
 * picture URL loads through Glide with full disk caching at high priority. An empty or null URL
 * clears the image.
 */
package com.dravevio.jfcarport.apdter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.ui.customize.CustomRoundAngleImageView;

import shared.data.remote.bean.activity.ActivityData;

/**
 * 首页热门
 */
public class HomeHotApdter extends BaseQuickAdapter<ActivityData.ActivityItem, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, ActivityData.ActivityItem item) {
        CustomRoundAngleImageView imageView = helper.getView(R.id.product_picture_img);
        if (!TextUtils.isEmpty(item.getActPicUrl())) {
            Glide.with(mContext)
                    .load(item.getActPicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(imageView);
        } else {
            // Clearing cancels any request still pending for this recycled view. Setting a null
            // drawable removes the picture left from an earlier item.
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.popular_titles, item.getActTitle())
                .setText(R.id.participate, item.getUserCount() + "人参加");
    }

    protected HomeHotApdter() {
        super(0);
    }
}
