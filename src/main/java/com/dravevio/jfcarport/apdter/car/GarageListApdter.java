/*
 * List adapter for garage cars. Each row loads the car's thumbnail into car_img with a center
 * crop, and shows brand and model joined by a bullet along with the daily rent.
 */
package com.dravevio.jfcarport.apdter.car;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CarInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 功能描述:车库
 */
public class GarageListApdter extends BaseQuickAdapter<CarInfo, BaseViewHolder> {
    /**
     * Pattern 0 prints whole numbers using DecimalFormat's default half-even rounding: 350.0 gives
     * 350 and 298.5 gives 298.
     */
    public DecimalFormat rentFormat = new DecimalFormat("0");


    public GarageListApdter(int layoutResId, @Nullable List<CarInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CarInfo item) {
        AppCompatImageView carImg = helper.getView(R.id.car_img);
        Glide.with(mContext)
                .load(item.carThumbPic)
            .centerCrop()
                .into(carImg);
        // A rent of 350 shows as ¥350/日.
        helper.setText(R.id.car_brand, item.brand + "•" + item.model)
                .setText(R.id.car_rental, "¥" + rentFormat.format(Double.valueOf(item.rent)) + "/日");

    }
}
