/*
 * Fills one order row for a BaseQuickAdapter list. convert first sets the status label and the pay
 * and next-order buttons from activityOrderType and orderType. It then picks one of four layouts
 * by type: 1 自驾用车, 2 商务用车, 3 婚庆用车 with an hqType sub-choice, and 7 三兄弟车队. Each branch shows and
 * hides the matching containers and fills them from order fields or from JSON held in
 * shouldFeeInfo. Each branch that prints a deposit formats it through depositFormat, which has no
 * initial value here and has to be assigned before rows bind.
 */
package com.dravevio.jfcarport.apdter.car;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.ThreeBrothersFleet;
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;

import app.util2.DateUtils2;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class AllOrderApdter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    /**
     * Null until assigned from outside, and convert calls it without a null check.
     */
    public DecimalFormat depositFormat;


    /**
     * Passes layout id 0 and no data list to BaseQuickAdapter. The constructor is protected, so
     * instances come from subclasses or from classes in this package.
     */
    protected AllOrderApdter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderInfo item) {
        // Registers both buttons for BaseQuickAdapter's child-click callback, so taps go to the
        // adapter's OnItemChildClickListener rather than to a listener set here.
        helper.addOnClickListener(R.id.next_order)
                .addOnClickListener(R.id.zhifu);
        // May be null; only the type 1 branch reads it, and that branch checks for null first.
        CarInfo carInfo = item.getCarInfo();
        TextView zhifu = helper.getView(R.id.zhifu);
        TextView next_order = helper.getView(R.id.next_order);



        LinearLayout self_driving = helper.getView(R.id.self_driving);
        LinearLayout user_container_ll = helper.getView(R.id.user_container_ll);// 车辆列表容器
        LinearLayout business_lin_time = helper.getView(R.id.business_lin_time);// 自驾和商务
        LinearLayout wedding_lin_time = helper.getView(R.id.wedding_lin_time);// 婚庆特有属性
        LinearLayout wedding_lin_jc = helper.getView(R.id.wedding_lin_jc);// 婚庆特有 加长出行
        LinearLayout business_lin_address = helper.getView(R.id.business_lin_address);//结束地点
        LinearLayout package_order = helper.getView(R.id.package_order);// 套餐单独显示
        FrameLayout is_data = helper.getView(R.id.is_data);// 有起止时间时显示
        TextView tv_date = helper.getView(R.id.tv_date);// 自驾才显示时间选择
        LinearLayout packge_lin = helper.getView(R.id.packge_lin); // 三兄弟车队才显示
        LinearLayout packge_lin2 = helper.getView(R.id.packge_lin2); // 三兄弟车队才显示
        LinearLayout package_information = helper.getView(R.id.package_information);// 婚庆套餐特有属性


        ImageView iv_car_img = helper.getView(R.id.iv_car_img);
        ImageView package_img = helper.getView(R.id.package_img);// 套餐单独使用
        ImageView package_img2 = helper.getView(R.id.package_img2);// 三兄弟车单独使用
        ImageView package_img3 = helper.getView(R.id.package_img3);// 三兄弟车单独使用

        helper.setText(R.id.pick_up_address, item.contactCarAddr);
        // This is only a first pass at next_order. Later steps can still hide it:
        // activityOrderType 0 with orderType 0 ends hidden, and every type 7 row ends hidden.
        switch (item.activityOrderType) {
            case 1:
            case 2:
                 next_order.setVisibility(View.GONE);
                break;
            default:
                 next_order.setVisibility(View.VISIBLE);
                break;
        }
        // Codes 6 and 7 both read 已取消, but only 7 also hides next_order. A code outside 0 to 8
        // leaves tv_status and zhifu as the recycled row last had them.
        int orderType = item.orderType;
        if (orderType == 0) {// 待支付
            helper.setText(R.id.tv_status, "待支付");
            zhifu.setVisibility(View.VISIBLE);
            next_order.setVisibility(View.GONE);
        } else if (orderType == 6) {// 已取消
            helper.setText(R.id.tv_status, "已取消");
            zhifu.setVisibility(View.GONE);
        } else if (orderType == 2) {// 已接单
            helper.setText(R.id.tv_status, "已接单");
            zhifu.setVisibility(View.GONE);
        } else if (orderType == 1) {// 待接单
            helper.setText(R.id.tv_status, "待接单");
            zhifu.setVisibility(View.GONE);
        } else if (orderType == 4) {// 已还车
            helper.setText(R.id.tv_status, "已还车");
            zhifu.setVisibility(View.GONE);
        } else if (orderType == 3) {// 已取车
            helper.setText(R.id.tv_status, "已取车");
            zhifu.setVisibility(View.GONE);
        } else if (orderType == 8) {// 已过期
            helper.setText(R.id.tv_status, "已过期");
            zhifu.setVisibility(View.GONE);
        } else if (orderType == 5) {// 已完成
            helper.setText(R.id.tv_status, "已完成");
            zhifu.setVisibility(View.GONE);
        } else if (orderType == 7) {
            helper.setText(R.id.tv_status, "已取消");
            zhifu.setVisibility(View.GONE);
            next_order.setVisibility(View.GONE);
        }
        // Any type other than 1, 2, 3 or 7 changes no container visibility, so the row keeps the
        // layout of whatever order it showed before.
        int type = item.type;
        if (type == 1) {// 自驾用车
            self_driving.setVisibility(View.VISIBLE);
            business_lin_time.setVisibility(View.VISIBLE);
            business_lin_address.setVisibility(View.VISIBLE);

            user_container_ll.setVisibility(View.GONE);
            wedding_lin_time.setVisibility(View.GONE);
            wedding_lin_jc.setVisibility(View.GONE);
            package_order.setVisibility(View.GONE);
            packge_lin.setVisibility(View.GONE);
            packge_lin2.setVisibility(View.GONE);


            helper.setText(R.id.tv_order_id, String.format("自驾用车:%s", item.orderId));
            // With no CarInfo, the image, name, plate, dates and deposit are all left untouched.
            if (carInfo != null) {
                String carThumbPic = carInfo.carThumbPic;
                if (!TextUtils.isEmpty(carThumbPic)) {
                    // The tag holds the URL last loaded into this recycled view. Rebinding the
                    // same car skips a new Glide request, a different car triggers one, and the
                    // tag is then updated to match.
                    Object tag = iv_car_img.getTag();
                    if (tag != null) {
                        if (!tag.toString().equals(carThumbPic)) {
                            Glide.with(mContext)
                                    .load(carThumbPic)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .fitCenter()
                                    .into(iv_car_img);
                            iv_car_img.setTag(carThumbPic);
                        }
                    } else {
                        Glide.with(mContext)
                                .load(carThumbPic)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .fitCenter()
                                .into(iv_car_img);
                        iv_car_img.setTag(carThumbPic);
                    }
                }
                helper.setText(R.id.tv_name, carInfo.getName());//车名
                // The plate text depends on the order's hide flag, which is passed into
                // getPlateNumber.
                helper.setText(R.id.tv_brand, carInfo.getPlateNumber(item.isHidePlateNum()));//车牌号
                helper.setText(R.id.kilometer_limit, carInfo.dailyAverageRow);//公里限制
                // The date prompt shows only when both times are empty; if just one is present,
                // both strings still go to parseDateTime.
                if (TextUtils.isEmpty(item.orderStartTime) && TextUtils.isEmpty(item.orderStopTime)) {
                    tv_date.setVisibility(View.VISIBLE);
                    is_data.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.GONE);
                    is_data.setVisibility(View.VISIBLE);
                    // These times are parsed with the date-time parser and shown with a clock
                    // time, whereas the type 2 branch parses dates only.
                    long startTime = DateUtils2.parseDateTime(item.orderStartTime);
                    long endTime = DateUtils2.parseDateTime(item.orderStopTime);

                    helper.setText(R.id.tv_start_date, DateUtils2.formatMillis(startTime, DateUtils2.monthDayFormat));//开始时间日期
                    helper.setText(R.id.tv_start_time, DateUtils2.weekdayName(startTime) + " " + DateUtils2.formatMillis(startTime, DateUtils2.timeFormat));//开始时间日期
                    helper.setText(R.id.tv_end_date, DateUtils2.formatMillis(endTime, DateUtils2.monthDayFormat));//结束时间日期
                    helper.setText(R.id.tv_end_time, DateUtils2.weekdayName(endTime) + " " + DateUtils2.formatMillis(endTime, DateUtils2.timeFormat));//结束时间日期
                    // The interval text is computed from the raw strings, not from the parsed
                    // millis above.
                    helper.setText(R.id.tv_total_time, DateUtils2.describeDateTimeInterval(item.orderStartTime, item.orderStopTime));//共多少天
                }
                helper.setText(R.id.car_deposit, "¥" + depositFormat.format(Double.valueOf(item.earnestMoney)));//押金
            }
        } else if (type == 2) {// 商务用车
            self_driving.setVisibility(View.GONE);
            user_container_ll.setVisibility(View.VISIBLE);
            business_lin_time.setVisibility(View.VISIBLE);
            business_lin_address.setVisibility(View.VISIBLE);
            wedding_lin_time.setVisibility(View.GONE);
            wedding_lin_jc.setVisibility(View.GONE);
            package_order.setVisibility(View.GONE);
            packge_lin.setVisibility(View.GONE);
            packge_lin2.setVisibility(View.GONE);

            // Parsed with fastjson into a fresh list on each bind. When the result is null or
            // empty, removeAllViews is skipped, so the container keeps the car rows it already
            // held.
            List<BusinessWeddingCarInfo> businessWeddingCarInfos = JSON.parseArray(item.shouldFeeInfo, BusinessWeddingCarInfo.class);
            if (businessWeddingCarInfos != null && businessWeddingCarInfos.size() > 0) {
                user_container_ll.removeAllViews();
                for (int i = 0; i < businessWeddingCarInfos.size(); i++) {
                    // Inflated with a null parent, so the root's XML layout params are not applied
                    // when the view is added to the container.
                    View shop_view = LayoutInflater.from(mContext).inflate(R.layout.item_business_confirmation, null);
                    ImageView iv_car_img2 = shop_view.findViewById(R.id.iv_car_img);

                    String carThumbPic = businessWeddingCarInfos.get(i).carPhoto;

                    if (!TextUtils.isEmpty(carThumbPic)) {
                        Object tag = iv_car_img2.getTag();
                        if (tag != null) {
                            if (!tag.toString().equals(carThumbPic)) {
                                Glide.with(mContext)
                                        .load(carThumbPic)
                                        .dontAnimate()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .fitCenter()
                                        .into(iv_car_img2);
                                iv_car_img2.setTag(carThumbPic);
                            }
                        } else {
                            Glide.with(mContext)
                                    .load(carThumbPic)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .fitCenter()
                                    .into(iv_car_img2);
                            iv_car_img2.setTag(carThumbPic);
                        }
                    }

                    ((TextView) shop_view.findViewById(R.id.tv_name)).setText(new StringBuilder().append(businessWeddingCarInfos.get(i).brand).append(businessWeddingCarInfos.get(i).model).toString());// 车名称
                    ((TextView) shop_view.findViewById(R.id.kilometer_limit)).setText(businessWeddingCarInfos.get(i).dailyAverageRow);// 公里限制
                    ((TextView) shop_view.findViewById(R.id.car_rent)).setText(businessWeddingCarInfos.get(i).rent);// 租金
                    ((TextView) shop_view.findViewById(R.id.car_quantity)).setText(new StringBuilder("x  ").append(businessWeddingCarInfos.get(i).remain).toString());// 下单数量

                    user_container_ll.addView(shop_view);

                }
            }

            helper.setText(R.id.tv_order_id, String.format("商务用车:%s", item.orderId));
            helper.setText(R.id.car_deposit, "¥" + depositFormat.format(Double.valueOf(item.earnestMoney)));//押金
            // These orders are parsed as plain dates. The day count comes from daysBetween on the
            // raw strings with 天 appended, so 3 gives 3天.
            long startTime = DateUtils2.parseDate(item.orderStartTime);
            long endTime = DateUtils2.parseDate(item.orderStopTime);

            helper.setText(R.id.tv_start_date, DateUtils2.formatMillis(startTime, DateUtils2.monthDayFormat));//开始时间日期
            helper.setText(R.id.tv_end_date, DateUtils2.formatMillis(endTime, DateUtils2.monthDayFormat));//结束时间日期
            helper.setText(R.id.tv_total_time, DateUtils2.daysBetween(item.orderStartTime, item.orderStopTime) + "天");//共多少天

            // The time slots, which hold a clock time for type 1 orders, show only the weekday
            // here.
            helper.setText(R.id.tv_start_time, DateUtils2.weekdayName(startTime));//开始周几
            helper.setText(R.id.tv_end_time, DateUtils2.weekdayName(endTime));//结束周几


        } else if (type == 3) {// 婚庆用车

            // hqType 1 lists individual cars and hqType 2 shows a package. Any other value gets
            // only the shared order id, start time and deposit set after this block.
            int hqType = item.hqType;

            if (hqType == 1) {// 普通婚庆用车
                self_driving.setVisibility(View.GONE);

                user_container_ll.setVisibility(View.VISIBLE);
                business_lin_time.setVisibility(View.GONE);
                business_lin_address.setVisibility(View.GONE);

                wedding_lin_time.setVisibility(View.VISIBLE);
                wedding_lin_jc.setVisibility(View.VISIBLE);
                package_order.setVisibility(View.GONE);
                packge_lin.setVisibility(View.GONE);
                packge_lin2.setVisibility(View.GONE);

                // The first entry is the head car: it gets the 头车 label, and its dailyAverageRow
                // also fills wedding_car_jc. Removing it from the freshly parsed list lets the
                // loop render the rest as 跟车 rows, so three entries give one head row and two
                // follow rows.
                List<BusinessWeddingCarInfo> businessWeddingCarInfos = JSON.parseArray(item.shouldFeeInfo, BusinessWeddingCarInfo.class);
                if (businessWeddingCarInfos != null && businessWeddingCarInfos.size() > 0) {
                    user_container_ll.removeAllViews();
                    View shop_view = LayoutInflater.from(mContext).inflate(R.layout.item_business_confirmation, null);
                    ImageView iv_car_img1 = shop_view.findViewById(R.id.iv_car_img);

                    // Unlike the type 1 and type 2 rows, these loads set no disk cache strategy
                    // and keep no URL tag.
                    Glide.with(mContext)
                            .load(businessWeddingCarInfos.get(0).carPhoto)
                        .fitCenter()
                            .into(iv_car_img1);

                    ((TextView) shop_view.findViewById(R.id.tv_name)).setText(new StringBuilder().append(businessWeddingCarInfos.get(0).brand).append(businessWeddingCarInfos.get(0).model).toString());// 车名称
                    ((TextView) shop_view.findViewById(R.id.car_rent)).setText(businessWeddingCarInfos.get(0).rent);// 租金
                    ((TextView) shop_view.findViewById(R.id.car_quantity)).setText(new StringBuilder("x  ").append(businessWeddingCarInfos.get(0).remain).toString());// 下单数量
                    ((TextView) shop_view.findViewById(R.id.kilometer_limit)).setText(businessWeddingCarInfos.get(0).dailyAverageRow);// 公里限制 头车为加长出行
                    TextView tv_brand = shop_view.findViewById(R.id.tv_brand);// 头车
                    helper.setText(R.id.wedding_car_jc, businessWeddingCarInfos.get(0).dailyAverageRow);// 头车为加长出行
                    tv_brand.setText("头车");
                    businessWeddingCarInfos.remove(0);
                    user_container_ll.addView(shop_view);

                    // Runs over the list after the head car was removed, so index 0 here is the
                    // second entry of the JSON.
                    for (int i = 0; i < businessWeddingCarInfos.size(); i++) {
                        View shop_view2 = LayoutInflater.from(mContext).inflate(R.layout.item_business_confirmation, null);

                        ImageView follow_car_img = shop_view2.findViewById(R.id.iv_car_img);

                        Glide.with(mContext)
                                .load(businessWeddingCarInfos.get(i).carPhoto)
                            .fitCenter()
                                .into(follow_car_img);
                        ((TextView) shop_view2.findViewById(R.id.tv_name)).setText(new StringBuilder().append(businessWeddingCarInfos.get(i).brand).append(businessWeddingCarInfos.get(i).model).toString());// 车名称
                        ((TextView) shop_view2.findViewById(R.id.car_rent)).setText(businessWeddingCarInfos.get(i).rent);// 租金
                        ((TextView) shop_view2.findViewById(R.id.car_quantity)).setText(new StringBuilder("x  ").append(businessWeddingCarInfos.get(i).remain).toString());// 下单数量
                        TextView tv_brand2 = shop_view2.findViewById(R.id.tv_brand);// 跟车
                        TextView kilometer_limit2 = shop_view2.findViewById(R.id.kilometer_limit);// 公里限制
                        kilometer_limit2.setText(businessWeddingCarInfos.get(i).dailyAverageRow);// 公里限制
                        tv_brand2.setText("跟车");

                        user_container_ll.addView(shop_view2);
                    }
                }
            } else if (hqType == 2) {// 婚庆套餐

                self_driving.setVisibility(View.GONE);

                user_container_ll.setVisibility(View.GONE);
                business_lin_time.setVisibility(View.GONE);
                business_lin_address.setVisibility(View.GONE);
                wedding_lin_time.setVisibility(View.VISIBLE);
                wedding_lin_jc.setVisibility(View.VISIBLE);

                package_order.setVisibility(View.VISIBLE);// 套餐展示
                package_information.setVisibility(View.VISIBLE);
                packge_lin.setVisibility(View.GONE);
                packge_lin2.setVisibility(View.GONE);

                // The package is parsed with Gson, not fastjson, into a single WeddingPackageInfo
                // object.
                WeddingPackageInfo weddingPackageInfo = new Gson().fromJson(item.shouldFeeInfo, WeddingPackageInfo.class);

                String bannerImg = weddingPackageInfo.bannerImg;

                // The loop assigns arr[0] on every pass, so the result is the first
                // comma-separated entry: a.jpg,b.jpg gives a.jpg. An empty string splits into one
                // empty entry, and then the load is skipped.
                String[] arr = bannerImg.split(",");
                String bannerImg_one = null;
                for (int i = 0; i < arr.length; i++) {
                    bannerImg_one = arr[0];
                }
                // When the load is skipped, package_img keeps whatever image the recycled row last
                // loaded.
                if (!TextUtils.isEmpty(bannerImg_one)) {
                    Glide.with(mContext)
                            .load(bannerImg_one)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                            .into(package_img);
                }

                helper.setText(R.id.package_name, weddingPackageInfo.fleetTitle);// 车队名
                helper.setText(R.id.package_head_name, weddingPackageInfo.getHeadNameTwo());// 头车
                helper.setText(R.id.package_follow_name, weddingPackageInfo.getFollowCar());// 跟车

                // These counts use x with no space, unlike the car rows, which use x followed by
                // two spaces.
                helper.setText(R.id.car_quantity, "x" + weddingPackageInfo.headCount);// 头车数量
                helper.setText(R.id.follow_nublem, "x" + weddingPackageInfo.followCount);// 跟车数量

                helper.setText(R.id.car_rent, weddingPackageInfo.fleetPrice);// 车队价格
                helper.setText(R.id.wedding_car_jc, weddingPackageInfo.dailyAverageRowListShow);// 套餐里边显示所有的加长出行

            }

            // Set for every 婚庆用车 order whatever its hqType. The start time is shown as the raw
            // string without formatting.
            helper.setText(R.id.tv_order_id, String.format("婚庆用车:%s", item.orderId));
            helper.setText(R.id.wedding_car_time, item.orderStartTime);//开始时间日期
            helper.setText(R.id.car_deposit, "¥" + depositFormat.format(Double.valueOf(item.earnestMoney)));//押金



        } else if (type == 7) {// 三兄弟车队

            // Reuses the package area and also opens packge_lin and packge_lin2 beside it.
            self_driving.setVisibility(View.GONE);

            user_container_ll.setVisibility(View.VISIBLE);
            business_lin_time.setVisibility(View.GONE);
            business_lin_address.setVisibility(View.GONE);

            wedding_lin_time.setVisibility(View.VISIBLE);
            wedding_lin_jc.setVisibility(View.GONE);
            package_order.setVisibility(View.VISIBLE);
            packge_lin.setVisibility(View.VISIBLE);
            packge_lin2.setVisibility(View.VISIBLE);
            // Only this branch touches the car_time label, so other types keep what the layout or a
            // previous bind left there.
            package_information.setVisibility(View.GONE);
            // next_order is hidden for every type 7 order, overriding the choices made earlier in
            // convert.
            next_order.setVisibility(View.GONE);

            // The parsed fleet JSON supplies the three images, the row text and the deposit.
            ThreeBrothersFleet threeBrotherslInfo = new Gson().fromJson(item.shouldFeeInfo, ThreeBrothersFleet.class);

            // Each of the three images loads only when its URL is non-empty; an empty one leaves
            // that view's previous image.
            String headImg = threeBrotherslInfo.headImg;
            if (!TextUtils.isEmpty(headImg)) {
                Glide.with(mContext)
                        .load(headImg)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                        .into(package_img);
            }
            String followImg = threeBrotherslInfo.followImg;
            if (!TextUtils.isEmpty(followImg)) {
                Glide.with(mContext)
                        .load(followImg)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                        .into(package_img2);
            }
            String followImg2 = threeBrotherslInfo.followImg2;
            if (!TextUtils.isEmpty(followImg2)) {
                Glide.with(mContext)
                        .load(followImg2)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                        .into(package_img3);
            }

            // The same dailyAverageRowListShow text goes into all three name slots.
            helper.setText(R.id.package_follow_name, threeBrotherslInfo.dailyAverageRowListShow);// 头车跟车都显示加长出行 跟车2
            helper.setText(R.id.package_follow_name2, threeBrotherslInfo.dailyAverageRowListShow);// 头车跟车都显示加长出行  跟车3
            helper.setText(R.id.package_follow_name3, threeBrotherslInfo.dailyAverageRowListShow);// 头车跟车都显示加长出行  跟车4

            // wedding_car_time is reused here to hold the day count instead of a start time.
            helper.setText(R.id.wedding_car_time, item.orderDays);//用车天数
            helper.setText(R.id.car_time, "用车天数");// 标签

            helper.setText(R.id.tv_order_id, String.format("三兄弟车队:%s", item.orderId));
            // The deposit here comes from fleetDeposit in the parsed JSON, not from the order's
            // earnestMoney.
            helper.setText(R.id.car_deposit, "¥" + depositFormat.format(Double.valueOf(threeBrotherslInfo.fleetDeposit)));//押金
        }

    }
}
