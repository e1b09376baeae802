/*
 * Shows a self-drive rental order before submission, with car, pick-up and return times, rent,
 * fees and deposit, then submits it and passes the created order to OnlinePaymentsActivity.
 * start() packs the order, car, times and mortgageType into the intent. initData reads them back,
 * fills the car and fee views and tries to locate the user for the pick-up address. A String
 * EventBus event can replace the times, which re-prices through bookPresenter and redraws the
 * fees, or replace the address. orderInfo, the times, duration, orderHours, coordinates and
 * address label are shared state that submitOrder sends.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CalendarRentInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.RequestCodeInfo;
import com.dravevio.jfcarport.model.info.ShouldFeeInfo;
import com.dravevio.jfcarport.presenter.car.BookSelfDrivePresenter;
import com.dravevio.jfcarport.presenter.car.CarOrderSubPresenter;
import com.dravevio.jfcarport.presenter.car.CreateOrderPresenter;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;
import com.dravevio.jfcarport.ui.activity.map.LocationActivity;

import app.activity.ActivityStack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.util2.DateUtils2;
import app.car.popup.OrderCallback;
import app.car.popup.ConfirmPayPopup;
import app.util.AppNavigator;
import app.util2.LocationHelper;
import app.util2.ClickGuard;
import app.user.LoginUserBean;
import f.q.a.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ConfirmOrderActivity extends MyActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.car_img)
    public AppCompatImageView carImg;
    @BindView(R.id.car_name)
    public AppCompatTextView carName;
    @BindView(R.id.car_license_plate)
    public AppCompatTextView carLicensePlate;
    @BindView(R.id.kilometers)
    public AppCompatTextView kilometers;
    @BindView(R.id.start_date)
    public AppCompatTextView startDate;
    @BindView(R.id.start_time)
    public AppCompatTextView startTime;
    @BindView(R.id.end_date)
    public AppCompatTextView endDate;
    @BindView(R.id.end_time)
    public AppCompatTextView endTime;
    @BindView(R.id.total_duration)
    public AppCompatTextView totalDuration;
    @BindView(R.id.deposit_amount)
    public AppCompatTextView depositAmount;
    @BindView(R.id.pick_up_address)
    public AppCompatTextView pickAddress;
    @BindView(R.id.protocol)
    public CheckBox protocol;
    @BindView(R.id.tv_rend_day_price)
    public AppCompatTextView tvRendDayPrice;
    @BindView(R.id.tv_jf_fee1)
    public AppCompatTextView tvJfFee1;
    @BindView(R.id.tv_jf_fee2)
    public AppCompatTextView tvJfFee2;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_total_money)
    public AppCompatTextView tvTotalMoney;
    @BindView(R.id.tv_rent_days)
    public AppCompatTextView tvRentDays;
    @BindView(R.id.car_username)
    public TextView car_username;

    /**
     * Default pick-up coordinates, address and city. They stay in use until a location result, the
     * map picker or an EventBus address replaces them, and address is shown when location
     * permission is still refused after the settings screen.
     */
    public String longitude = "121.3633416900";
    public String latitude = "31.2342323800";
    public String address= "示例市示例区示例路1号1座101室";
    public String city= "上海";
    public ShouldFeeInfo shouldFeeInfo;

    public OrderInfo orderInfo;
    public CarInfo carInfo;
    public ConfirmPayPopup loadingDialog;
    public String orderStartTime;
    public String orderStopTime;
    public String duration;
    public String orderHours;
    /**
     * Both location permissions are checked and requested together; locationRequestCode is the
     * request code handed to EasyPermissions.
     */
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public int locationRequestCode = 10001;
    /**
     * Sent unchanged to createOrder; nothing in this class reassigns it.
     */
    public int paymentType = 0;

    public CarOrderSubPresenter orderSubPresenter = new CarOrderSubPresenter(getActivity());
    public int mortgageType;
    public CreateOrderPresenter createOrderPresenter = new CreateOrderPresenter(getActivity());
    /**
     * Filled from orderInfo.actualCalendarRentJson in updateFeeInfo; createOrder receives the raw
     * JSON kept in calendarRentJson instead.
     */
    public List<CalendarRentInfo> calendarRentList = new ArrayList<>();
    public String calendarRentJson;
    public String remark = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }


    public BookSelfDrivePresenter bookPresenter = new BookSelfDrivePresenter(getActivity());


    public final void loadOrderInfo() {
        // Re-prices the order for the current times. The callback is attached before
        // ImmediatelyOrder2 is called. On success the returned order replaces orderInfo and
        // orderHours, and updateFeeInfo then redraws the fees and hides the loading indicator
        // shown by showOrderTimes.
        String carId = carInfo.id;
        bookPresenter.onCreate();
        bookPresenter.attachView(new OrderCallback() {
            @Override
            public void onError(String err) {
                // Errors hide the loading indicator here, since updateFeeInfo is not reached.
                hideLoading();
                showError(1996, err);
            }

            @Override
            public void onSuccess(DataInfo<OrderInfo> orderInfoDataInfo) {
                if (orderInfoDataInfo.success()) {
                    orderInfo = orderInfoDataInfo.data();
                    orderHours = orderInfo.orderHours;
                    updateFeeInfo();
                } else {
                    showError(orderInfoDataInfo.code(), orderInfoDataInfo.msg());
                }
            }
        });
        bookPresenter.ImmediatelyOrder2(carId, orderStartTime, orderStopTime, "");
    }

    public final void showOrderTimes() {
        // Both times are needed to format and to re-price; with either one empty, nothing is
        // updated.
        if (TextUtils.isEmpty(orderStartTime) || TextUtils.isEmpty(orderStopTime)) {
            return;
        }
        long d1 = DateUtils2.parseDateTime(orderStartTime);
        long d2 = DateUtils2.parseDateTime(orderStopTime);

        // Each end shows month-day on one label and weekday plus time on the other. The interval
        // text is both displayed and kept in duration for submitOrder.
        startDate.setText(DateUtils2.formatMillis(d1, DateUtils2.monthDayFormat));
        startTime.setText(DateUtils2.weekdayOf(orderStartTime) + DateUtils2.formatMillis(d1, DateUtils2.timeFormat));

        endDate.setText(DateUtils2.formatMillis(d2, DateUtils2.monthDayFormat));
        endTime.setText(DateUtils2.weekdayOf(orderStopTime) + DateUtils2.formatMillis(d2, DateUtils2.timeFormat));
        totalDuration.setText(DateUtils2.describeDateTimeInterval(orderStartTime, orderStopTime));
        duration = DateUtils2.describeDateTimeInterval(orderStartTime, orderStopTime);
        showLoading();
        loadOrderInfo();
    }

    public final void requestLocation() {
        // With permission already held, a location is requested at once. Otherwise EasyPermissions
        // asks, and the answer comes back through onRequestPermissionsResult to
        // onPermissionsGranted, which calls this method again.
        if (EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            LocationHelper locationHelper= LocationHelper.getInstance();
            locationHelper.requestLocation(location -> {
                // A null result, or any other location type, keeps the previous coordinates and
                // address.
                if (location == null) {
                    return;
                }
                if (location.getLocType() == 161) {//定位成功
                    latitude=String.valueOf(location.getLatitude()) ;
                    longitude=String.valueOf(location.getLongitude()) ;
                    // The shown address is city, district and street joined without separators.
                    address=location.getCity()+location.getDistrict()+location.getStreet();
                    city=location.getCity();
                    pickAddress.setText(address);
                    System.out.println("1111111"+address);

                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "需要定位权限", locationRequestCode, locationPermissions);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String data) {
        // Receives every String posted to the default bus, on the main thread, while registered
        // between initTitle and onDestroy. The text is split on ';' and needs three parts.
        // 'OrderDetailsTime;A;B' sets the start to A and the stop to B and re-prices. Any other
        // first part is read as 'address;latitude;longitude'. With fewer than three parts, arr[1]
        // or arr[2] throws ArrayIndexOutOfBoundsException.
        if(!TextUtils.isEmpty(data)){
        String[] arr = data.split(";");
        if (arr[0].equals("OrderDetailsTime")){//取还车时间
            orderStartTime = arr[1];
            orderStopTime = arr[2];
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            showOrderTimes();
        }else {             //取车地点
            pickAddress.setText(arr[0]);
            System.out.println("44444444"+arr[0]);
            latitude = arr[1];
            longitude = arr[2];
        }}
    }

    @Override
    public void initData() {
        // orderInfo must be in the intent: its orderHours is read at once, and updateFeeInfo
        // parses its fee JSON. showCarInfo returns early when carInfo is null.
        orderInfo = getIntent().getParcelableExtra("orderinfo");
        carInfo = getIntent().getParcelableExtra("carinfo");
        mortgageType = getIntent().getIntExtra("mortgageType", 0);
        orderStartTime = getIntent().getStringExtra("orderStartTime");
        orderStopTime = getIntent().getStringExtra("orderStopTime");
        orderHours = orderInfo.orderHours;
        // Car and times come first, then fees from the orderInfo passed in, then a location
        // request that may later overwrite the address label.
        showCarInfo();
        updateFeeInfo();
        requestLocation();
    }

    @Override
    public void initTitle() {
        title = "自驾下单详情";
        // This registration pairs with the unregister in onDestroy; getEventBus only receives
        // events while registered.
        EventBus.getDefault().register(this);
        new WaitDialog(getActivity());

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                getActivity().finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Taps that ClickGuard.isFastClick flags are ignored.
                if (!ClickGuard.isFastClick()) {
                    openActivity(DetailPageCustomerService.class);
                }
            }
        });

        String title = "租用该车辆需缴纳车辆押金,用户可根据自身资质减免押金,最低0元押金,具体详情请与客服沟通";
        SpannableString spannableString = new SpannableString(title);
        // The span runs from 40 to 44 with an exclusive end. It covers the last four characters of
        // the 44-character text, '客服沟通', so any change to the text means moving both indexes.
        spannableString.setSpan(new CustomerServiceSpan(), 40, 44, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the span respond to taps, and the transparent highlight colour
        // hides the tap highlight.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setHighlightColor(Color.parseColor("#00000000"));
        tvDesc.setText(spannableString);
    }

    /**
     * Tap target inside the deposit notice; it opens the same customer-service screen as the title
     * bar's right button.
     */
    public class CustomerServiceSpan extends ClickableSpan {
        @Override
        public void onClick(@androidx.annotation.NonNull View widget) {
            if (!ClickGuard.isFastClick()) {
                openActivity(DetailPageCustomerService.class);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only the underline is set and super is not called, so the text keeps the TextView's
            // colour instead of the link colour.
            ds.setUnderlineText(true);   //下划线
        }
    }


    @OnClick({R.id.submit_order, R.id.pick_up_address, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pick_up_address:
                // The picker starts from the current coordinates and city, and its answer is read
                // in onActivityResult.
                Intent intent=new Intent(getActivity(), LocationActivity.class);
                intent.putExtra("city_lat", latitude);
                intent.putExtra("city_lng", longitude);
                intent.putExtra("city", city);
                // RequestCodeInfo.GO_FOR_BAIDU_MAP is matched in onActivityResult.
                startActivityForResult(intent,RequestCodeInfo.GO_FOR_BAIDU_MAP);
                break;
            case R.id.submit_order:
                // The order is submitted only after the agreement box is ticked. Loading stays
                // visible until one of the createOrder callbacks hides it.
                if (protocol.isChecked()) {
                    showLoading();
                    submitOrder();
                } else {
                    showToast("请勾选我已阅读并同意《示例租车租赁协议》");
                }
                break;
            case R.id.rule:
                AppNavigator.startWebView("http://www.rental.example/pages/rulepage.html", getActivity(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code except the settings
        // screen, which does not return RESULT_OK.
        if (resultCode == Activity.RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            switch (requestCode) {
                // latitude comes from the 'Ing' extra and longitude from 'Iat'; the label ends up
                // showing only the 'DetailedAddress' extra.
                case RequestCodeInfo.GO_FOR_BAIDU_MAP:
                    latitude=data.getStringExtra("Ing");
                    longitude=data.getStringExtra("Iat");
                    String address2= data.getStringExtra("DetailedAddress");
                    String address1= data.getStringExtra("Address");
                    String address=address2+address1;
                    address= data.getStringExtra("DetailedAddress");
                    pickAddress.setText(address);
                    System.out.println("333333333"+address);
                    break;
                // Request code 9 is accepted and does nothing.
                case 9:
                    break;
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    // Back from the app settings screen, location is retried if both permissions
                    // are now held; otherwise the default address field is shown.
                    if (EasyPermissions.hasPermissions(this, locationPermissions)) {
                        requestLocation();
                    } else {
                        showToast("定位权限获取失败,使用默认地址");
                        pickAddress.setText(this.address);
                        System.out.println("2222222"+this.address);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate.
        ButterKnife.bind(this);
    }

    public final void updateFeeInfo() {
        // orderInfo.shouldFeeInfo is parsed into rent, save-fee and service-fee parts, and the
        // same JSON string is sent unchanged by createOrder.
        shouldFeeInfo = new Gson().fromJson(orderInfo.shouldFeeInfo, ShouldFeeInfo.class);
        Gson jsonBeanParser = new Gson();
        // Parsed entries are appended to calendarRentList; calendarRentJson keeps the raw string
        // whether it is empty or not.
        if (!TextUtils.isEmpty(orderInfo.actualCalendarRentJson)) {
            List<CalendarRentInfo> ls = jsonBeanParser.fromJson(orderInfo.actualCalendarRentJson, new TypeToken<List<CalendarRentInfo>>() {
            }.getType());
            for (CalendarRentInfo crinfo : ls) {
                calendarRentList.add(crinfo);
            }
        }
        calendarRentJson = orderInfo.actualCalendarRentJson;
        // The deposit label and the total both show earnestMoney.
        depositAmount.setText("￥" + orderInfo.earnestMoney);
        tvTotalMoney.setText(orderInfo.earnestMoney + "元");
        tvRentDays.setText(DateUtils2.describeDateTimeInterval(orderStartTime, orderStopTime));
        // A missing fee part throws inside the try and stops the labels after it. For example,
        // with serviceFee null, tvJfFee1 is set but tvJfFee2 and tvRendDayPrice keep their old
        // text; a null shouldFeeInfo leaves all three unchanged.
        try {
            tvJfFee1.setText(shouldFeeInfo.saveFee.total + "元");
            tvJfFee2.setText(shouldFeeInfo.serviceFee.total + "元");
            tvRendDayPrice.setText(shouldFeeInfo.rent.single + "元");
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Always reached, which ends the loading indicator shown before a re-price.
        hideLoading();
    }

    public final void showCarInfo() {
        if (carInfo == null) {
            return;
        }
        String carPhoto = carInfo.getCarPhoto();

        Glide.with(getActivity()).load(carPhoto).centerCrop().into(carImg);
        carName.setText(carInfo.getName());
        // The renter name comes from the logged-in user, not from the order.
        car_username.setText(LoginUserBean.getInstance().getName());
            carLicensePlate.setText(carInfo.getPlateNumber(true));
        kilometers.setText(carInfo.dailyAverageRow);
        // Formats the times the same way as showOrderTimes but without re-pricing, so the first
        // fees shown come from the orderInfo passed in.
        long d1 = DateUtils2.parseDateTime(orderStartTime);
        long d2 = DateUtils2.parseDateTime(orderStopTime);

        startDate.setText(DateUtils2.formatMillis(d1, DateUtils2.monthDayFormat));
        startTime.setText(DateUtils2.weekdayOf(orderStartTime) + DateUtils2.formatMillis(d1, DateUtils2.timeFormat));

        endDate.setText(DateUtils2.formatMillis(d2, DateUtils2.monthDayFormat));
        endTime.setText(DateUtils2.weekdayOf(orderStopTime) + DateUtils2.formatMillis(d2, DateUtils2.timeFormat));
        totalDuration.setText(DateUtils2.describeDateTimeInterval(orderStartTime, orderStopTime));
        duration = DateUtils2.describeDateTimeInterval(orderStartTime, orderStopTime);
    }

    public final void submitOrder() {
        // The address sent is whatever the label shows at submit time, whether it came from
        // location, the picker, an event or the default.
        String pickUpAddress = pickAddress.getText().toString();
        createOrderPresenter.onCreate();
        // The callback is attached before createOrder, and both of its branches hide the loading
        // indicator shown in onViewClicked.
        createOrderPresenter.attachView(new OrderCallback() {
            @Override
            public void onError(String err) {
                hideLoading();
                showToast("提交失败，请重试！");
            }

            @Override
            public void onSuccess(DataInfo<OrderInfo> orderInfoDataInfo) {
                hideLoading();
                if (orderInfoDataInfo.success()) {
                    // On success the created order and the car go to the payment screen, and this
                    // activity is removed from the stack.
                    OnlinePaymentsActivity.start(getActivity(), orderInfoDataInfo.data(), carInfo);
                    ActivityStack.finishActivity(getActivity());
                } else {
                    showError(orderInfoDataInfo.code(), orderInfoDataInfo.msg());
                }
            }
        });
        // Most arguments come from orderInfo. duration and orderHours reflect the latest times and
        // re-price, while mortgageType, paymentType and calendarRentJson come from this activity.
        createOrderPresenter.createOrder(
                orderInfo.userId,
                carInfo.id,
                orderInfo.earnestMoney,
                orderStartTime,
                orderStopTime,
                pickUpAddress,
                orderInfo.carDeposit,
                orderInfo.carDepositCutFee,
                orderInfo.carDepositCutRatio,
                String.valueOf(orderInfo.couponCutFee),
                orderInfo.orderType,
                orderInfo.sendCarType,
                String.valueOf(orderInfo.shouldFee),
                orderInfo.carJson,
                orderInfo.shouldFeeInfo,
                duration,
                orderHours,
                orderInfo.peccancyDeposit,
                remark,
                orderInfo.activityOrderType,
                orderInfo.tActivityConfigureRelationId,
                mortgageType,
                paymentType,
                calendarRentJson
        );
    }


    /**
     * The extra keys must match those read in initData; starTime and stopTime must be in the form
     * DateUtils2.parseDateTime reads, since showCarInfo parses them.
     */
    public static void start(Context context, OrderInfo orderInfo, CarInfo carInfo, String starTime, String stopTime, int mortgageType) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("orderinfo", orderInfo);
        intent.putExtra("carinfo", carInfo);
        intent.putExtra("orderStartTime", starTime);
        intent.putExtra("orderStopTime", stopTime);
        intent.putExtra("mortgageType", mortgageType);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Releases all three presenters and unregisters from the bus registered in initTitle.
        super.onDestroy();
        bookPresenter.onDestory();
        orderSubPresenter.onDestory();
        createOrderPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param requestCode  权限请求的识别码
     * @param permissions  申请的权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Retries location. hasPermissions checks both permissions again, so a partial grant leads
        // to another request.
        requestLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog, and its return arrives in
        // onActivityResult under DEFAULT_SETTINGS_REQ_CODE. A plain denial changes nothing, and
        // the address label keeps its current text.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("没有定位权限");
            builder.setTitle("必要权限");
            builder.build().show();
        }
    }
}
