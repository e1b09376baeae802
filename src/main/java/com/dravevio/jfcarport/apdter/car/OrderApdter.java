/*
 * Fills one order row: the renter name, the start and end each shown as month-day plus weekday and
 * time, the order length, three badges for whether the order, the car or the user belongs to the
 * viewer, and the car's photo, name and plate. The date text comes from DateUtils2 helpers applied
 * to the raw start and stop times. When the order has no car, the row falls back to blank car
 * fields and returns early.
 */
package com.dravevio.jfcarport.apdter.car;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.OrderModel;

import app.util.AppNavigator;
import app.util2.DateUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class OrderApdter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public OrderApdter(int resourceId, @Nullable List<OrderModel> data) {
        super(resourceId, data);
        new DecimalFormat("0");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderModel item) {
        ImageView carImage = helper.getView(R.id.carImage);
        TextView ismycar = helper.getView(R.id.ismycar);
        TextView car_name = helper.getView(R.id.car_name);
        TextView car_num = helper.getView(R.id.car_num);
        TextView name = helper.getView(R.id.name);
        TextView isMyUser = helper.getView(R.id.isMyUser);
        TextView isMe = helper.getView(R.id.isMe);
        TextView start_date = helper.getView(R.id.start_date);
        TextView start_time = helper.getView(R.id.start_time);
        TextView time = helper.getView(R.id.time);
        TextView end_date = helper.getView(R.id.end_date);
        TextView end_time = helper.getView(R.id.end_time);

        name.setText(item.getUserName());
        start_date.setText(DateUtils2.formatMonthDay(item.getOrderStartTime()));
        start_time.setText(DateUtils2.weekdayOf(item.getOrderStartTime()) + " " + DateUtils2.formatTime(item.getOrderStartTime()));
        end_date.setText(DateUtils2.formatMonthDay(item.getOrderStopTime()));
        end_time.setText(DateUtils2.weekdayOf(item.getOrderStopTime()) + " " + DateUtils2.formatTime(item.getOrderStopTime()));
        time.setText(item.getOrderDays());

        OrderModel.CarBean car = item.getCar();
        // With no car, the default image is shown, the car name and plate are cleared, and the
        // badges follow the order.
        if (car == null) {
            AppNavigator.loadRoundedResImage(mContext, carImage, R.mipmap.default_home);
            isMe.setVisibility(item.isMe() ? View.VISIBLE : View.GONE);
            ismycar.setVisibility(item.isMyCar() ? View.VISIBLE : View.GONE);
            isMyUser.setVisibility(item.isMyUser() ? View.VISIBLE : View.GONE);
            car_name.setText("");
            car_num.setText("");
            // Returning here keeps the photo, badge and name code below from dereferencing the
            // null car.
            return;
        }

        // The photo field may hold several comma-separated sources, and only the first is loaded;
        // "a,b" loads "a". An empty or null field, or one like "," that splits into no elements,
        // leaves the array empty and selects the default image.
        String[] split = new String[]{};
        if (!TextUtils.isEmpty(car.getCarPhoto())) {
            split = car.getCarPhoto().split(",");
        }

        if (split.length != 0) {
            AppNavigator.loadRoundedImage(mContext, carImage, split[0]);
        } else {
            AppNavigator.loadRoundedResImage(mContext, carImage, R.mipmap.default_home);
        }

        // Each badge is set both ways on every bind, so a recycled row drops any badges the new
        // order doesn't have.
        if (item.isMe()) {
            isMe.setVisibility(View.VISIBLE);
        } else {
            isMe.setVisibility(View.GONE);
        }

        if (item.isMyCar()) {
            ismycar.setVisibility(View.VISIBLE);
        } else {
            ismycar.setVisibility(View.GONE);
        }

        if (item.isMyUser()) {
            isMyUser.setVisibility(View.VISIBLE);
        } else {
            isMyUser.setVisibility(View.GONE);
        }

        // Brand, model and nickname are joined, skipping empty parts, and brand and model each add
        // a trailing space. For example, brand "A" and model "B" with no nickname give "A B " with
        // a trailing space.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(car.getBrand())) {
            stringBuilder.append(car.getBrand()).append(" ");
        }
        if (!TextUtils.isEmpty(car.getModel())) {
            stringBuilder.append(car.getModel()).append(" ");
        }
        if (!TextUtils.isEmpty(car.getNickname())) {
            stringBuilder.append(car.getNickname());
        }
        car_name.setText(stringBuilder.toString());
        // Unlike the name parts, the plate is set as it is, without an emptiness check.
        car_num.setText(car.getPlateNumber());
    }
}
