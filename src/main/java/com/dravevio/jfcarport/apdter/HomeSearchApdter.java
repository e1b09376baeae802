/*
 * Binds each search category item into an item_home_search row. The title and content fill two
 * text views, and Glide loads the item's picture URL into the row's image view using the adapter's
 * context.
 */
package com.dravevio.jfcarport.apdter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import proto.server.api.message.system.SearchData;

public class HomeSearchApdter extends BaseQuickAdapter<SearchData.CategoryItem, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, SearchData.CategoryItem item) {
        ImageView searchImg = holder.getView(R.id.search_img);
        holder.setText(R.id.search_content, item.getTitle())
                .setText(R.id.search_subtitle, item.getContent());
        Glide.with(mContext).load(item.getPicUrl()).into(searchImg);

    }

    /**
     * The row layout is fixed here, so callers give only data, which they set on the base adapter
     * later.
     */
    public HomeSearchApdter() {
        super(R.layout.item_home_search);
    }
}
