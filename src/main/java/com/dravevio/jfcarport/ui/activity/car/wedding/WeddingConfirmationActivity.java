/*
 * Shows an order confirmation screen for either a set of wedding cars or a wedding package, chosen
 * by the integer "type" extra, then submits the order and opens payment. initData fills the views
 * and builds orderJson from the intent extras that startWithCars or startWithPackage put in.
 * onViewClicked lets the user pick a pick-up time through a BookingPicker built on first use,
 * which stores monthInfo, timeInfo and selectedTime. Paying needs a chosen time and the ticked
 * protocol box, then hands prices, orderJson and the formatted time to the matching presenter,
 * whose OrderSubmissionCallback opens OnlinePaymentsActivity on success. Both presenters are
 * released in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.model.info.MonthInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.TimeInfo;
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;
import com.dravevio.jfcarport.presenter.car.wedding.PackageOrderPresenter;
import com.dravevio.jfcarport.presenter.car.wedding.WeddingOrderPresenter;
import com.dravevio.jfcarport.ui.activity.car.OnlinePaymentsActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import app.util.AppNavigator;
import app.util2.BookingPicker;
import app.util2.DateUtils2;
import app.util2.MoneyUtil;
import app.car.popup.OrderCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class WeddingConfirmationActivity extends MyActivity {

    @BindView(R.id.ehicle_usage_fee)
    public TextView ehicleUsageFee;
    @BindView(R.id.tv_service_money)
    public TextView tvServiceMoney;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.user_container_ll)
    public LinearLayout userContainer;
    @BindView(R.id.lin_address)
    public LinearLayout linAddress;
    @BindView(R.id.deposit_amount)
    public TextView depositAmount;
    @BindView(R.id.pick_up_address)
    public TextView pickUpAddress;
    @BindView(R.id.protocol)
    public CheckBox protocol;
    @BindView(R.id.total_order_layout)
    public LinearLayout totalOrderLayout;
    @BindView(R.id.iv_car_img)
    public ImageView ivCarImg;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.car_rent)
    public TextView carRent;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.car_quantity)
    public TextView carQuantity;
    @BindView(R.id.kilometer_limit)
    public TextView kilometerLimit;
    @BindView(R.id.follow_nublem)
    public TextView followNublem;
    @BindView(R.id.package_basis)
    public LinearLayout packageBasis;
    @BindView(R.id.package_view)
    public View packageView;
    @BindView(R.id.wedding_car_jc)
    public TextView weddingCarjc;

    /**
     * Both presenters are built when the activity object is created; only the one matching type
     * submits an order, but onDestroy releases both.
     */
    public WeddingOrderPresenter weddingOrderPresenter =
            new WeddingOrderPresenter(getActivityContext());
    public PackageOrderPresenter packageOrderPresenter =
            new PackageOrderPresenter(getActivityContext());
    /**
     * Type 1 price strings taken straight from the intent extras; each must parse with
     * Double.valueOf, or showPriceDetails throws.
     */
    public String serviceFee, deposit, totalMoney;
    /**
     * Pattern "0" prints amounts with no decimals, using DecimalFormat's default half-even
     * rounding, so 1200.5 shows as "1200" and 1201.5 as "1202".
     */
    public DecimalFormat priceFormat;
    public BookingPicker timePicker;
    public MonthInfo monthInfo;
    public TimeInfo timeInfo;
    /**
     * Milliseconds value from timePicker.toMillis, later formatted with DateUtils2 for submission;
     * the pay button only proceeds once a time was picked, shown by pickUpAddress holding text.
     */
    public long selectedTime;
    public BusinessWeddingCarInfo weddingCar;
    public int type;
    /**
     * Type 1 only: follow cars, deduplicated in initData with counts set through setDishRemain,
     * and then the head car is inserted at index 0 before serialising.
     */
    public ArrayList<BusinessWeddingCarInfo> selectedCars;
    /**
     * Payload sent with the order: the head car plus the follow-car list for type 1, or the whole
     * package for type 2; it stays null for any other type.
     */
    public String orderJson;
    public WeddingPackageInfo packageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.ac_wedding_confirmation;
    }

    @Override
    public void initTitle() {
        title = "婚车订单确认";
    }

    @Override
    public void initData() {
        priceFormat = new DecimalFormat("0");
        // A missing extra defaults to 1, the car branch; any value other than 1 or 2 leaves the
        // views as inflated and orderJson null.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            //婚车
            //1.获取数据
            selectedCars = getIntent().getParcelableArrayListExtra("selectedList");
            totalOrderLayout.setVisibility(View.GONE);
            userContainer.setVisibility(View.VISIBLE);

            packageBasis.setVisibility(View.GONE);
            packageView.setVisibility(View.GONE);
            // Drops the last entry of the passed list; with a single entry the list ends up empty,
            // so no follow-car rows are added.
            if (selectedCars.size() == 1) {
                //没有跟车
                selectedCars.remove(0);
            } else {
                selectedCars.remove(selectedCars.size() - 1);
            }
            weddingCar = getIntent().getParcelableExtra("mWeddingCarInfo");
            totalMoney = getIntent().getStringExtra("totleMoneyTz");
            serviceFee = getIntent().getStringExtra("serviceFeeTz");
            deposit = getIntent().getStringExtra("depositTz");

            //2、添加头车布局
            View view = getLayoutInflater().inflate(R.layout.item_business_confirmation, null);
            ImageView imageView = view.findViewById(R.id.iv_car_img);
            Glide.with(getActivityContext())
                    .load(weddingCar.carPhoto)
                    .fitCenter()
                    .into(imageView);
            ((TextView) view.findViewById(R.id.tv_name)).setText(weddingCar.brand + weddingCar.model);
            ((TextView) view.findViewById(R.id.car_rent)).setText(weddingCar.rent);
            ((TextView) view.findViewById(R.id.tv_brand)).setText("头车");
            ((TextView) view.findViewById(R.id.car_quantity)).setText("x  " + 1);
            // The head car is always counted once.
            weddingCar.setDishRemain(1);
            ((TextView) view.findViewById(R.id.kilometer_limit)).setText(weddingCar.dailyAverageRow);
            userContainer.addView(view);

            //2、添加跟车
            if (selectedCars != null && selectedCars.size() > 0) {
                for (int i = 0; i < selectedCars.size(); i++) {
                    // k counts how many entries share car i's id, starting with car i itself.
                    int k = 1;
                    // Walks from the end down to i+1 and removes each later duplicate, so every id
                    // gets one row. For [A, B, A, A], pass i=0 removes both later A's and gives
                    // k=3, then pass i=1 gives B with k=1.
                    for (int j = selectedCars.size() - 1; j > i; j--) {
                        if (selectedCars.get(j).id.equals(selectedCars.get(i).id)) {
                            k += 1;
                            selectedCars.remove(selectedCars.get(j));
                        }
                    }
                    View carItemView = getLayoutInflater().inflate(R.layout.item_business_confirmation, null);
                    ImageView imageView2 = carItemView.findViewById(R.id.iv_car_img);
                    Glide.with(getActivityContext())
                            .load(selectedCars.get(i).carPhoto)
                            .fitCenter()
                            .into(imageView2);
                    ((TextView) carItemView.findViewById(R.id.tv_name)).setText(selectedCars.get(i).brand + selectedCars.get(i).model);
                    ((TextView) carItemView.findViewById(R.id.car_rent)).setText(selectedCars.get(i).rent);
                    ((TextView) carItemView.findViewById(R.id.car_quantity)).setText("x  " + k);
                    ((TextView) carItemView.findViewById(R.id.tv_brand)).setText("跟车");
                    // Stores the count on the car object so that it is carried in orderJson.
                    selectedCars.get(i).setDishRemain(k);
                    ((TextView) carItemView.findViewById(R.id.kilometer_limit)).setText(selectedCars.get(i).dailyAverageRow);
                    userContainer.addView(carItemView);
                }
            }

            // Runs before the head car is inserted; it only reads the money strings.
            showPriceDetails();
            // The head car goes first, so the serialised list starts with it.
            selectedCars.add(0, weddingCar);
            orderJson = new Gson().toJson(selectedCars);
            Log.i("添加的JSONString", "" + orderJson);

        } else if (type == 2) {
            //套餐
            packageInfo = getIntent().getParcelableExtra("weddingPackageInfo");
            totalOrderLayout.setVisibility(View.VISIBLE);
            userContainer.setVisibility(View.GONE);

            packageBasis.setVisibility(View.VISIBLE);
            packageView.setVisibility(View.VISIBLE);
            // Only the first comma-separated banner URL is used, since the loop reassigns split[0]
            // on every pass. An empty bannerImg splits to one empty string, so no image is loaded.
            String[] split = packageInfo.bannerImg.split(",");
            String img = "";
            for (int i = 0; i < split.length; i++) {
                img = split[0];
            }
            if (!TextUtils.isEmpty(img)) {
                Glide.with(getActivityContext()).load(img).dontAnimate().fitCenter().into(ivCarImg);
            }
            tvName.setText(packageInfo.fleetTitle);
            carRent.setText(packageInfo.fleetPrice);
            tvBrand.setText(packageInfo.getHeadNameTwo());
            carQuantity.setText("x" + packageInfo.headCount);
            kilometerLimit.setText(packageInfo.getFollowCar());
            followNublem.setText("x" + packageInfo.followCount);
            weddingCarjc.setText(packageInfo.dailyAverageRowListShow);

            // Each package fee must parse as a double; DecimalFormat then drops the decimals.
            ehicleUsageFee.setText(priceFormat.format(Double.valueOf(packageInfo.fleetPrice)) + "元");
            tvServiceMoney.setText(priceFormat.format(Double.valueOf(packageInfo.fleetServiceFee)) + "元");
            depositAmount.setText(priceFormat.format(Double.valueOf(packageInfo.fleetDeposit)) + "元");
            // The shown total is the MoneyUtil.add result of price and service fee; the deposit is
            // shown on its own line and is not added in.
            String s = MoneyUtil.add(packageInfo.fleetPrice, packageInfo.fleetServiceFee);
            tvTotalMoney.setText(priceFormat.format(Double.valueOf(s)) + "元");

            orderJson = new Gson().toJson(packageInfo);
        }

    }

    /* 根据传过来的参数展示具体的数据*/
    public final void showPriceDetails() {
        // Same layout as the package branch: usage fee, service fee, their MoneyUtil.add sum, and
        // the deposit shown separately.
        ehicleUsageFee.setText(priceFormat.format(Double.valueOf(totalMoney)) + "元");
        tvServiceMoney.setText(priceFormat.format(Double.valueOf(serviceFee)) + "元");
        String s = MoneyUtil.add(totalMoney, serviceFee);
        tvTotalMoney.setText(priceFormat.format(Double.valueOf(s)) + "元");

        depositAmount.setText(priceFormat.format(Double.valueOf(deposit)) + "元");
    }

    @OnClick({R.id.btn_pay, R.id.lin_address, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_address:
                // The picker is built once and reused, so later taps reopen it with the same
                // listener.
                if (timePicker == null) {
                    timePicker = new BookingPicker(getActivityContext());
                    timePicker.initPickerData("选择用车时间", new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int month, int time, int options3, View v) {
                            monthInfo = timePicker.getMonth(month);
                            timeInfo = timePicker.getTime(month, time);
                            // Month and time are stored as well because showPickUpAddress joins
                            // their picker texts.
                            selectedTime = timePicker.toMillis(timePicker.getMonth(month),
                                    timePicker.getTime(month, time));
                            showPickUpAddress();
                        }
                    });
                }
                timePicker.show();
                break;
            case R.id.btn_pay:
                // Empty text means no time was picked yet, so selectedTime has not been set.
                if (TextUtils.isEmpty(pickUpAddress.getText().toString())) {
                    showToast("请选择用车时间");
                    return;
                }
                // Submission needs the agreement box ticked; type decides which presenter is used.
                if (protocol.isChecked()) {
                    if (type == 1) {
                        submitWeddingOrder();
                    } else if (type == 2) {
                        submitPackageOrder();
                    }
                } else {
                    showToast("请勾选我已阅读并同意《示例租车租赁协议》");
                }
                break;
            case R.id.rule:
                // Opens the rules page in the app's web view.
                AppNavigator.startWebView("http://www.carhire.example/pages/shoppingRule.html",
                        getActivityContext(), false);
                break;
        }
    }

    public final void submitPackageOrder() {
        showLoading();
        String estimatedPickUpTime = DateUtils2.formatMillis(selectedTime,
                DateUtils2.dateTimeFormat);
        // onCreate and then attachView run on every submission, each time with a fresh
        // OrderSubmissionCallback, before the request call.
        packageOrderPresenter.onCreate();
        packageOrderPresenter.attachView(new OrderSubmissionCallback());
        // Argument order is deposit, price, JSON, time and service fee, matching
        // submitWeddingOrder.
        packageOrderPresenter.packageOrderSubmission(packageInfo.fleetDeposit,
                packageInfo.fleetPrice, orderJson, estimatedPickUpTime, packageInfo.fleetServiceFee);
    }

    public final void submitWeddingOrder() {
        showLoading();
        String estimatedPickUpTime = DateUtils2.formatMillis(selectedTime,
                DateUtils2.dateTimeFormat);
        weddingOrderPresenter.onCreate();
        weddingOrderPresenter.attachView(new OrderSubmissionCallback());
        weddingOrderPresenter.weddingOrderSubmission(deposit, totalMoney,
                 orderJson, estimatedPickUpTime, serviceFee);
    }

    /**
     * Receives the presenter's result; both outcomes hide the loading indicator shown by the
     * submit methods.
     */
    private class OrderSubmissionCallback implements OrderCallback {

        @Override
        public void onError(String message) {
            hideLoading();
            showToast("提交失败，请重试！");
        }

        @Override
        public void onSuccess(DataInfo<OrderInfo> order) {
            hideLoading();
            // A delivered response can still be refused; its code and message then go to
            // handleErrorCode and the screen stays open.
            if (order.success()) {
                // On success the order data goes to the payment screen, and this screen closes so
                // that Back does not return to it.
                OnlinePaymentsActivity.start(getActivityContext(), order.data());
                finish();
            } else {
                handleErrorCode(order.code(), order.msg());
            }
        }

    }

    public final void showPickUpAddress() {
        // The text is the month label followed directly by the time label, with no separator;
        // whether it is empty decides if payment may go ahead.
        String viewText = timeInfo.getPickerViewText();
        pickUpAddress.setText(monthInfo.getPickerViewText() + viewText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released, whichever type was used.
        weddingOrderPresenter.onDestory();
        packageOrderPresenter.onDestory();
    }

    /**
     * The extra keys here must match the ones initData reads, and initData reads them only when
     * type is 1.
     */
    public static void startWithCars(Context context, int type, ArrayList<BusinessWeddingCarInfo> selectedList,
                                     BusinessWeddingCarInfo mWeddingCarInfo, String totleMoneyTz, String serviceFeeTz, String depositTz) {
        Intent intent = new Intent(context, WeddingConfirmationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("selectedList", selectedList);
        intent.putExtra("mWeddingCarInfo", mWeddingCarInfo);
        intent.putExtra("totleMoneyTz", totleMoneyTz);
        intent.putExtra("serviceFeeTz", serviceFeeTz);
        intent.putExtra("depositTz", depositTz);
        context.startActivity(intent);
    }

    /**
     * initData reads weddingPackageInfo only when type is 2.
     */
    public static void startWithPackage(Context context, int type, WeddingPackageInfo packageInfo) {
        Intent intent = new Intent(context, WeddingConfirmationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("weddingPackageInfo", packageInfo);
        context.startActivity(intent);
    }

}
