/*
 * Card adapter for ArticleItem posts. It loads the post picture with 6dp rounded corners, where
 * applyDimension converts 6dp to pixels and truncates to int (18 px at density 3). The heading
 * text is chosen by article type. The row also shows the author's name, the author's circular
 * avatar and the number from getCollCount.
 */
package com.dravevio.jfcarport.apdter;

import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.util.AppNavigator;
import app.proto.api.model.article.ArticleData;

import java.util.List;

/**
 * @ClassName: ArticleLikesApdter
 * @Description 获赞的帖子的列表Apdter
 */
public class ArticleLikesApdter extends BaseQuickAdapter<ArticleData.ArticleItem, BaseViewHolder> {

    public ArticleLikesApdter(int layoutResId, @Nullable List<ArticleData.ArticleItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleData.ArticleItem item) {
        AppCompatImageView ynamicImg = helper.getView(R.id.dynamic_img);
        AppCompatImageView ynamicTitleImg = helper.getView(R.id.ynamic_title_user_img);
        AppCompatTextView ynamicTitle = helper.getView(R.id.ynamic_title);
        /**
         * 图标
         */
        Glide.with(mContext)
                .load(item.getArtPicUrl())
                .transform(
                        new RoundedCorners((int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                6,
                                mContext.getResources().getDisplayMetrics())))
                .into(ynamicImg);

        /**
         * 标题
         */
        if ("PHOTO".equals(item.getArtType())) {
            // For type PHOTO the content text is used as the heading. LONGER and every other type,
            // null included, show the title, so the last two branches give the same result.
            ynamicTitle.setText(item.getArtContent());
        } else if ("LONGER".equals(item.getArtType())) {
            ynamicTitle.setText(item.getArtTitle());
        } else {
            ynamicTitle.setText(item.getArtTitle());
        }
        // The number beside the author's name is getCollCount, turned into text by appending an
        // empty string.
        helper.setText(R.id.dynamic_user_name, item.getUserInfo().getUserName())
                .setText(R.id.dynamic_number_snacks, item.getCollCount() + "");
        // The avatar request applies centerCrop first and then the shared circleHeadOptions from
        // AppNavigator.
        Glide.with(mContext)
                .load(item.getUserInfo().getHeadPic())
                .centerCrop()
                .apply(AppNavigator.circleHeadOptions)
                .into(ynamicTitleImg);
    }
}
