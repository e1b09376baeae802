/*
 * Binds garage car entries to list rows. Each row gets a rounded thumbnail taken from the first
 * comma-separated photo URL, or a default image when no photo string exists. The row also shows
 * the brand, plate, color, year and cost price, plus a stock badge. The context passed to the
 * constructor is kept and used for image loading.
 */
package com.dravevio.jfcarport.apdter;

import android.content.Context;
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
import app.util.PinyinUtils;

import java.util.List;

/**
 * 车库
 */

public class HomeCarRecyAdapter extends BaseQuickAdapter<CarListModel, BaseViewHolder> {

    public Context context;

    public HomeCarRecyAdapter(Context context, int layoutResId, @Nullable List<CarListModel> alter) {
        super(layoutResId, alter);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CarListModel item) {
        ImageView carImage = helper.getView(R.id.carImage);
        TextView brandTxt = helper.getView(R.id.brand);
        TextView carNumTxt = helper.getView(R.id.carNum);
        TextView carColorTxt = helper.getView(R.id.carColor);
        TextView yearTxt = helper.getView(R.id.year);
        TextView moneyTxt = helper.getView(R.id.money);
        TextView tv_stock = helper.getView(R.id.tv_stock);
        // Starts as an empty array so that a null photo string leads to the default image. A
        // non-null string is split on commas, and only the first piece is loaded. For example,
        // "a.jpg,b.jpg" loads "a.jpg".
        String[] photo = new String[0];
        if (item.getCarPhoto() != null) {
            photo = item.getCarPhoto().split(",");
        }
        if (photo.length != 0) {
            AppNavigator.loadRoundedImage(context, carImage, photo[0]);
        } else {
            AppNavigator.loadRoundedResImage(context, carImage, R.mipmap.default_home);
        }
        brandTxt.setText(item.getBrand());
        carNumTxt.setText(item.getPlateNumber());
        carColorTxt.setText(item.getColor());
        // The year value has 年 appended. For example, 2018 shows as "2018年".
        yearTxt.setText(item.getYears() + "年");
        moneyTxt.setText(item.getCostPrice());
        PinyinUtils.applyStyle(moneyTxt);
        //库存; Y在库 N出库
        if ("Y".equals(item.getStock())) {
            tv_stock.setVisibility(View.VISIBLE);
            tv_stock.setText("在库");
            tv_stock.setBackgroundResource(R.drawable.shape_red_order_mycar_bg);
        } else if ("N".equals(item.getStock())) {
            tv_stock.setVisibility(View.VISIBLE);
            tv_stock.setBackgroundResource(R.drawable.shape_outstock_bg);
            tv_stock.setText("出库");
        } else {
            // Any stock value other than "Y" or "N", including null, hides the badge completely.
            // The badge takes no space in that case.
            tv_stock.setVisibility(View.GONE);
        }
    }

}
