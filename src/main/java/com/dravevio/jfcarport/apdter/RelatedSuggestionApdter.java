/*
 * Binds related article suggestions. Each row shows the article content as its title, plus the
 * author's name. Glide loads the article picture with rounded corners and the author's avatar
 * cropped to a circle.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.proto.api.model.article.ArticleData;

public class RelatedSuggestionApdter extends BaseQuickAdapter<ArticleData.ArticleItem, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, ArticleData.ArticleItem item) {
        holder.setText(R.id.related_suggestion_title, item.getArtContent())
                .setText(R.id.related_suggestion_user_name, item.getUserInfo().getUserName());
        AppCompatImageView new_img = holder.getView(R.id.related_suggestion_img);
        AppCompatImageView img = holder.getView(R.id.related_suggestion_user_img);
        // RoundedCorners takes its radius in pixels, so this is 10 px on every screen density.
        // This differs from the dp conversion in UserDynamicApdter.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext).load(item.getPicUrl()).apply(mRequestOptions).into(new_img);
        Glide.with(mContext).load(item.getUserInfo().getHeadPic()).circleCrop().into(img);
    }

    /**
     * Protected, so only subclasses and classes in this package can create the adapter.
     */
    protected RelatedSuggestionApdter() {
        super(0);
    }
}
