/*
 * Shows price options and marks the chosen one. Each row's text is the item's price, and the
 * item's select flag picks between the selected and normal background and text colour.
 */
package com.dravevio.jfcarport.apdter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.PriceModel;

import java.util.List;

public class SelectPriceRecyAdapter extends BaseQuickAdapter<PriceModel, BaseViewHolder> {

    public SelectPriceRecyAdapter(Context context, int layoutResId, @Nullable List<PriceModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PriceModel item) {
        TextView textist = helper.getView(R.id.textview);
        textist.setText(item.getPrice());
        // Both branches set the background and the colour, so a recycled row never keeps the look
        // of its previous item. Changing a selection means updating the model's flag and
        // refreshing the row.
        if (item.isSelect()) {//被选中
            textist.setBackgroundResource(R.drawable.shape_edit_price_select);
            textist.setTextColor(Color.parseColor("#FD1E43"));
        } else {
            textist.setBackgroundResource(R.drawable.shape_edit_price);
            textist.setTextColor(Color.parseColor("#4E5469"));
        }
    }
}
