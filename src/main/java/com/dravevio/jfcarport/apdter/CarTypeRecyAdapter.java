/*
 * Model list for one brand. Each BrandTypeInfo row shows its model name in red with a visible
 * check mark when isSelect is true, and in dark text with the mark hidden otherwise.
 */
package com.dravevio.jfcarport.apdter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;

import java.util.List;

/**
 * @ClassName: CarTypeRecyAdapter
 */
public class CarTypeRecyAdapter extends BaseQuickAdapter<BrandTypeInfo, BaseViewHolder> {

    public CarTypeRecyAdapter(Context context, int layoutResId, @Nullable List<BrandTypeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BrandTypeInfo info) {
        TextView tv_cartype = helper.getView(R.id.tv_cartype);
        ImageView iv_selecte = helper.getView(R.id.iv_selecte);
        helper.getView(R.id.ll_cartype);
        tv_cartype.setText(info.model);
        // Both branches set the color and the visibility, so a recycled row never keeps the
        // selected look of an earlier item.
        if (info.isSelect) {
            tv_cartype.setTextColor(Color.parseColor("#FD1E43"));
            iv_selecte.setVisibility(View.VISIBLE);
        } else {
            tv_cartype.setTextColor(Color.parseColor("#222943"));
            iv_selecte.setVisibility(View.GONE);
        }
        if (info.isSelectAll) {

        }

    }
}
