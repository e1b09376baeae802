/*
 * Shows the details of one self-drive rental order. initData takes the order id from the launching
 * Intent, and fetchOrder asks OrderByPresenter for that order. On success, bindOrderInfo fills the
 * status panels, the car block, the fee and deposit lines and the daily rent list from the
 * returned OrderInfo. Taps go through onViewClicked to cancel the order, copy the order number,
 * pay, reorder or open the daily rent popup. A successful cancellation fetches the order again so
 * the screen redraws in its new state. The order, carInfo, shouldFeeInfo and calendarRents fields
 * are written by the bind methods and read by the click handlers, and both presenters are released
 * in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CalendarRentInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.ShouldFeeInfo;
import com.dravevio.jfcarport.presenter.car.CancelOrderPresenter;
import com.dravevio.jfcarport.presenter.car.OrderByPresenter;
import com.dravevio.jfcarport.widget.dialog.ConfirmOrderRentDialog;
import com.lxj.xpopup.core.BasePopupView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.util2.DateUtils2;
import app.util2.MoneyUtil;
import app.car.popup.DataCallback;
import app.car.popup.OrderCallback;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivityBAK extends MyActivity {
    @BindView(R.id.tv_car_rent_des)
    public TextView tvCarRentDes;
    @BindView(R.id.usage_fee)
    public TextView usageFee;
    @BindView(R.id.vehicle_usage_fee)
    public TextView vehicleUsageFee;
    @BindView(R.id.coupon_amount)
    public TextView couponAmount;
    @BindView(R.id.vehicle_insurance_premium)
    public TextView vehicleInsurancePremium;
    @BindView(R.id.vehicle_service_fee)
    public TextView vehicleServiceFee;
    @BindView(R.id.vehicle_deposit)
    public TextView vehicleDeposit;
    @BindView(R.id.total_cost)
    public TextView totalCost;
    @BindView(R.id.tv_mortgage_method)
    public TextView tvMortgageMethod;
    @BindView(R.id.payment_method)
    public TextView paymentMethod;
    @BindView(R.id.vehicle_violation_deposit)
    public TextView vehicleViolationDeposit;
    @BindView(R.id.order_number)
    public TextView orderNumber;
    @BindView(R.id.order_time)
    public TextView orderTime;
    @BindView(R.id.copy_order_number)
    public TextView copyOrderNumber;
    @BindView(R.id.cancel_the_order)
    public LinearLayout cancelTheOrder;
    @BindView(R.id.order_status)
    public TextView orderStatus;
    @BindView(R.id.re_order)
    public TextView reOrder;
    @BindView(R.id.order_received)
    public LinearLayout orderReceived;
    @BindView(R.id.order_failure_prompt)
    public LinearLayout orderFailurePrompt;
    @BindView(R.id.order_failed)
    public LinearLayout orderFailed;
    @BindView(R.id.successful_order)
    public LinearLayout successfulOrder;
    @BindView(R.id.order_received_qx)
    public TextView orderReceivedQx;
    /**
     * Both presenters are built when the field is initialised, but each one is onCreate'd and
     * given a new callback just before every request it sends.
     */
    public OrderByPresenter orderByPresenter = new OrderByPresenter(getActivity());
    public CancelOrderPresenter cancelOrderPresenter = new CancelOrderPresenter(getActivity());
    /**
     * Rebuilt from the order's shouldFeeInfo JSON on every bind; Gson gives null for a null or
     * empty string, which is why each fee line below checks it first.
     */
    public ShouldFeeInfo shouldFeeInfo;
    @BindView(R.id.vehicle_img)
    public ImageView vehicleImg;
    @BindView(R.id.vehicle_model)
    public TextView vehicleModel;
    @BindView(R.id.vehicle_license)
    public TextView vehicleLicense;
    @BindView(R.id.vehicle_restriction)
    public TextView vehicleRestriction;
    @BindView(R.id.car_time)
    public LinearLayout carTime;
    @BindView(R.id.car_length)
    public TextView carLength;
    @BindView(R.id.pick_up_address)
    public TextView pickAddress;
    /**
     * Taken from the order in bindCarInfo and passed on, together with the order, to the payment
     * screen.
     */
    public CarInfo carInfo;
    /**
     * Kept so that a successful cancellation can fetch the same order again.
     */
    public String orderId;

    /**
     * Replaced only when a fetch reply reports success, so a failed refetch leaves the previous
     * order on screen.
     */
    public OrderInfo order;
    /**
     * Cleared and refilled on each bind; a tap on the usage fee opens the breakdown popup only
     * when this list holds at least one entry.
     */
    public List<CalendarRentInfo> calendarRents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details_bak;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        intent.getIntExtra("activitytype", 0);
        // Nothing is requested when the extra is missing or empty, because fetchOrder returns at
        // once in that case.
        fetchOrder(orderId);
    }

    @Override
    public void initTitle() {
        title = "自驾订单详情";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both presenters so their callbacks no longer run after the screen is gone.
        cancelOrderPresenter.onDestory();
        orderByPresenter.onDestory();
    }

    @OnClick({R.id.cancel_order, R.id.copy_order_number, R.id.order_received_qx, R.id.pay_immediately, R.id.re_order, R.id.usage_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                // Both cancel buttons use the same confirm dialog and cancel call; they differ
                // only in the message, and the paid-order button warns that the deposit may be
                // lost.
                showCancelConfirm(orderId, "是否取消订单?");
                break;
            case R.id.copy_order_number:
                // The toast is shown whether or not a clipboard service was found.
                copyToClipboard(orderNumber.getText().toString(), OrderDetailsActivityBAK.this);
                toast("复制成功");
                break;
            case R.id.order_received_qx:
                showCancelConfirm(orderId, "您的订单已支付成功,现在取消可能造成定金损失。");
                break;
            case R.id.pay_immediately:
                // Passes the order and car from the last successful bind, then closes this screen
                // so Back does not return to the unpaid details.
                OnlinePaymentsActivity.start(getActivity(), order, carInfo);
                finish();
                break;
            case R.id.re_order:
                // Opens the vehicle details for the same car, passing 1 as the third argument, and
                // closes this screen.
                VehicleDetailsActivity.start(getActivity(), order.getCarInfo().id, 1);
                finish();
                break;
            case R.id.usage_fee:
                // With no daily rent breakdown parsed, the tap does nothing.
                if (calendarRents.size() < 1) {
                    return;
                }
                showCalendarRentDialog();
                break;
        }
    }

    /**
     * Puts the text on the clipboard as plain text with a null label; it does nothing when the
     * clipboard service is unavailable.
     */
    public static void copyToClipboard(CharSequence text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            if (clipboard.hasPrimaryClip()) {
                clipboard.getPrimaryClip().getItemAt(0).getText();
            }
        }
    }

    /**
     * Auto-dismiss is turned off, so each listener closes the dialog itself; confirming sends the
     * cancel request first and then closes the dialog.
     */
    public void showCancelConfirm(final String orderId, String msg) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage(msg);
        dialog.setConfirmText(getString(R.string.cancel_order));
        dialog.setCancelText(getString(R.string.thinking));
        dialog.setAutoDismiss(false);
        dialog.setMessageListener(new MessageListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                cancelOrder(orderId);
                dialog.dismiss();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each call attaches a new callback before sending the request. On success, the order is
     * fetched again so the status panels switch to the cancelled layout; on failure, the error
     * text is shown as a toast.
     */
    public void cancelOrder(final String orderId) {
        cancelOrderPresenter.onCreate();
        cancelOrderPresenter.attachView(new DataCallback() {
            @Override
            public void onError(String error) {
                toast(error);
            }

            @Override
            public void onSuccess(DataInfo dataInfo) {
                toast("取消订单成功");
                fetchOrder(orderId);
            }
        });
        cancelOrderPresenter.cancelOrder(orderId);
    }

    /**
     * A null or empty id is ignored. Otherwise the loading indicator is shown and then hidden in
     * both callbacks. A transport error is reported with the fixed code 1996, and a reply that is
     * not a success passes on the server's own code and message.
     */
    public final void fetchOrder(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoading();
        orderByPresenter.onCreate();
        orderByPresenter.attachView(new OrderCallback() {
            @Override
            public void onError(String error) {
                hideLoading();
                handleError(1996, error);
            }

            @Override
            public void onSuccess(DataInfo<OrderInfo> dataInfo) {
                hideLoading();
                if (!dataInfo.success()) {
                    handleError(dataInfo.code(), dataInfo.msg());
                    return;
                }
                order = dataInfo.data();
                bindOrderInfo();
            }
        });
        orderByPresenter.searchOrderById(orderId);
    }

    /**
     * Returns without changing any view when no order has been loaded. The status panels and car
     * block are filled first. The coupon line is written only when a couponId is present, so
     * otherwise the layout's default text stays.
     */
    public final void bindOrderInfo() {
        if (order == null) return;
        updateOrderStatusView();
        bindCarInfo();
        if (!TextUtils.isEmpty(order.couponId)) {
            couponAmount.setText("-" + order.couponCutFee + "元");
        }
        pickAddress.setText(order.contactCarAddr);
        // Each fee line is written only when its part of the parsed fee JSON is present; a missing
        // part leaves that line's layout text as it was.
        shouldFeeInfo = new Gson().fromJson(order.shouldFeeInfo, ShouldFeeInfo.class);
        if (shouldFeeInfo != null && shouldFeeInfo.rent != null) {
            tvCarRentDes.setText(shouldFeeInfo.rent.detail);
            vehicleUsageFee.setText(String.format("%s元", shouldFeeInfo.rent.total));
        }
        if (shouldFeeInfo != null && shouldFeeInfo.saveFee != null) {
            vehicleInsurancePremium.setText(String.format("%s元", shouldFeeInfo.saveFee.total));
        }
        if (shouldFeeInfo != null && shouldFeeInfo.serviceFee != null) {
            vehicleServiceFee.setText(String.format("%s元", shouldFeeInfo.serviceFee.total));
        }
        // The deposit mode decides both the deposit text and what goes into the total. For modes 1
        // and 2, the total is built from peccancyDeposit and shouldFee only. For any other value,
        // carDepositCutFee is first combined with peccancyDeposit and the result is combined with
        // shouldFee. For example, with shouldFee 300, peccancyDeposit 2000 and carDepositCutFee
        // 3000, modes 1 and 2 pass only 2000 and 300, while other modes also bring in the 3000.
        if (order.carDepositPayType == 1) { //信用卡预授权
            // The label and amount are joined before formatting, so the line reads as label,
            // amount, then the yuan sign.
            vehicleDeposit.setText(String.format("%s元", "信用卡预授权冻结" + order.carDepositCutFee));
            String tempViolationDeposit = MoneyUtil.add(order.peccancyDeposit, String.valueOf(order.shouldFee));
            totalCost.setText(String.format("%s元", tempViolationDeposit));
            tvMortgageMethod.setText("信用卡预授权");
        } else if (order.carDepositPayType == 2) { //车辆抵押
            vehicleDeposit.setText(String.format("%s元", order.carDepositCutFee));
            vehicleDeposit.getPaint().setAntiAlias(true);//抗锯齿
            // OR-ing the strike-through flag into the existing paint flags keeps anti-aliasing on;
            // together with the grey colour, this draws the mortgage deposit amount as crossed
            // out.
            vehicleDeposit.getPaint().setFlags(vehicleDeposit.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vehicleDeposit.setTextColor(Color.parseColor("#B6B7BB"));
            String tempViolationDeposit = MoneyUtil.add(order.peccancyDeposit, String.valueOf(order.shouldFee));
            totalCost.setText(String.format("%s元", tempViolationDeposit));
            tvMortgageMethod.setText("自有车辆抵押");
        } else { //支付押金
            vehicleDeposit.setText(String.format("%s元", order.carDepositCutFee));
            String tempViolationDeposit = MoneyUtil.add(order.peccancyDeposit, order.carDepositCutFee);
            String tempTotalCost = MoneyUtil.add(String.valueOf(order.shouldFee), tempViolationDeposit);
            totalCost.setText(String.format("%s元", tempTotalCost));
            tvMortgageMethod.setText("支付押金");
        }

        paymentMethod.setText(order.getPaymentMethod());
        vehicleViolationDeposit.setText(String.format("%s元", order.peccancyDeposit));
        orderNumber.setText(order.orderId);
        orderTime.setText(order.createTime);
        Gson jsonBeanParser = new Gson();
        // Clearing first keeps a refetch after cancellation from adding the same days twice.
        calendarRents.clear();
        if (!TextUtils.isEmpty(order.actualCalendarRentJson)) {
            List<CalendarRentInfo> rents = jsonBeanParser.fromJson(order.actualCalendarRentJson, new TypeToken<List<CalendarRentInfo>>() {
            }.getType());
            for (CalendarRentInfo calendarRentInfo : rents) {
                calendarRents.add(calendarRentInfo);
            }
        } else {
            // Without a breakdown, the usage fee row loses its compound drawables, and the list
            // stays empty so taps on the row are ignored.
            usageFee.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Chooses which status panels are visible from orderType. Types 0, 1 and 2 each pick one
     * result panel. Types 3 to 8 all show the cancelTheOrder panel and write a state message into
     * orderStatus. Any other orderType leaves every panel as it was. Activity orders, with
     * activityOrderType 1 or 2, never get the paid-order cancel button or the reorder button.
     */
    public final void updateOrderStatusView() {
        if (order.orderType == 0) {
            orderFailurePrompt.setVisibility(View.VISIBLE);
            orderFailed.setVisibility(View.VISIBLE);
            successfulOrder.setVisibility(View.GONE);
            orderReceived.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.GONE);
        } else if (order.orderType == 2) {
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            orderReceived.setVisibility(View.VISIBLE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.GONE);
            // Activity orders of type 1 or 2 cannot be cancelled from the paid state, so their
            // cancel button is hidden.
            if (order.activityOrderType == 1 || order.activityOrderType == 2) {
                orderReceivedQx.setVisibility(View.GONE);
            } else {
                orderReceivedQx.setVisibility(View.VISIBLE);
            }
        } else if (order.orderType == 1) {
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            orderReceived.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.VISIBLE);
            cancelTheOrder.setVisibility(View.GONE);
        } else if (order.orderType == 6) { //已取消
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            // The branches for types 6, 5, 8, 3 and 4 differ only in the orderStatus message; each
            // shows reorder unless the order is an activity order.
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您的订单已取消");
            if (order.activityOrderType == 1 || order.activityOrderType == 2) {
                reOrder.setVisibility(View.GONE);
            } else {
                reOrder.setVisibility(View.VISIBLE);
                reOrder.setText("再下一单");
            }
        } else if (order.orderType == 5) {// 已完成
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您的订单已完成，感谢信任期待下次光临！");
            if (order.activityOrderType == 1 || order.activityOrderType == 2) {
                reOrder.setVisibility(View.GONE);
            } else {
                reOrder.setVisibility(View.VISIBLE);
                reOrder.setText("再下一单");
            }
        } else if (order.orderType == 8) { // 已过期
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您的订单已过期");
            if (order.activityOrderType == 1 || order.activityOrderType == 2) {
                reOrder.setVisibility(View.GONE);
            } else {
                reOrder.setVisibility(View.VISIBLE);
                reOrder.setText("再下一单");
            }
        } else if (order.orderType == 3) { // 已取车
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您已取车");
            if (order.activityOrderType == 1 || order.activityOrderType == 2) {
                reOrder.setVisibility(View.GONE);
            } else {
                reOrder.setVisibility(View.VISIBLE);
                reOrder.setText("再下一单");
            }
        } else if (order.orderType == 4) { // 已还车
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您已还车");
            if (order.activityOrderType == 1 || order.activityOrderType == 2) {
                reOrder.setVisibility(View.GONE);
            } else {
                reOrder.setVisibility(View.VISIBLE);
                reOrder.setText("再下一单");
            }
        } else if (order.orderType == 7) { // 系统取消
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您的订单已被系统取消");
            // A system-cancelled order hides reorder whatever its activity type.
            reOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the car from the current order and stops when there is none, which also leaves the
     * rental time text unchanged. The photo is loaded only when a URL is present.
     */
    public final void bindCarInfo() {
        carInfo = order.getCarInfo();
        if (carInfo == null) return;
        String cover = carInfo.getCarPhoto();
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(getActivity()).load(cover).fitCenter().into(vehicleImg);
        }
        vehicleModel.setText(carInfo.getName());
        vehicleLicense.setText(carInfo.getPlateNumber(true));
        if (!TextUtils.isEmpty(carInfo.dailyAverageRow)) {
            vehicleRestriction.setText(carInfo.dailyAverageRow);
        }
        // Only when both times are empty is the placeholder shown, telling the user that customer
        // service will contact them about the rental time.
        if (TextUtils.isEmpty(order.orderStartTime) && TextUtils.isEmpty(order.orderStopTime)) {
            carLength.setText("客服将与您确定使用时间,请保持通讯畅通");
        } else {
            long orderStartTimeMillis = DateUtils2.parseDateTime(order.orderStartTime);
            long orderStopTimeMillis = DateUtils2.parseDateTime(order.orderStopTime);
            // Each end of the rental is shown as month-day and time joined by a space, and the two
            // ends are joined with " - ".
            String orderStartTimeDesc = DateUtils2.formatMillis(orderStartTimeMillis, DateUtils2.monthDayFormat) + " " + DateUtils2.formatMillis(orderStartTimeMillis, DateUtils2.timeFormat);
            String orderStopTimeDesc = DateUtils2.formatMillis(orderStopTimeMillis, DateUtils2.monthDayFormat) + " " + DateUtils2.formatMillis(orderStopTimeMillis, DateUtils2.timeFormat);
            carLength.setText(orderStartTimeDesc + " - " + orderStopTimeDesc);
        }
    }

    /**
     * The builder is set so that touching outside does not close the popup. The popup receives the
     * shared calendarRents list itself, and show is called on the popup view after asCustom has
     * tied it to the builder.
     */
    public void showCalendarRentDialog() {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.dismissOnTouchOutside(false);
        BasePopupView popupView = new ConfirmOrderRentDialog(getActivity(), calendarRents);
        builder.asCustom(popupView);
        popupView.show();
    }
}
