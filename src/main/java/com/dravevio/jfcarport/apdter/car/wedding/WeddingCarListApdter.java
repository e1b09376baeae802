/*
 * Binds each WeddingPackageInfo to a package row: convert picks one banner image for Glide, then
 * fills the title, the lead and following car names, a rounded starting price and a daily-average
 * text that is shown as is.
 */
package com.dravevio.jfcarport.apdter.car.wedding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * This class description : 婚车整合
 */
public class WeddingCarListApdter extends BaseQuickAdapter<WeddingPackageInfo, BaseViewHolder> {
    public WeddingCarListApdter(int layoutResId, @Nullable List<WeddingPackageInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Rounds to a whole number, so a fleetPrice of 1288.4 is shown as ¥1288/起.
     */
    public DecimalFormat priceFormat = new DecimalFormat("0");

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeddingPackageInfo item) {

        ImageView mCarImgav = helper.getView(R.id.tv_car_img);

        // bannerImg holds comma-separated URLs, and every pass of the loop below takes index 0, so
        // only the first entry is loaded, e.g. "a.jpg,b.jpg" loads a.jpg.
        String[] urls = item.bannerImg.split(",");
        String url = "";
        for (int i = 0; i < urls.length; i++) {
            url = urls[0];
        }
        Glide.with(mContext).load(url).centerCrop().into(mCarImgav);


        helper.setText(R.id.tc_title, item.fleetTitle)
                .setText(R.id.tv_car_name, item.getHeadName())
                .setText(R.id.follow_car_name, item.getfollowName())
                .setText(R.id.tv_car_jiage, "¥" + priceFormat.format(Double.valueOf(item.fleetPrice)) + "/起")
                .setText(R.id.follow_car_jiage, item.dailyAverageRowListShow);


    }
}
