/*
 * Shows the details of one self-drive rental order. initData reads the order id and the isMe flag
 * from the launching Intent and calls loadOrder. loadOrder attaches a callback to the presenter
 * and requests the order. On success the callback stores the model in orderDetails and calls
 * bindOrderData. bindOrderData first runs bindCarInfo, which sets carBen, then parses the fee JSON
 * into shouldFeeInfo and fills the status, user, money and id views; the status button's click
 * action depends on the order type and reads carBen later.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.OrderDetailsModel;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.ShouldFeeInfo;
import com.dravevio.jfcarport.presenter.car.OrderByPresenter;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;

import com.blankj.utilcode.util.TimeUtils;
import app.car.popup.OrderDetailsCallback;
import app.util2.ClickGuard;
import app.util2.DateUtils2;

/**
 * Layout and title come from getLayoutId and initTitle, which the MyActivity base class calls; the
 * data flow starts in initData.
 */
public class OrderDetailsActivity extends MyActivity {


    /**
     * These fields are injected by ButterKnife from the ids in the layout that getLayoutId
     * returns.
     */
    @BindView(R.id.car_img)
    public AppCompatImageView carImg;
    @BindView(R.id.car_name)
    public AppCompatTextView carName;
    @BindView(R.id.car_license_plate)
    public AppCompatTextView carLicensePlate;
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
    @BindView(R.id.kilometers)
    public AppCompatTextView kilometers;
    @BindView(R.id.car_view)
    public View carView;
    @BindView(R.id.tv_order_id)
    public AppCompatTextView tvOrderId;
    @BindView(R.id.tv_order_copy)
    public AppCompatTextView tvOrderCopy;
    @BindView(R.id.tv_create_time)
    public AppCompatTextView tvCreateTime;
    @BindView(R.id.pick_up_address)
    public AppCompatTextView pickUpAddress;
    @BindView(R.id.pick_up_address_title)
    public AppCompatTextView pickUpAddressTitle;
    @BindView(R.id.user_release)
    public LinearLayout userRelease;
    @BindView(R.id.user_attention)
    public LinearLayout userAttention;
    @BindView(R.id.user_fan)
    public LinearLayout userFan;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.isMe)
    public TextView tvIsMe;
    @BindView(R.id.tv_order_state)
    public TextView tvOrderState;
    @BindView(R.id.tv_order_state_desc)
    public TextView tvOrderStateDesc;
    @BindView(R.id.tv_order_state_btn)
    public TextView tvOrderStateBtn;
    @BindView(R.id.tv_total_money)
    public AppCompatTextView tvTotalMoney;
    @BindView(R.id.tv_rent_days)
    public AppCompatTextView tvRentDays;
    @BindView(R.id.tv_jf_fee1)
    public AppCompatTextView tvJfFee1;
    @BindView(R.id.tv_jf_fee2)
    public AppCompatTextView tvJfFee2;
    @BindView(R.id.tv_rend_day_price)
    public AppCompatTextView tvRendDayPrice;
    @BindView(R.id.top_layout)
    public ConstraintLayout topLayout;


    /**
     * Created once in the constructor; loadOrder calls onCreate and attaches the callback before
     * each request, and onDestroy releases it.
     */
    public OrderByPresenter orderPresenter;

    /**
     * Null or empty here makes loadOrder return at once, so no request is sent and the views keep
     * their layout text.
     */
    public String orderId;

    /**
     * Only toggles the visibility of tvIsMe in bindOrderData.
     */
    public boolean isMine;

    /**
     * Stays null until a successful response; bindOrderData returns early while it is null.
     */
    public OrderDetailsModel orderDetails;

    /**
     * Rebuilt from getShouldFeeJson on every bindOrderData call.
     */
    public ShouldFeeInfo shouldFeeInfo;


    public OrderDetailsActivity() {
        orderPresenter = new OrderByPresenter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initTitle() {
        title = "自驾订单详情";
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // Defaults to false when the extra is absent, which hides tvIsMe.
        isMine = intent.getBooleanExtra("isMe", false);
        loadOrder(orderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        orderPresenter.onDestory();
    }

    @OnClick({R.id.tv_order_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_copy:
                // Copies whatever text tvOrderId currently shows, which bindOrderData sets from
                // the order id after a load.
                copyToClipboard(tvOrderId.getText().toString(), OrderDetailsActivity.this);
                // The toast is shown even when no clipboard service was available and nothing was
                // copied.
                toast("复制成功");
                break;
        }
    }

    public final void bindOrderData() {
        if (orderDetails == null) {
            return;
        }

        // Must run before the switch, because the repeat-order handlers read the carBen that
        // bindCarInfo assigns.
        bindCarInfo();
        // Gson returns null for a null or empty JSON string; the NullPointerException this causes
        // in the fee block below is caught there.
        shouldFeeInfo = new Gson().fromJson(orderDetails.getShouldFeeJson(), ShouldFeeInfo.class);

        // Only types 0, 2, 5, 7 and 8 are handled; any other value leaves the state texts and the
        // button listener unchanged.
        switch (orderDetails.getOrderType()) {
            case 0:
                tvOrderState.setText("订单待支付");
                tvOrderStateDesc.setText("请在15分钟之内支付，否则订单将自动取消");
                tvOrderStateBtn.setText("付款");
                tvOrderStateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        // The payment screen gets a fresh OrderInfo that carries only the order id
                        // and the earnest money.
                        OrderInfo order = new OrderInfo();
                        order.orderId = orderDetails.getOrderId();
                        order.earnestMoney = orderDetails.getEarnestMoney();
                        OnlinePaymentsActivity.start(getActivity(), order);
                    }
                });
                break;
            case 2:
                tvOrderState.setText("订单进行中");
                tvOrderStateDesc.setText("您的订单正在进行中,感谢您对畅驰租车的信任");
                tvOrderStateBtn.setText("联系客服");
                tvOrderStateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        // Opens the customer service screen without passing any order data.
                        startActivity(DetailPageCustomerService.class);
                    }
                });
                break;
            case 5:
                tvOrderState.setText("订单已完成");
                tvOrderStateDesc.setText("感谢您对畅驰租车的信任,期待再次光临");
                tvOrderStateBtn.setText("再来一单");
                tvOrderStateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickGuard.isFastClick()) {
                            return;
                        }

                        // carBen is null when the order came without a car; the tap then does
                        // nothing.
                        if (carBen == null) {
                            return;
                        }
                        // Opens vehicle details for the same car with argument 1, then finishes
                        // this screen so Back does not return to the finished order.
                        VehicleDetailsActivity.start(getActivity(), carBen.getCarId(), 1);
                        finish();
                    }
                });
                break;
            case 7:
                tvOrderState.setText("订单已取消");
                tvOrderStateDesc.setText("您的订单已取消,谢您对畅驰租车的信任");
                tvOrderStateBtn.setText("再来一单");
                tvOrderStateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickGuard.isFastClick()) {
                            return;
                        }

                        if (carBen == null) {
                            return;
                        }
                        // Same repeat-order flow as the completed case.
                        VehicleDetailsActivity.start(getActivity(), carBen.getCarId(), 1);
                        finish();

                    }
                });
                break;
            case 8:
                tvOrderState.setText("订单已过期");
                tvOrderStateDesc.setText("您的订单已过期,谢您对畅驰租车的信任");
                tvOrderStateBtn.setText("再来一单");
                tvOrderStateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        if (carBen == null) {
                            return;
                        }
                        // Same repeat-order flow as the completed case.
                        VehicleDetailsActivity.start(getActivity(), carBen.getCarId(), 1);
                        finish();

                    }
                });
                break;
        }
        String orderStartTime = orderDetails.getOrderStartTime();
        String orderStopTime = orderDetails.getOrderStopTime();

        userName.setText(orderDetails.getUserName());

        if (isMine) {
            tvIsMe.setVisibility(View.VISIBLE);
        } else {
            tvIsMe.setVisibility(View.GONE);
        }
        // String concatenation, so an earnest money of 300 is shown as "300元".
        tvTotalMoney.setText(orderDetails.getEarnestMoney() + "元");

        // Uses the same interval text that bindCarInfo puts in totalDuration.
        tvRentDays.setText(DateUtils2.describeDateTimeInterval(orderStartTime, orderStopTime));

        // Prepending "" forces a String; this avoids the setText(int) overload, which would treat
        // a numeric id as a resource id. A null id is shown as "null".
        tvOrderId.setText("" + orderDetails.getOrderId());
        tvCreateTime.setText("" + orderDetails.getCreateTime());
        pickUpAddress.setText(orderDetails.getContactCarAddr());

        // A null shouldFeeInfo or a missing nested fee object throws here and is only logged.
        // Views set before the failure keep their new text, and the later ones keep their old
        // text.
        try {
            tvJfFee1.setText(shouldFeeInfo.saveFee.total + "元");
            tvJfFee2.setText(shouldFeeInfo.serviceFee.total + "元");

            tvRendDayPrice.setText(shouldFeeInfo.rent.single + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindCarInfo() {
        // Assigned before the null check, so a reload with no car clears any earlier car for the
        // click handlers.
        carBen = orderDetails.getCar();
        if (carBen == null) {
            return;
        }
        if (!TextUtils.isEmpty(carBen.getCarPhoto())) {
            // The photo field is a comma-separated list and only the first entry is loaded, e.g.
            // "a.jpg,b.jpg" loads "a.jpg".
            String imgUrl = carBen.getCarPhoto().split(",")[0];
            Glide.with(getActivity())
                    .load(imgUrl)
                    .centerCrop()
                    .into(carImg);
        }

        // Brand and model are joined with a single space.
        carName.setText(carBen.getBrand() + " " + carBen.getModel());

        carLicensePlate.setText((carBen.getPlateNumber()));


        String orderStartTime = orderDetails.getOrderStartTime();
        String orderStopTime = orderDetails.getOrderStopTime();
        // The parsed millis drive the date and time formatting; the weekday is computed separately
        // from TimeUtils.string2Millis on the raw string.
        long sMillis = DateUtils2.parseDateTime(orderStartTime);
        long eMillis = DateUtils2.parseDateTime(orderStopTime);

        startDate.setText(DateUtils2.formatMillis(sMillis, DateUtils2.monthDayFormat));
        // The weekday name and the time are concatenated with no separator between them.
        startTime.setText(DateUtils2.weekdayName(TimeUtils.string2Millis(orderStartTime)) + DateUtils2.formatMillis(sMillis, DateUtils2.timeFormat));
        endDate.setText(DateUtils2.formatMillis(eMillis, DateUtils2.monthDayFormat));
        endTime.setText(DateUtils2.weekdayName(TimeUtils.string2Millis(orderStopTime)) + DateUtils2.formatMillis(eMillis, DateUtils2.timeFormat));
        totalDuration.setText(DateUtils2.describeDateTimeInterval(orderStartTime, orderStopTime));
    }

    public final void loadOrder(String orderId) {
        // A null or empty id skips both the loading indicator and the request.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        showLoading();

        // Order matters: onCreate, then attachView, then searchOrderById. The callback must be
        // attached before the request, or the result has nowhere to go. Each call attaches a new
        // callback.
        orderPresenter.onCreate();
        orderPresenter.attachView(new OrderDetailsCallback() {
                    @Override
                    public void onError(String message) {
                        // On a transport error, loading is hidden and the message is shown with a
                        // fixed code; orderDetails keeps its previous value.
                        OrderDetailsActivity.this.hideLoading();
                        OrderDetailsActivity.this.showError(1996, message);
                    }

                    @Override
                    public void onSuccess(DataInfo<OrderDetailsModel> dataInfo) {
                        OrderDetailsActivity.this.hideLoading();
                        // When the server reports failure, its code and message are shown, and
                        // neither orderDetails nor the views change.
                        if (dataInfo.success()) {
                            orderDetails = dataInfo.data();
                            bindOrderData();
                        } else {
                            OrderDetailsActivity.this.showError(dataInfo.code(), dataInfo.msg());
                        }
                    }
                }
        );
        orderPresenter.searchOrderById(orderId);
    }

    /**
     * Set by bindCarInfo and read by the repeat-order handlers; it is null until the first
     * successful bind.
     */
    public OrderDetailsModel.CarBen carBen;

    /**
     * 复制到粘贴板
     */
    public void copyToClipboard(final CharSequence text, final Context context) {
        // getSystemService may return null, in which case nothing is copied.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip is created without a label and holds the text as plain text.
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
            if (clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                ClipData.Item itemAt = clipData.getItemAt(0);
                CharSequence paste = itemAt.getText();
            }
        }
    }

}
