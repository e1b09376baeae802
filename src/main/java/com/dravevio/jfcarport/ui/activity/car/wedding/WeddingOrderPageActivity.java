/*
 * Shows one wedding-car order, fetched by the id passed in the launching intent, and lets the user
 * re-order, pay, copy the order number or cancel. initListeners reads the id and calls loadOrder.
 * The load callback converts the response into the orderInfo field and calls bindOrderInfo. That
 * method sets the status panels from orderType, fills either the per-car list or the package panel
 * from hqType, then fills the fee and order fields. Cancelling goes through a confirm dialog to
 * requestCancelOrder; on success loadOrder runs again so the screen shows the new state, and both
 * presenters are released in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;
import com.dravevio.jfcarport.presenter.car.OrderByPresenter;
import com.dravevio.jfcarport.presenter.car.wedding.WeddingCancePresenter;
import com.dravevio.jfcarport.ui.activity.car.OnlinePaymentsActivity;

import com.google.gson.Gson;
import app.util2.MoneyUtil;
import app.car.popup.OrderDetailsCallback;
import app.car.popup.DataCallback;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;

import java.util.ArrayList;

/**
 * updateStatusViews and bindOrderCars read orderInfo without a null check, so they are reached
 * only through bindOrderInfo, which returns early while orderInfo is null.
 */
public class WeddingOrderPageActivity extends MyActivity {

    /**
     * The order_failure_prompt, order_failed, successful_order, order_received and
     * cancel_the_order panels are toggled as a set by updateStatusViews, one visible group per
     * order state.
     */
    @BindView(R.id.order_failure_prompt)
    public LinearLayout orderFailurePrompt;
    @BindView(R.id.order_failed)
    public LinearLayout orderFailed;
    @BindView(R.id.successful_order)
    public LinearLayout successfulOrder;
    /**
     * Its text is set only by updateStatusViews, and only for the ended states that show
     * cancelTheOrder.
     */
    @BindView(R.id.order_status)
    public TextView orderStatus;
    @BindView(R.id.cancel_the_order)
    public LinearLayout cancelTheOrder;
    @BindView(R.id.order_received)
    public LinearLayout orderReceived;
    @BindView(R.id.re_order)
    public TextView reOrder;
    /**
     * Holds one inflated row per car when hqType is 1; it is emptied before each refill so a
     * reload does not duplicate rows.
     */
    @BindView(R.id.user_container_ll)
    public LinearLayout userContainer;
    @BindView(R.id.ehicle_usage_fee)
    public TextView ehicleUsageFee;
    @BindView(R.id.tv_service_money)
    public TextView tvServiceMoney;
    @BindView(R.id.order_number)
    public TextView orderNumber;
    @BindView(R.id.order_time)
    public TextView orderTime;
    @BindView(R.id.car_time)
    public TextView carTime;
    /**
     * Shown when hqType is 2; ivCarImg through followNublem are the fields filled from
     * WeddingPackageInfo in that case.
     */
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
    @BindView(R.id.order_received_qx)
    public TextView orderReceivedQx;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    /**
     * Each presenter is reused across calls: onCreate and attachView run before every request, and
     * onDestroy releases both.
     */
    public OrderByPresenter orderPresenter = new OrderByPresenter(getContext());
    public WeddingCancePresenter cancelPresenter = new WeddingCancePresenter(getContext());

    /**
     * Read from the "orderId" intent extra and reused for cancel and reload.
     */
    public String orderId;
    /**
     * Replaced on each successful load and null until the first one.
     */
    public OrderInfo orderInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wedding_order_page;
    }

    @Override
    public void initTitleAndLayout() {
        title = "婚庆订单详情";
    }

    @Override
    public void initListeners() {
        // The initial fetch happens here; a missing or empty extra leaves the screen unfilled
        // because loadOrder returns on an empty id.
        orderId = getIntent().getStringExtra("orderId");
        Log.e("订单列表传入的订单ID", String.valueOf(orderId));
        loadOrder(orderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released after super.onDestroy; the callbacks attached in loadOrder
        // and requestCancelOrder refer to this activity.
        cancelPresenter.onDestory();
        orderPresenter.onDestory();
    }

    /**
     * All five ids are wired by the binding class; cancel_order and order_received_qx both reach
     * showCancelConfirm and differ only in the prompt text.
     */
    @OnClick({R.id.re_order, R.id.pay_immediately, R.id.copy_order_number, R.id.order_received_qx, R.id.cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_order:    //重新下单
                openActivity(WeddingCarActivity.class);

                break;
            case R.id.pay_immediately://立即支付
                // Hands the currently loaded orderInfo to the payment screen and finishes this
                // one, so it is removed from the back stack.
                OnlinePaymentsActivity.start(getContext(), orderInfo);
                finish();

                break;
            case R.id.copy_order_number:    //复制到剪切板
                // Copies whatever text orderNumber shows, which bindOrderInfo sets from
                // orderInfo.orderId; the toast appears even when copyToClipboard returns early for
                // lack of a clipboard service.
                copyToClipboard(orderNumber.getText().toString(), this);
                showToast("复制成功");
                break;
            case R.id.order_received_qx:
                showCancelConfirm(orderId, "您的订单已支付成功,现在取消可能造成定金损失。");
                break;
            case R.id.cancel_order:
                showCancelConfirm(orderId, "是否取消订单?");
                break;
        }
    }

    /**
     * Fetches the order by id and, on a successful response, rebuilds the whole screen; an empty
     * or null id does nothing, not even the loading indicator.
     */
    public final void loadOrder(final String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoading();
        orderPresenter.onCreate();
        // onCreate and attachView are called before searchOrderById is issued.
        orderPresenter.attachView(new OrderDetailsCallback() {
            @Override
            public void onError(String errorInfo) {
                hideLoading();
                // hideLoading runs first in both callbacks, so the indicator is cleared whether
                // the request fails or returns.
                showError(1996, errorInfo);
            }

            @Override
            public void onSuccess(DataInfo<OrderDetailsModel> dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    // Serialises the payload to JSON and parses it back as OrderInfo, so values
                    // are carried over by matching JSON names; an OrderDetailsModel field with no
                    // same-named OrderInfo field is dropped.
                    orderInfo = JSON.parseObject(JSON.toJSONString(dataInfo.data()), OrderInfo.class);
                    bindOrderInfo();
                } else {
                    // A non-success response keeps the previous orderInfo and the screen as it
                    // was.
                    showError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        orderPresenter.searchOrderById(orderId);
    }

    /**
     * Fills the car section from orderInfo.shouldFeeInfo, a JSON string whose shape depends on
     * hqType: 1 means an array of cars and 2 means one package object. Any other hqType leaves
     * both sections as they were.
     */
    public final void bindOrderCars() {
        if (orderInfo.hqType == 1) {
            userContainer.setVisibility(View.VISIBLE);
            totalOrderLayout.setVisibility(View.GONE);
            ArrayList<BusinessWeddingCarInfo> weddingCarInfos = (ArrayList<BusinessWeddingCarInfo>) JSON.parseArray(orderInfo.shouldFeeInfo, BusinessWeddingCarInfo.class);
            // A null result or an empty list leaves the container's existing rows untouched.
            if (weddingCarInfos != null && weddingCarInfos.size() > 0) {
                userContainer.removeAllViews();
                //把头车显示出来
                View itemView = this.getLayoutInflater().inflate(R.layout.item_business_confirmation, null);
                ImageView ivCarImg = itemView.findViewById(R.id.iv_car_img);
                // Each row loads into its own ImageView found in the inflated item, not into the
                // activity's ivCarImg field with the same id.
                Glide.with(getContext()).load(weddingCarInfos.get(0).carPhoto).fitCenter().into(ivCarImg);
                ((TextView) itemView.findViewById(R.id.tv_name)).setText(weddingCarInfos.get(0).brand + weddingCarInfos.get(0).model);
                ((TextView) itemView.findViewById(R.id.car_rent)).setText(weddingCarInfos.get(0).rent );
                ((TextView) itemView.findViewById(R.id.car_quantity)).setText("x  "+weddingCarInfos.get(0).remain);
                ((TextView) itemView.findViewById(R.id.kilometer_limit)).setText(weddingCarInfos.get(0).dailyAverageRow);
                ((TextView) itemView.findViewById(R.id.tv_brand)).setText("头车");
                weddingCarInfos.remove(0);
                userContainer.addView(itemView);
                //排在头车第一条之后
                for (int i = 0; i < weddingCarInfos.size(); i++) {
                    View itemView2 = this.getLayoutInflater().inflate(R.layout.item_business_confirmation, null);
                    ImageView ivCarImg2 = itemView2.findViewById(R.id.iv_car_img);
                    Glide.with(getContext()).load(weddingCarInfos.get(i).carPhoto).fitCenter().into(ivCarImg2);
                    ((TextView) itemView2.findViewById(R.id.tv_name)).setText(weddingCarInfos.get(i).brand + weddingCarInfos.get(i).model);
                    ((TextView) itemView2.findViewById(R.id.car_rent)).setText(weddingCarInfos.get(i).rent);
                    ((TextView) itemView2.findViewById(R.id.car_quantity)).setText("x  "+weddingCarInfos.get(i).remain);
                    ((TextView) itemView2.findViewById(R.id.tv_brand)).setText("跟车");
                    ((TextView) itemView2.findViewById(R.id.kilometer_limit)).setText(weddingCarInfos.get(i).dailyAverageRow);
                    userContainer.addView(itemView2);

                }
            }
        } else if (orderInfo.hqType == 2) {
            userContainer.setVisibility(View.GONE);
            totalOrderLayout.setVisibility(View.VISIBLE);
            //显示套餐车辆

            WeddingPackageInfo weddingPackageInfo = new Gson().fromJson(orderInfo.shouldFeeInfo, WeddingPackageInfo.class);

            //轮播图
            String bannerImg = weddingPackageInfo.bannerImg;
            //根据分隔符分隔字符串
            String[] imgs = bannerImg.split(",");

            //用for循环取出轮播图
            String imgUrl = null;
            // imgUrl ends as the first comma-separated entry of bannerImg; for example
            // "a.jpg,b.jpg" gives "a.jpg", and only that image is loaded.
            for (int j = 0; j < imgs.length; j++) {
                imgUrl = imgs[0];
            }
            // An empty first entry skips the load and keeps whatever ivCarImg already shows.
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(getContext()).load(imgUrl).dontAnimate().fitCenter().into(ivCarImg);
            }
            tvName.setText(weddingPackageInfo.fleetTitle);
            carRent.setText(weddingPackageInfo.fleetPrice);
            // The head and follow labels come from getters, while the counts come from fields,
            // each shown with an "x" prefix; for example, headCount 1 shows "x1".
            String getheadNameTwo = weddingPackageInfo.getHeadNameTwo();
            tvBrand.setText(getheadNameTwo);
            carQuantity.setText("x" + weddingPackageInfo.headCount);
            kilometerLimit.setText(weddingPackageInfo.getFollowCar());
            followNublem.setText("x" + weddingPackageInfo.followCount);


        }
    }

    /**
     * Redraws every section after a load; the early return guards the two helpers, which read
     * orderInfo without checking it.
     */
    public void bindOrderInfo() {
        if (null == orderInfo) {
            return;
        }
        updateStatusViews();
        bindOrderCars();
        carTime.setText(orderInfo.orderStartTime);

        ehicleUsageFee.setText(String.format("%s元", orderInfo.shouldFee));
        // The total must be computed before the next line rewrites serviceFee with the unit
        // appended. For example, shouldFee 1000 and serviceFee "50" pass "1000" and "50" to
        // MoneyUtil.add, and the service view then shows "50元".
        String addMoney = MoneyUtil.add(String.valueOf(orderInfo.shouldFee), orderInfo.serviceFee);

        tvTotalMoney.setText(String.format("%s元", addMoney));

        // A null serviceFee becomes "0元"; the assignment changes orderInfo, so any later reader of
        // serviceFee sees this display string rather than the number.
        tvServiceMoney.setText(orderInfo.serviceFee = null == orderInfo.serviceFee ? "0元" : (orderInfo.serviceFee+"元"));
        orderNumber.setText(orderInfo.orderId);//订单号
        orderTime.setText(orderInfo.createTime);
    }

    /**
     * orderType 0, 1 and 2 each show their own panel; 3, 4, 5, 6, 7 and 8 all show cancelTheOrder
     * with a status message. Any other value changes nothing, leaving the visibility from the
     * previous bind or the layout.
     */
    public final void updateStatusViews() {
        if (orderInfo.orderType == 0) { // 失败订单
            orderFailurePrompt.setVisibility(View.VISIBLE);
            orderFailed.setVisibility(View.VISIBLE);
            successfulOrder.setVisibility(View.GONE);
            orderReceived.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.GONE);
        } else if (orderInfo.orderType == 1) { // 预定成功订单
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            orderReceived.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.VISIBLE);
            cancelTheOrder.setVisibility(View.GONE);
        } else if (orderInfo.orderType == 2) { // 已接单订单
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            orderReceived.setVisibility(View.VISIBLE);

            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.GONE);
        } else if (orderInfo.orderType == 6) { //已取消订单
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);

            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您的订单已取消");
            reOrder.setText("再下一单");
        } else if (orderInfo.orderType == 5) {  // 已完成订单
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您的订单已完成，感谢信任期待下次光临！");
            reOrder.setText("再下一单");
        } else if (orderInfo.orderType == 8) {//过期订单
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您的订单已过期");
            reOrder.setText("再下一单");
        } else if (orderInfo.orderType == 3) {  // 已取车
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您已取车");
            reOrder.setText("再下一单");
        } else if (orderInfo.orderType == 4) {  // 已还车
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您已还车");
            reOrder.setText("再下一单");
        } else if (orderInfo.orderType == 7) { //系统自动取消订单
            orderReceived.setVisibility(View.GONE);
            orderFailurePrompt.setVisibility(View.GONE);
            orderFailed.setVisibility(View.GONE);
            successfulOrder.setVisibility(View.GONE);
            cancelTheOrder.setVisibility(View.VISIBLE);
            orderStatus.setText("您的订单已被系统取消");
            // Only the system-cancelled state hides the re-order button; the other ended states
            // relabel it instead.
            reOrder.setVisibility(View.GONE);
        }


    }

    //    取消订单
    public void showCancelConfirm(final String orderId, String propmt) {
        // This dialog is shared by both cancel buttons. Auto-dismiss is off, so each listener
        // dismisses it explicitly, and only the confirm path sends the cancel request.
        new MessageDialog(this)
                .setTitle("温馨提示")
                .setMessage(propmt)
                .setConfirmText(getString(R.string.cancel_order))
                .setCancelText(getString(R.string.thinking))
                .setAutoDismiss(false)
                .setMessageListener(new MessageListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // 取消按钮的监听
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // 确定按钮的监听
                        cancelOrderAfterConfirm(WeddingOrderPageActivity.this, orderId);
                        // The request starts before the dialog closes; its loading indicator and
                        // result come through requestCancelOrder's callback.
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /*=========================== 取消订单 ===========================*/
    public static void cancelOrderAfterConfirm(WeddingOrderPageActivity activity, String orderId) {
        // A static bridge used from the dialog listener; it calls the instance method on the given
        // activity.
        activity.requestCancelOrder(orderId);
    }

    /**
     * On success it reloads the order so updateStatusViews shows the new state; on a non-success
     * response the screen is left unchanged.
     */
    public final void requestCancelOrder(final String orderId) {
        showLoading();
        cancelPresenter.onCreate();
        cancelPresenter.attachView(new DataCallback() {
            @Override
            public void onError(String errorInfo) {
                hideLoading();
                // Transport errors appear as a toast here, whereas loadOrder sends them through
                // showError.
                showToast(errorInfo);
            }

            @Override
            public void onSuccess(DataInfo dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    showToast("取消订单成功");
                    reloadOrderOf(WeddingOrderPageActivity.this, orderId);
                } else {
                    showError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        cancelPresenter.cancelOrder(orderId);
    }

    public static void reloadOrderOf(WeddingOrderPageActivity activity, String orderId) {
        // Reloading reuses loadOrder, which shows its own loading indicator and rebinds every
        // section.
        activity.loadOrder(orderId);
    }


    /* =================================================
     * 复制到剪切板
     *
     * @param text
     * @param context
     */
    public static void copyToClipboard(CharSequence text, Context context) {
        // Puts the text on the system clipboard as a plain-text clip with a null label; if no
        // clipboard service is returned, it exits without copying.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(clip);
        if (clipboard.hasPrimaryClip()) {
            clipboard.getPrimaryClip().getItemAt(0).getText();
        }

    }


}
