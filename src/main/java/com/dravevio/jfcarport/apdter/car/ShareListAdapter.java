/*
 * Binds each car into a share-list tile showing its first photo with rounded corners of radius 4,
 * plus its brand and model. A car whose stock flag is N gets the not-in-stock marker, and its
 * whole tile is dimmed to 60% alpha.
 */
package com.dravevio.jfcarport.apdter.car;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.CarListModel;

import app.util.AppNavigator;

import java.util.List;

/**
 * @desc : 分享列表
 */
public class ShareListAdapter extends BaseQuickAdapter<CarListModel, BaseViewHolder> {

    public ShareListAdapter(int layoutResId, @Nullable List<CarListModel> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder holder, CarListModel bean) {
        ImageView image = holder.getView(R.id.image);
        TextView name = holder.getView(R.id.car_name);
        View share = holder.getView(R.id.rl_car);
        ImageView isInstock = holder.getView(R.id.is_instock);

        String[] split = new String[]{};
        // Only null is checked here. An empty photo string splits into one empty element, so it
        // goes to the loader rather than to the default image.
        if (bean.getCarPhoto() != null) {
            split = bean.getCarPhoto().split(",");
        }
        if (split.length != 0) {
            AppNavigator.loadRoundedImageWithRadius(mContext, image, split[0], 4);
        } else {
            AppNavigator.loadRoundedResImageWithRadius(mContext, image, R.mipmap.default_home, 4);
        }
        name.setText(bean.getBrand() + " " + bean.getModel());

        //是否入库 Y:是 N: 否,未入库车辆透明度为60%
        if ("N".equals(bean.getStock())) {
            isInstock.setVisibility(View.VISIBLE);
            share.setTransitionAlpha(0.6f);
        } else {
            isInstock.setVisibility(View.GONE);
            share.setTransitionAlpha(1f);
        }
    }
}
