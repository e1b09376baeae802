/*
 * Binds each brand row of the popup's left list: the brand name, its logo loaded through Glide,
 * and a background that marks the row whose position equals the owning popup's selectedBrandIndex.
 */
package com.dravevio.jfcarport.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BrandInfo;

import core.adapter.list.common.ItemViewHolder;
import core.adapter.list.common.ListItemAdapter;

import java.util.List;

public class BrandListAdapter extends ListItemAdapter<BrandInfo> {
    /**
     * Gives this adapter the Glide context and, through owner, the popup's current selection.
     */
    BrandLoadCallback callback;
    public BrandListAdapter(BrandLoadCallback callback, Context context, List<BrandInfo> data, int layoutId) {
        super(context, data, layoutId);
        this.callback = callback;
    }

    @Override
    public void bindItem(ItemViewHolder helper, BrandInfo item, int position) {
        View parent = helper.getItemView();
        helper.setText(R.id.tv_name, item.brand);
        ImageView imageView = helper.getView(R.id.iv_logo);

        Glide.with(callback.context).load(item.brandImg).into(imageView);
        // the selected brand row gets a white background
        parent.setBackgroundResource(callback.owner.selectedBrandIndex == position?R.color.white:android.R.color.transparent);
    }
}
