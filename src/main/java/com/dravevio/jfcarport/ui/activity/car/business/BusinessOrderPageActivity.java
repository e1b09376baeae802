/*
 * Shows one business order. initData reads the order id from the intent, and loadOrder fetches the
 * details through a presenter. The result is converted to OrderInfo and passed to
 * refreshOrderDetails, which sets the status panels, adds one row per vehicle and fills in dates,
 * durations and fees. Buttons route through onViewClicked: cancelling goes through a confirmation
 * dialog and then cancelOrder, which reloads the order on success so the panels show the new
 * status. Paying opens the online payment page with the loaded orderInfo.
 */
package com.dravevio.jfcarport.ui.activity.car.business;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.model.info.OrderDetailsModel;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.presenter.car.OrderByPresenter;
import com.dravevio.jfcarport.presenter.car.business.BusinessCancePresenter;
import com.dravevio.jfcarport.ui.activity.car.OnlinePaymentsActivity;

import app.car.popup.DataCallback;
import app.car.popup.OrderDetailsCallback;
import app.util2.DateUtils2;
import app.util2.MoneyUtil;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;

import java.util.List;

/**
 * 商务订单详情页
 */
public class BusinessOrderPageActivity extends MyActivity {

    /**
     * These view fields are filled by BusinessOrderPageActivity_ViewBinding and set back to null
     * when it unbinds, so use them only while bound.
     */
    @BindView(R.id.order_failure_prompt)
    public LinearLayout orderFailurePrompt;
    @BindView(R.id.order_failed)
    public LinearLayout orderFailed;
    @BindView(R.id.successful_order)
    public LinearLayout successfulOrder;
    @BindView(R.id.order_status)
    public TextView orderStatus;
    @BindView(R.id.cancel_the_order)
    public LinearLayout cancelTheOrder;
    @BindView(R.id.order_received)
    public LinearLayout orderReceived;
    @BindView(R.id.re_order)
    public TextView reOrder;
    @BindView(R.id.user_container_ll)
    public LinearLayout userContainer;
    @BindView(R.id.pick_up_address)
    public TextView pickUpAddress;
    @BindView(R.id.pick_up_start_date)
    public TextView pickUpStartDate;
    @BindView(R.id.pick_up_end_date)
    public TextView pickUpEndDate;
    @BindView(R.id.total_vehicle_length)
    public TextView totalVehicleLength;
    @BindView(R.id.tv_total_time)
    public TextView tvTotalTime;
    @BindView(R.id.ehicle_usage_fee)
    public TextView ehicleUsageFee;
    @BindView(R.id.tv_service_money)
    public TextView tvServiceMoney;
    @BindView(R.id.order_number)
    public TextView orderNumber;
    @BindView(R.id.order_time)
    public TextView orderTime;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;

    /**
     * Each presenter is prepared with onCreate and attachView on every request and released in
     * onDestroy. A second request replaces the callback attached by the previous one.
     */
    public OrderByPresenter orderPresenter = new OrderByPresenter(getActivity());//订单查询
    public BusinessCancePresenter cancelPresenter = new BusinessCancePresenter(getActivity());//取消订单

    /**
     * Stays null until the first successful load. refreshOrderDetails returns early on null, but
     * the pay button passes this value on as it is.
     */
    public OrderInfo orderInfo;//订单详情信息
    /**
     * Read from the "orderId" intent extra in initData and reused by both cancel dialogs.
     */
    public String orderId;

    /**
     * 取消订单
     */
    public final void cancelOrder(String orderId) {
        // The loading indicator is hidden in both callback branches, so it never stays up after a
        // reply or an error.
        showLoading();
        cancelPresenter.onCreate();
        // The callback is attached before cancelOrder issues the request, so the reply always has
        // a handler.
        cancelPresenter.attachView(new DataCallback() {
            @Override
            public void onSuccess(DataInfo info) {
                hideLoading();
                if (info.success()) {
                    toast("取消订单成功");
                    // Reloads the same order so the status panels reflect the cancellation.
                    loadOrder(orderId);
                } else {
                    handleError(info.code(), info.msg());
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                // Failures without a server reply reach handleError with the fixed code 1996 and
                // the failure message, the same as in loadOrder.
                handleError(1996, message);
            }
        });
        cancelPresenter.cancelOrder(orderId);
    }

    /**
     * 查询订单详情
     *
     * @param orderId 订单id
     */
    public final void loadOrder(String orderId) {
        // A null or empty id returns without showing loading or sending a request, so the page
        // stays unfilled.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoading();
        orderPresenter.onCreate();
        orderPresenter.attachView(new OrderDetailsCallback() {
            @Override
            public void onSuccess(DataInfo<OrderDetailsModel> info) {
                hideLoading();
                if (info.success()) {
                    // fastjson serialises the OrderDetailsModel and parses it back as OrderInfo,
                    // copying values between fields whose property names match.
                    orderInfo = JSON.parseObject(JSON.toJSONString(info.data()), OrderInfo.class);
                    refreshOrderDetails();
                } else {
                    handleError(info.code(), info.msg());
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                handleError(1996, message);
            }
        });
        orderPresenter.searchOrderById(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_order_page;

    }

    @Override
    public void initData() {
        // If the extra is absent, orderId is null and loadOrder does nothing.
        orderId = getIntent().getStringExtra("orderId");
        loadOrder(orderId);

    }

    @Override
    public void initTitle() {
        title = "商务订单详情";
    }

    @Override
    public void onDestroy() {
        // Both presenters are released after the base class teardown, whatever request is still
        // pending.
        super.onDestroy();
        cancelPresenter.onDestory();
        orderPresenter.onDestory();
    }

    @OnClick({R.id.cancel_order, R.id.re_order, R.id.pay_immediately, R.id.order_received_qx,R.id.copy_order_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                showCancelDialog(orderId, "是否取消订单?");
                break;
            case R.id.re_order:
                startActivity(BusinessCarListActivity.class);
                break;
            case R.id.pay_immediately:
                // The order is handed to the payment page and this page is closed, so returning
                // from payment does not land here.
                OnlinePaymentsActivity.start(getActivity(), orderInfo);
                finish();
                break;
            case R.id.order_received_qx:
                // Same cancel flow as cancel_order, but with a warning that the order is already
                // paid.
                showCancelDialog(orderId, "您的订单已支付成功,现在取消可能造成定金损失。");
                break;
                case R.id.copy_order_number:
                    // Copies whatever the order-number view currently shows, which is
                    // orderInfo.orderId once the order has loaded.
                    String string = orderNumber.getText().toString();
                    copyToClipboard(string,this);
                    toast("复制成功");

                    break;

        }
    }

    /**
     * 取消订单提示框
     *
     * @param orderId     订单id
     * @param hintMessage 取消订单时显示的文字提示
     */
    public void showCancelDialog(String orderId, String hintMessage) {
        // The confirm button carries the cancel-order label and starts cancelOrder. The other
        // button, labelled with the thinking string, does nothing.
        new MessageDialog(this)
                .setTitle("温馨提示")
                .setMessage(hintMessage)
                .setConfirmText(getString(R.string.cancel_order))
                .setCancelText(getString(R.string.thinking))
                .setCancelable(false)
                .setMessageListener(new MessageListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        cancelOrder(orderId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 刷新用车列表详情
     */
    public void showVehicleList() {
        // shouldFeeInfo holds a JSON array of vehicle entries. Each entry becomes one inflated row
        // in userContainer.
        List<BusinessWeddingCarInfo> weddingCarInfo = JSON.parseArray(orderInfo.shouldFeeInfo, BusinessWeddingCarInfo.class);

        // With no entries, the existing rows are left in place.
        if (weddingCarInfo != null && weddingCarInfo.size() > 0) {
            // Clears earlier rows so a reload does not stack duplicates.
            userContainer.removeAllViews();
            for (int i = 0; i < weddingCarInfo.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.item_business_confirmation, null);
                ImageView viewById = view.findViewById(R.id.iv_car_img);
                Glide.with(getActivity())
                        .load(weddingCarInfo.get(i).carPhoto)
                        .fitCenter()
                        .into(viewById);
                ((TextView) view.findViewById(R.id.tv_name)).setText(weddingCarInfo.get(i).brand + weddingCarInfo.get(i).model);
                ((TextView) view.findViewById(R.id.car_rent)).setText(weddingCarInfo.get(i).rent);
                ((TextView) view.findViewById(R.id.car_quantity)).setText("x  " + weddingCarInfo.get(i).remain );
                userContainer.addView(view);
            }
        }
    }

    /**
     * 刷新订单信息
     */
    public final void refreshOrderDetails() {
        // Lets this method be called safely before any order has loaded.
        if (orderInfo == null) return;
        // Status panels are set first, then the vehicle rows, then the text fields below.
        updateStatusViews();
        showVehicleList();

        pickUpAddress.setText(orderInfo.contactCarAddr);
        // Both times are parsed to milliseconds and shown in DateUtils2.monthDayFormat.
        long beginValue = DateUtils2.parseDateTime(orderInfo.orderStartTime);
        long endValue = DateUtils2.parseDateTime(orderInfo.orderStopTime);
        pickUpStartDate.setText(DateUtils2.formatMillis(beginValue, DateUtils2.monthDayFormat));
        pickUpEndDate.setText(DateUtils2.formatMillis(endValue, DateUtils2.monthDayFormat));
        // The same day count is computed twice: once with a total-duration prefix and once bare,
        // for example "用车总时长：3天" and "3天".
        totalVehicleLength.setText("用车总时长：" + DateUtils2.daysBetween(orderInfo.orderStartTime, orderInfo.orderStopTime) + "天");
        tvTotalTime.setText(DateUtils2.daysBetween(orderInfo.orderStartTime, orderInfo.orderStopTime) + "天");
        ehicleUsageFee.setText(orderInfo.shouldFee + "元");
        // 服务费为空时按0元处理并写回订单，供下面计算总价
        if (orderInfo.serviceFee == null) {
            orderInfo.serviceFee = "0元";
        }
        tvServiceMoney.setText(orderInfo.serviceFee);
        // The total is MoneyUtil.add of the usage fee and the service fee, shown with "元"
        // appended.
        String s = MoneyUtil.add(String.valueOf(orderInfo.shouldFee), orderInfo.serviceFee);
        tvTotalMoney.setText(s + "元");
        orderNumber.setText(orderInfo.orderId);
        orderTime.setText(orderInfo.createTime);
    }

    /**
     * Reads orderInfo.orderType, so orderInfo must be non-null. refreshOrderDetails checks this
     * before calling. Types 0, 1 and 2 each show their own panel and hide cancelTheOrder. Types 3
     * to 8 show cancelTheOrder with a status line. Any other value changes nothing, so the views
     * keep their previous state.
     */
    public final void updateStatusViews() {
        switch (orderInfo.orderType) {
            case 0:
                // 0支付失败
                orderFailurePrompt.setVisibility(View.VISIBLE);
                orderFailed.setVisibility(View.VISIBLE);
                successfulOrder.setVisibility(View.GONE);
                orderReceived.setVisibility(View.GONE);
                cancelTheOrder.setVisibility(View.GONE);
                break;

            case 1:
                // 1支付成功
                orderFailurePrompt.setVisibility(View.GONE);
                orderFailed.setVisibility(View.GONE);
                orderReceived.setVisibility(View.GONE);
                successfulOrder.setVisibility(View.VISIBLE);
                cancelTheOrder.setVisibility(View.GONE);
                break;

            case 2:
                // 2已接单
                orderFailurePrompt.setVisibility(View.GONE);
                orderFailed.setVisibility(View.GONE);
                orderReceived.setVisibility(View.VISIBLE);
                successfulOrder.setVisibility(View.GONE);
                cancelTheOrder.setVisibility(View.GONE);
                break;

            case 8:
                // 8过期
                orderReceived.setVisibility(View.GONE);
                orderFailurePrompt.setVisibility(View.GONE);
                orderFailed.setVisibility(View.GONE);
                successfulOrder.setVisibility(View.GONE);
                cancelTheOrder.setVisibility(View.VISIBLE);
                orderStatus.setText("您的订单已过期");
                reOrder.setText("再下一单");
                break;

            case 7:
                // 7系统取消
                orderReceived.setVisibility(View.GONE);
                orderFailurePrompt.setVisibility(View.GONE);
                orderFailed.setVisibility(View.GONE);
                successfulOrder.setVisibility(View.GONE);
                cancelTheOrder.setVisibility(View.VISIBLE);
                orderStatus.setText("您的订单已被系统取消");
                // Unlike the other closed states, a system cancel hides the reorder button instead
                // of relabelling it.
                reOrder.setVisibility(View.GONE);
                break;

            case 6:
                // 6取消
                orderReceived.setVisibility(View.GONE);
                orderFailurePrompt.setVisibility(View.GONE);
                orderFailed.setVisibility(View.GONE);
                successfulOrder.setVisibility(View.GONE);
                cancelTheOrder.setVisibility(View.VISIBLE);
                orderStatus.setText("您的订单已取消");
                reOrder.setText("再下一单");
                break;

            case 5:
                // 5完成
                orderReceived.setVisibility(View.GONE);
                orderFailurePrompt.setVisibility(View.GONE);
                orderFailed.setVisibility(View.GONE);
                successfulOrder.setVisibility(View.GONE);
                cancelTheOrder.setVisibility(View.VISIBLE);
                orderStatus.setText("您的订单已完成，感谢信任期待下次光临！");
                reOrder.setText("再下一单");
                break;

            case 3:
                // 3已取车
                orderReceived.setVisibility(View.GONE);
                orderFailurePrompt.setVisibility(View.GONE);
                orderFailed.setVisibility(View.GONE);
                successfulOrder.setVisibility(View.GONE);
                cancelTheOrder.setVisibility(View.VISIBLE);
                orderStatus.setText("您已取车");
                reOrder.setText("再下一单");
                break;

            case 4:
                // 4已还车
                orderReceived.setVisibility(View.GONE);
                orderFailurePrompt.setVisibility(View.GONE);
                orderFailed.setVisibility(View.GONE);
                successfulOrder.setVisibility(View.GONE);
                cancelTheOrder.setVisibility(View.VISIBLE);
                orderStatus.setText("您已还车");
                reOrder.setText("再下一单");
                break;
        }
    }
    /**
     * Places the text on the clipboard as a plain-text clip with a null label. If the clipboard
     * service is unavailable, nothing happens.
     */
    public static void copyToClipboard(CharSequence text, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText(null, text));

            // 从剪贴板管理器中获取文本
            if (cmb.hasPrimaryClip()) {
                ClipData clipData = cmb.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence str = item.getText();

            }
        }
    }
}
