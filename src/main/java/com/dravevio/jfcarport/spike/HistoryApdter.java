/*
 * Fills one row of the ended flash-sale list for each PastEndInfo. Each row gets the car image
 * with rounded corners, the name, the sale and struck-through original price, and a buyer section.
 * The base adapter calls convert for every row it binds, including rows reused for other items, so
 * every view's state is set on each call.
 */
package com.dravevio.jfcarport.spike;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.PastEndInfo;
import com.dravevio.jfcarport.model.info.PastEndUserInfo;

import app.input.CircleTransform;
import app.util2.MoneyUtil;

import java.text.DecimalFormat;
import java.util.List;

public class HistoryApdter extends BaseQuickAdapter<PastEndInfo, BaseViewHolder> {

    /**
     * Holds only the car parsed for the row being bound, and each convert call overwrites it.
     */
    private CarInfo carInfo;
    /**
     * Pattern "0" prints prices as whole numbers, e.g. 179.6 as 180.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0");

    public HistoryApdter(int layoutResId, @Nullable List<PastEndInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PastEndInfo item) {
        carInfo = new Gson().fromJson(item.jsonInfo, CarInfo.class);
        String url = carInfo.carThumbPic;

        AppCompatImageView iv = helper.getView(R.id.iv_car_img);
        AppCompatTextView originalPriceTv = helper.getView(R.id.tv_original_price);
        ImageView userIv = helper.getView(R.id.iv_user);
        LinearLayout linearLayout = helper.getView(R.id.user_info);
        // RoundedCorners(10) rounds the loaded bitmap's corners with a radius of 10 pixels.
        Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(iv);

        // The sale price is MoneyUtil.subtract of rent and the discount, parsed with
        // Double.valueOf and printed without decimals, as in the detail screen.
        String remainCapacity = MoneyUtil.subtract(String.valueOf(carInfo.rent), String.valueOf(item.activityDiscountPrice));

        helper.setText(R.id.tv_name, carInfo.getName())
                .setText(R.id.tv_activity_price, "¥" + priceFormat.format(Double.valueOf(remainCapacity)) + "/日");
        originalPriceTv.setText("¥" + priceFormat.format(Double.valueOf(carInfo.rent)));
        originalPriceTv.getPaint().setAntiAlias(true);
        // OR adds the strike-through while keeping the paint's other flags.
        originalPriceTv.getPaint().setFlags(originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceTv.setTextColor(Color.parseColor("#BCBCBC"));
        PastEndUserInfo userInfo = item.jfActivityInventedUser;
        if (userInfo != null) {
            // 复用的条目可能之前被隐藏过
            linearLayout.setVisibility(View.VISIBLE);
            String urls = item.jfActivityInventedUser.headUrlImg;
            // The avatar view is emptied while the new avatar loads, so a reused row never shows
            // the previous user's picture.
            if (!TextUtils.isEmpty(urls)) {
                Glide.with(userIv).load(urls).transform(new CircleTransform()).into(userIv);
            } else {
                // clear cancels any load still pending for this view, so an avatar requested for
                // the row's previous item cannot land afterwards; the drawable is then emptied.
                Glide.with(userIv).clear(userIv);
                userIv.setImageDrawable(null);
            }
            helper.setText(R.id.tv_user_phone,"秒杀用户:" + item.jfActivityInventedUser.getPlateNumber(true));
            helper.setText(R.id.tv_date,item.jfActivityInventedUser.activityTime);
        } else {
            // Hiding the whole section also hides the phone label and date left from a previous
            // item.
            linearLayout.setVisibility(View.GONE);
        }

    }
}
