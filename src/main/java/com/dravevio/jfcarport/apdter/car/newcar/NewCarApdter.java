/*
 * Binds each new-car listing into a tile. The tile shows the cover image loaded through Glide with
 * its corners rounded by 10 pixels, the brand and model, the down payment with a currency sign in
 * front, and a dealer label that appears only when a dealer name is present.
 */
package com.dravevio.jfcarport.apdter.car.newcar;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.NewCarInfo;

import java.util.List;

public class NewCarApdter extends BaseQuickAdapter<NewCarInfo, BaseViewHolder> {

    public NewCarApdter(int resourceId, @Nullable List<NewCarInfo> data) {
        super(resourceId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewCarInfo item) {
        AppCompatImageView newCarImg = helper.getView(R.id.new_car_img);
        AppCompatTextView open_state = helper.getView(R.id.open_state);
        // The options are rebuilt on every bind, and the RoundedCorners radius is in pixels.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext).load(item.coverImg).apply(requestOptions).into(newCarImg);
        // Brand and model are joined with no separator, so "A" and "B" become "AB"; a null field
        // appears as "null".
        helper.setText(R.id.new_car_brand, item.brand + item.model)
                .setText(R.id.new_car_rental, "￥" + item.downPayments);

        String carDealer = item.carDealer;
        // A null or empty dealer sets the label to GONE, so a reused tile doesn't keep the
        // previous listing's dealer.
        if (!TextUtils.isEmpty(carDealer)) {
            open_state.setVisibility(View.VISIBLE);
            open_state.setText(carDealer);
        } else {
            open_state.setVisibility(View.GONE);
        }
    }
}
