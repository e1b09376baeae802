/*
 * Shows the confirmation screen for a business car order. The selected cars and per-day amounts
 * arrive as intent extras, each car is drawn as an inflated row, and updateFees turns the start
 * and end dates into a day count, fees and labels. Tapping either date row opens a picker whose
 * result flows back through onActivityResult into updateFees. The pick-up address comes from a
 * location lookup gated on location permissions through EasyPermissions, with the app settings
 * screen as a route after permanent denial. Paying needs the agreement box ticked; the presenter
 * then submits the order and, on success, opens the payment screen and finishes this one.
 */
package com.dravevio.jfcarport.ui.activity.car.business;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.RequestCodeInfo;
import com.dravevio.jfcarport.presenter.car.business.BusinessOrderPresenter;
import com.dravevio.jfcarport.ui.activity.car.DateActivity;
import com.dravevio.jfcarport.ui.activity.car.OnlinePaymentsActivity;

import com.google.gson.Gson;
import app.network.RetrofitClient;
import app.util.AppNavigator;
import app.util2.DateUtils2;
import app.util2.LocationHelper;
import app.util2.MoneyUtil;
import app.car.popup.OrderCallback;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商务车订单提交的确认页面
 */
public class BusinessConfirmationActivity extends MyActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.deposit_amount)
    public TextView depositAmount;
    @BindView(R.id.deposit)
    public TextView deposit;
    @BindView(R.id.ehicle_usage_fee)
    public TextView ehicleUsageFee;
    @BindView(R.id.pick_up_address)
    public TextView pickUpAddress;
    @BindView(R.id.pick_up_end_date)
    public TextView pickUpEndDate;
    @BindView(R.id.pick_up_start_date)
    public TextView pickUpStartDate;
    @BindView(R.id.protocol)
    public CheckBox protocol;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.total_vehicle_length)
    public TextView totalVehicleLength;
    @BindView(R.id.user_container_ll)
    public LinearLayout userContainer;
    /**
     * Read from the intent in initData, serialized once to orderJson there and sent unchanged on
     * submission.
     */
    public ArrayList<BusinessWeddingCarInfo> selectedCars;
    /**
     * Raw amounts from the list screen; updateFees passes the first two with the day count to
     * MoneyUtil.multiply, while the deposit is shown and sent as received.
     */
    public String totalMoneyText;
    public String serviceFeeText;
    public String depositText;
    public String pickUpAddressText;
    /**
     * Stored with " 00:00:00" appended, both when read from the intent and when returned by the
     * picker, and sent to the order request in that form.
     */
    public String startDateText;
    public String endDateText;
    /**
     * Results of the latest updateFees run; submitOrder sends these, so they reflect whichever
     * dates were last applied.
     */
    public String usageFee;
    public String serviceFee;
    public String rentDays;
    /**
     * Built once in initData from selectedCars.
     */
    public String orderJson;
    @BindView(R.id.tv_service_money)
    public TextView tvServiceMoney;
    @BindView(R.id.tv_total_time)
    public TextView tvTotalTime;
    /**
     * Replaced by the located address once a network-type fix arrives; shown only when the
     * settings screen returns without the permissions.
     */
    public String defaultAddress = "示例市示例区示例路100号1座101室";
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Passed to EasyPermissions.requestPermissions; the outcome comes back through
     * onRequestPermissionsResult.
     */
    public int locationRequestCode = 10001; //定位权限请求码
    /**
     * This screen drives its lifecycle: onCreate and attachView on each submission, and onDestory
     * when the activity is destroyed.
     */
    public BusinessOrderPresenter orderPresenter = new BusinessOrderPresenter(getActivity());

    /**
     * The extra keys here must match the ones initData reads; startDate and endDate are expected
     * without a time part, because initData appends one.
     */
    public static void start(Context context, ArrayList<BusinessWeddingCarInfo> list, String totleMoney, String serviceMoney,
                             String deposit, String startDate, String endDate) {
        Intent intent = new Intent(context, BusinessConfirmationActivity.class);
        intent.putExtra("selectedList", list);
        intent.putExtra("totleMoneyTz", totleMoney);
        intent.putExtra("serviceFeeTz", serviceMoney);
        intent.putExtra("depositTz", deposit);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        context.startActivity(intent);
    }

    /**
     * Needs startDateText and endDateText to be set first, because it recomputes the day count,
     * both fees, the total and the date labels from them. For example, if daysBetween returns "3",
     * tvTotalTime reads "3天", totalVehicleLength ends with "3天", and both fees come from
     * MoneyUtil.multiply with that "3".
     */
    private void updateFees() {
        rentDays = DateUtils2.daysBetween(startDateText, endDateText);

        usageFee = MoneyUtil.multiply(rentDays, totalMoneyText, 0);
        serviceFee = MoneyUtil.multiply(rentDays, serviceFeeText, 0);
        ehicleUsageFee.setText(usageFee + "元");
        tvServiceMoney.setText(serviceFee + "元");
        // The displayed total covers usage and service fees only; the deposit has its own two
        // labels.
        String sumMoney = MoneyUtil.add(usageFee, serviceFee);
        tvTotalMoney.setText(sumMoney + "元");

        depositAmount.setText(depositText + "元");
        deposit.setText(depositText + "元");
        pickUpAddress.setText(pickUpAddressText);
        long startLong = DateUtils2.parseDate(startDateText);
        long endLong = DateUtils2.parseDate(endDateText);
        pickUpStartDate.setText(DateUtils2.formatMillis(startLong, DateUtils2.monthDayFormat));
        pickUpEndDate.setText(DateUtils2.formatMillis(endLong, DateUtils2.monthDayFormat));
        tvTotalTime.setText(DateUtils2.daysBetween(startDateText, endDateText) + "天");
        totalVehicleLength.setText("用车总时长：" + DateUtils2.daysBetween(startDateText, endDateText) + "天");
    }


    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        requestLocation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_confirmation;
    }

    @Override
    public void initData() {

        // Started before the extras are read; without permission this raises the system prompt,
        // and the answer arrives later through the EasyPermissions callbacks.
        requestLocation();

        selectedCars = getIntent().getParcelableArrayListExtra("selectedList");
        totalMoneyText = getIntent().getStringExtra("totleMoneyTz");
        serviceFeeText = getIntent().getStringExtra("serviceFeeTz");
        depositText = getIntent().getStringExtra("depositTz");
        // The time suffix is added here so updateFees and the order request all receive the same
        // full form.
        startDateText = getIntent().getStringExtra("startDate") + " 00:00:00";
        endDateText = getIntent().getStringExtra("endDate") + " 00:00:00";
        // A null or empty list adds no rows; with a null list, Gson writes the text null into
        // orderJson.
        if (null != selectedCars && selectedCars.size() > 0) {
            for (int i = 0; i < selectedCars.size(); i++) {
                // Inflated without a parent, so the row's root layout params are dropped and
                // userContainer applies its own defaults in addView.
                View viewone = getLayoutInflater().inflate(R.layout.item_business_confirmation, null);
                ImageView iv_car_img = viewone.findViewById(R.id.iv_car_img);
                Glide.with(getActivity()).load(selectedCars.get(i).carPhoto)
                        .fitCenter()
                        .into(iv_car_img);
                ((TextView) viewone.findViewById(R.id.tv_name)).setText(selectedCars.get(i).brand + selectedCars.get(i).model);
                ((TextView) viewone.findViewById(R.id.car_rent)).setText(selectedCars.get(i).rent);//租金
                ((TextView) viewone.findViewById(R.id.car_quantity)).setText("x  " + selectedCars.get(i).remain);
                ((TextView) viewone.findViewById(R.id.kilometer_limit)).setText(selectedCars.get(i).dailyAverageRow);
                userContainer.addView(viewone);
            }
        }
        updateFees();

        Gson parser = new Gson();
        orderJson = parser.toJson(selectedCars);
    }

    @Override
    public void initTitle() {
        title = "商务订单确认";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the app settings screen and successful returns from the date picker
        // (RequestCodeInfo.SELLECTED_TIME) are handled; other request codes and cancelled picker
        // results are ignored.
        if (resultCode == RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            switch (requestCode) {
                case RequestCodeInfo.SELLECTED_TIME:
                    // The picker returns days only; the located address is kept through updateFees.
                    startDateText = data.getStringExtra("startDate") + " 00:00:00";
                    endDateText = data.getStringExtra("endDate") + " 00:00:00";
                    pickUpAddressText = pickUpAddress.getText().toString();
                    updateFees();
                    break;
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    // Reached after the user returns from the settings screen opened by
                    // onPermissionsDenied, whatever the result code.
                    if (EasyPermissions.hasPermissions(this, locationPermissions)) { // 已获取定位权限
                        requestLocation();
                    } else {
                        toast("定位权限获取失败,使用默认地址");
                        pickUpAddress.setText(defaultAddress);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        orderPresenter.onDestory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Both date rows open the same picker, which returns both dates together.
     */
    @OnClick({R.id.linear_start_time, R.id.linear_end_time, R.id.rule, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_start_time:
            case R.id.linear_end_time:
                openDateSelector();
                break;
            case R.id.rule:
                AppNavigator.startWebView("http://www.rental.example/pages/rulepage.html", getActivity(), false);
                break;
            case R.id.btn_pay:
                // With the box ticked, the progress dialog is shown before the request starts, and
                // both presenter callbacks hide it.
                if (protocol.isChecked()) {
                    showDialog();
                    submitOrder();
                } else {
                    toast("请勾选我已阅读并同意《示例租车租赁协议》");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        String user_address = pickUpAddress.getText().toString();//上车地址
        // Order matters: the presenter is created and given its callback before
        // businessOrderSubmission starts the request that reports to it.
        orderPresenter.onCreate();
        orderPresenter.attachView(new OrderCallback() {
            @Override
            public void onSuccess(DataInfo<OrderInfo> info) {
                hideDialog();
                // A reply that arrives but is not successful goes to handleError with its own code
                // and message; failures reported through onError use the fixed code 1996.
                if (info.success()) {
                    //订单提交成功，跳转支付界面
                    OnlinePaymentsActivity.start(getActivity(), info.data());
                    finish();
                } else {
                    handleError(info.code(), info.msg());
                }
            }

            @Override
            public void onError(String msg) {
                hideDialog();
                handleError(1996, msg);
            }
        });

        // The arguments are, in order, deposit, usage fee, car JSON, address, start, end and
        // service fee; both fees come from the latest updateFees run.
        orderPresenter.businessOrderSubmission(depositText, usageFee, orderJson, user_address, startDateText, endDateText, serviceFee);
    }


    //打开选择时间的页面
    private void openDateSelector() {
        Intent intent = new Intent(getActivity(), DateActivity.class);
        // The result arrives under RequestCodeInfo.SELLECTED_TIME and carries startDate and
        // endDate extras.
        intent.putExtra("type", 11);
        startActivityForResult(intent, RequestCodeInfo.SELLECTED_TIME);
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        // Without permission this asks for it and returns; a grant comes back through
        // onPermissionsGranted, and a denial through onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            // 没有定位权限
            EasyPermissions.requestPermissions(this, "需要定位权限", locationRequestCode, locationPermissions);
        } else {//有权限
            LocationHelper.getInstance().requestLocation(location -> {
                // The location is handed to RetrofitClient.register before the null check, so that
                // call also receives a null result.
                RetrofitClient.register(location);
                if (location == null)
                    return;
                System.out.println(location.getLocType() + location.getCity() + location.getDistrict() + location.getStreet());
                // Only a network-based fix updates the address; other fix types leave the current
                // text in place.
                if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    defaultAddress = location.getCity() + location.getDistrict() + location.getStreet();
                    location.getCity();//获取市
                    pickUpAddress.setText(defaultAddress);
                }
            });
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial that is not permanent does nothing here, so the address label keeps its text. A
        // permanent one opens a dialog leading to app settings, and the return from there is
        // handled in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("没有定位权限");
            builder.setTitle("必要权限");
            builder.build().show();
        }
    }
}
