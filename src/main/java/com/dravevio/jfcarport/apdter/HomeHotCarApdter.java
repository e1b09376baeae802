/*
 * Binds car entries to cards. Each card shows a thumbnail with corners rounded by 10 pixels, the
 * brand and model joined by "•", the rent as a whole number, and the plate number from
 * getPlateNumber(true).
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CarInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 首页热门
 */
public class HomeHotCarApdter extends BaseQuickAdapter<CarInfo, BaseViewHolder> {
    /**
     * The pattern "0" keeps no fraction digits. DecimalFormat rounds half-even by default, so
     * "1234.5" becomes "1234" and "1235.5" becomes "1236". The field belongs to each adapter
     * instance.
     */
    public DecimalFormat priceFormat = new DecimalFormat("0");

    public HomeHotCarApdter(int layoutResId, @Nullable List<CarInfo> alter) {
        super(layoutResId, alter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CarInfo item) {
        AppCompatImageView imageView = helper.getView(R.id.home_car_img);
        Glide.with(mContext).load(item.carThumbPic)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imageView);
        helper.setText(R.id.home_car_name, item.brand + "•" + item.model)
                .setText(R.id.car_price, priceFormat.format(Double.valueOf(item.rent)))
                .setText(R.id.home_car_number, item.getPlateNumber(true));
    }
}
