/*
 * Binds each CarListModel into a row of the owner's car list: the photo, the name, the optional
 * plate, cost, color and year lines, and a status area chosen from the car status. Only cars with
 * status "1" get the driving-calendar link and, when the stock flag is Y or N, a pair of stock
 * buttons styled so that the current state is drawn filled. Button taps become car-id callbacks
 * through the StockClickListener the host sets, and the calendar link opens ScheduleActivity for
 * that car. setTextOrHide collapses any line whose text is empty.
 */
package com.dravevio.jfcarport.apdter.car;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.ui.mouthtime.ScheduleActivity;

import app.util.AppNavigator;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Describe:我的车辆列表
 */
public class MyCarListApdter extends BaseQuickAdapter<CarListModel, BaseViewHolder> {
    /**
     * Receiver for stock button taps. It may be null, in which case taps are ignored. The click
     * lambdas read this field when a button is pressed, so it can be set after rows are already
     * bound.
     */
    public StockClickListener stockListener;

    public void setStockListener(StockClickListener stockListener) {
        this.stockListener = stockListener;
    }

    /**
     * resourceId is the row layout, and data may be null; both go to BaseQuickAdapter as given.
     */
    public MyCarListApdter(int resourceId, @Nullable List<CarListModel> data) {
        super(resourceId, data);
        new DecimalFormat("0");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder helper, CarListModel item) {
        ImageView iv_car_img = helper.getView(R.id.iv_car_img);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_rili = helper.getView(R.id.tv_rili);
        TextView tv_car_name = helper.getView(R.id.tv_car_name);
        TextView tv_car_num = helper.getView(R.id.tv_car_num);
        TextView tv_car_price = helper.getView(R.id.tv_car_price);
        TextView tv_car_color = helper.getView(R.id.tv_car_color);
        TextView tv_car_year = helper.getView(R.id.tv_car_year);
        Button btn_instock = helper.getView(R.id.btn_instock);
        Button btn_outstock = helper.getView(R.id.btn_outstock);
        View ll_stock = helper.getView(R.id.ll_stock);

        // The whole car photo string is passed as a single image source, with no splitting.
        AppNavigator.loadRoundedImage(MyApp.getInstance(), iv_car_img, item.getCarPhoto());
        // Brand and model are joined with a space; a null part shows as the text "null" through
        // string concatenation.
        tv_car_name.setText(item.getBrand() + " " + item.getModel());

        setTextOrHide(tv_car_num, item.getPlateNumber());
        // The label and unit are always added, so the cost and year lines are never empty and
        // always show, even when the value itself is null.
        setTextOrHide(tv_car_price, "成本：" + item.getCostPrice() + "元");
        setTextOrHide(tv_car_color, item.getColor());
        setTextOrHide(tv_car_year, "年份：" + item.getYears() + "年");

        // Hide all three status widgets first so a recycled row keeps no badge, calendar link or
        // button pair from the previous car; the branches below show again only what the current
        // status needs.
        tv_state.setVisibility(View.GONE);
        tv_rili.setVisibility(View.GONE);
        ll_stock.setVisibility(View.GONE);
        // The constant sits on the left of each comparison, so a null status matches no branch and
        // the row shows none of the three widgets.
        if ("-1".equals(item.getCarStatus())) {
            //待完善
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText("待完善...");
        } else if ("0".equals(item.getCarStatus())) {
            //待审核
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText("待审核...");
        } else if ("1".equals(item.getCarStatus())) {
            tv_rili.setVisibility(View.VISIBLE);

            // The stock buttons appear only for Y or N, and any other stock value leaves them
            // hidden. The button for the current state gets the filled background and white text,
            // while the other gets the cleared style.
            if ("Y".equals(item.getStock())) {
                //是否入库 Y:是 N: 否
                ll_stock.setVisibility(View.VISIBLE);
                //入库,可以点击出库
                btn_instock.setBackgroundResource(R.drawable.shape_time_bg_save2);
                btn_instock.setTextColor(Color.WHITE);
                btn_outstock.setBackgroundResource(R.drawable.shape_btn_carbrand_clear);
                btn_outstock.setTextColor(Color.parseColor("#4E5469"));
            } else if ("N".equals(item.getStock())) {
                //出库，可以点击入库
                ll_stock.setVisibility(View.VISIBLE);
                btn_instock.setBackgroundResource(R.drawable.shape_btn_carbrand_clear);
                btn_instock.setTextColor(Color.parseColor("#4E5469"));
                btn_outstock.setBackgroundResource(R.drawable.shape_time_bg_save2);
                btn_outstock.setTextColor(Color.WHITE);
            }

        } else if ("2".equals(item.getCarStatus())) {
        }

        // The in-stock button notifies the listener only when the car is currently out (N); for a
        // car already in stock the tap does nothing.
        btn_instock.setOnClickListener(v -> {
            if ("Y".equals(item.getStock())) {

            } else if ("N".equals(item.getStock())) {
                if (stockListener != null) {
                    stockListener.onInStockClick(item.getCarId());
                }
            }
        });
        // The mirror of the in-stock button: the listener is called only when the car is currently
        // in stock (Y).
        btn_outstock.setOnClickListener(v -> {
            if ("Y".equals(item.getStock())) {
                if (stockListener != null) {
                    stockListener.onOutStockClick(item.getCarId());
                }
            } else if ("N".equals(item.getStock())) {

            }
        });
        tv_rili.setOnClickListener(v -> {
            //查看行车日历
            Intent intent = new Intent(mContext, ScheduleActivity.class);
            // The car id is sent as the "carId" extra, and the screen is started from the
            // adapter's context.
            intent.putExtra("carId", item.getCarId());
            mContext.startActivity(intent);
        });
    }

    /**
     * Callbacks that carry the car id of the tapped row. onInStockClick fires only for a car that
     * is out of stock, and onOutStockClick only for one that is in stock.
     */
    public interface StockClickListener {
        /**
         * 入库
         *
         * @param carId
         */
        void onInStockClick(String carId);

        /**
         * 出库
         *
         * @param carId
         */
        void onOutStockClick(String carId);
    }

    /**
     * Null or empty text sets the view to GONE so it takes no space. Otherwise the view is made
     * visible again, which a recycled row needs after an earlier hide.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
