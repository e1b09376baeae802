/*
 * Binds the user's own posts. Each row shows a rounded cover image, a title chosen by article
 * type, the author's name and circular avatar, and a review status label. The count view carries a
 * delete icon on its right and is registered for child clicks, so the owner handles taps on it.
 * The check flag decides whether the status label shows and what it says.
 */
package com.dravevio.jfcarport.apdter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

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
import app.proto.api.model.article.ArticleData2;

import java.util.List;

public class UserDynamicApdter extends BaseQuickAdapter<ArticleData2.DynamicItem, BaseViewHolder> {
    public UserDynamicApdter(int layoutResId, @Nullable List<ArticleData2.DynamicItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ArticleData2.DynamicItem item) {
        // Taps on this view go to the adapter's item child click listener, which the owner sets.
        holder.addOnClickListener(R.id.dynamic_number_snacks);
        TextView tvCheck = holder.getView(R.id.draft_box_tv);
        AppCompatImageView dynamicimg = holder.getView(R.id.dynamic_img);
        AppCompatImageView titleimg = holder.getView(R.id.ynamic_title_user_img);
        AppCompatTextView snacks = holder.getView(R.id.dynamic_number_snacks);
        // setCompoundDrawables draws with whatever bounds the drawable already has, so they are
        // set to its minimum width and height first. Without this step the icon would have empty
        // bounds.
        Drawable articleLike = mContext.getResources().getDrawable(R.mipmap.delect_icon);
        articleLike.setBounds(0, 0, articleLike.getMinimumWidth(), articleLike.getMinimumHeight());
        snacks.setCompoundDrawables(null, null, articleLike, null);//只放右边
        AppCompatTextView itemtitle = holder.getView(R.id.ynamic_title);
        // The 6 dp corner radius is converted to pixels with the screen's display metrics; for
        // example, at density 2.0 the radius becomes 12 px.
        Glide.with(mContext).load(item.getArtPicUrl()).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics())))
                .into(dynamicimg);
        // PHOTO shows the article content; LONGER, VIDEO and the votes show their title.
        if ("PHOTO".equals(item.getArtType())) {
            itemtitle.setText(item.getArtContent());//图文
        } else if ("LONGER".equals(item.getArtType())) {
            itemtitle.setText(item.getArtTitle());//长文
        } else {
            itemtitle.setText(item.getArtTitle());//视频、投票
        }
        holder.setText(R.id.dynamic_user_name, item.getUserInfo().getUserName());
        Glide.with(mContext).load(item.getUserInfo().getHeadPic()).centerCrop()
                .apply(AppNavigator.circleHeadOptions).into(titleimg);

        // N marks a post under review and R a failed review, and both show the label with matching
        // text. Any other flag hides it, which also clears a stale status from a recycled row.
        if ("N".equals(item.getCheckIdent())) {
            tvCheck.setVisibility(View.VISIBLE);
            tvCheck.setText("审核中");
        } else if ("R".equals(item.getCheckIdent())) {
            tvCheck.setVisibility(View.VISIBLE);
            tvCheck.setText("审核失败");
        } else {
            tvCheck.setVisibility(View.GONE);
        }
    }
}
