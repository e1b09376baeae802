/*
 * Draft box rows for DraftItem entries, built on a post card layout. The author avatar, author
 * name and draft label are hidden, and dynamic_number_snacks becomes a delete control with an icon
 * on its right. The picture loads with 6dp rounded corners. The heading shows the content for
 * PHOTO drafts and the title for any other type.
 */
package com.dravevio.jfcarport.apdter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.proto.api.model.article.ArticleData2;

import java.util.List;

/**
 * @ClassName: DraftBoxApdter
 * @Description 草稿箱的列表Apdter
 */
public class DraftBoxApdter extends BaseQuickAdapter<ArticleData2.DraftItem, BaseViewHolder> {

    public DraftBoxApdter(int layoutResId, @Nullable List<ArticleData2.DraftItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleData2.DraftItem item) {
        // Registers the delete text view with the base adapter's child click handling, so the host
        // screen receives its taps through the item child click listener.
        helper.addOnClickListener(R.id.dynamic_number_snacks);
        AppCompatImageView ynamicImg = helper.getView(R.id.dynamic_img);
        AppCompatImageView ynamicTitleImg = helper.getView(R.id.ynamic_title_user_img);
        AppCompatTextView userName = helper.getView(R.id.dynamic_user_name);
        AppCompatTextView dynamicNumberSnacks = helper.getView(R.id.dynamic_number_snacks);
        AppCompatTextView draftBoxTv = helper.getView(R.id.draft_box_tv);

        // These views belong to the shared card layout and are hidden again on every bind.
        ynamicTitleImg.setVisibility(View.GONE);
        userName.setVisibility(View.GONE);

        dynamicNumberSnacks.setVisibility(View.VISIBLE);
        // setBounds is needed because setCompoundDrawables draws only within the drawable's
        // bounds; the icon goes in the right-hand slot.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.delect_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        dynamicNumberSnacks.setCompoundDrawables(null, null, drawable, null);

        draftBoxTv.setVisibility(View.GONE);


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
        helper.setText(R.id.ynamic_title, item.getArtType().equals("PHOTO") ? item.getArtContent() : item.getArtTitle());
    }
}
