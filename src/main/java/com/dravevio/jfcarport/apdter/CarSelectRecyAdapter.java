/*
 * Lists chosen car models; each row shows the brand name and the model joined by a space, so brand
 * X with model Y reads "X Y".
 */
package com.dravevio.jfcarport.apdter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;

import java.util.List;

/**
 * @ClassName: CarSelectRecyAdapter
 */
public class CarSelectRecyAdapter extends BaseQuickAdapter<BrandTypeInfo, BaseViewHolder> {

    public CarSelectRecyAdapter(Context context, int layoutResId, @Nullable List<BrandTypeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BrandTypeInfo brandTypeInfo) {
        TextView tv_cartype = helper.getView(R.id.tv_cartype);
        helper.getView(R.id.ll_delete);
        tv_cartype.setText(brandTypeInfo.brandName + " " + brandTypeInfo.model);
    }
}
