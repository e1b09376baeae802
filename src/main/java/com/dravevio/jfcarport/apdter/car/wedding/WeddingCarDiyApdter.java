/*
 * Binds each BusinessWeddingCarInfo to a list row: convert loads the car photo with Glide, cropped
 * to fill the view, then writes the car name and the daily rent.
 */
package com.dravevio.jfcarport.apdter.car.wedding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * This class description :婚车自定义
 */
public class WeddingCarDiyApdter extends BaseQuickAdapter<BusinessWeddingCarInfo, BaseViewHolder> {
    public WeddingCarDiyApdter(int layoutResId, @Nullable List<BusinessWeddingCarInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Pattern "0" prints no decimals and rounds in DecimalFormat's default half-even mode, e.g. a
     * rent of 199.6 shows as ¥200/日 and 88.5 as ¥88/日.
     */
    public DecimalFormat priceFormat = new DecimalFormat("0");

    @Override
    public void convert(@NonNull BaseViewHolder helper, BusinessWeddingCarInfo item) {
        AppCompatImageView mCarImgav = helper.getView(R.id.car_img);

        Glide.with(mContext).load(item.carPhoto).centerCrop().into(mCarImgav);

        // Brand and model are joined with no separator, so "A" and "B" show as "AB".
        helper.setText(R.id.car_brand, item.brand + item.model)
                .setText(R.id.car_rental, "¥" + priceFormat.format(Double.valueOf(item.rent)) + "/日");


    }
}
