/*
 * Shows an order's earnest money and lets the user pay for the order with Alipay or WeChat.
 * initData loads the order from the start intent and displays the amount. onViewClicked records
 * the chosen channel in payType and, on confirm, calls payWithAlipay or payWithWechat. Each of
 * those attaches a one-off callback view to a presenter picked by the order's type, requests
 * payment parameters for the order id, and on success hands them to the matching payment util.
 * orderInfo must be set by initData before any click, and the presenters stay attached until
 * onDestroy releases them.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.WechatPayInfo;
import com.dravevio.jfcarport.presenter.pay.AliPayPresenter;
import com.dravevio.jfcarport.presenter.pay.BusinessAliPayPresenter;
import com.dravevio.jfcarport.presenter.pay.BusinessWxPayPresenter;
import com.dravevio.jfcarport.presenter.pay.WeddingAliPayPresenter;
import com.dravevio.jfcarport.presenter.pay.WeddingWxiPayPresenter;
import com.dravevio.jfcarport.presenter.pay.WxiPayPresenter;

import app.pay.view.StringResultView;
import app.pay.view.WechatPayView;
import com.app.core.util.pay.WechatPayUtil;
import com.app.core.util.pay.ali.AliPayUtil;

import org.greenrobot.eventbus.EventBus;

public class OnlinePaymentsActivity extends MyActivity {

    /**
     * Filled by OnlinePaymentsActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_garlevelPay_divider)
    public View              tvGarlevelPayDivider;
    @BindView(R.id.tv_garlevelPay)
    public TextView          tvGarlevelPay    ;
    @BindView(R.id.pay_title)
    public TextView          payTitle         ;
    @BindView(R.id.account_balance_nubum)
    public TextView          accountBalanceNubum;
    @BindView(R.id.booking_deposit)
    public TextView          bookingDeposit   ;
    @BindView(R.id.alipay)
    public TextView          alipay           ;
    @BindView(R.id.wxpay)
    public TextView          wxpay            ;

    /**
     * Six presenters, one for each channel and order-type combination, all created when the
     * activity is constructed.
     */
    public AliPayPresenter aliPayPresenter = new AliPayPresenter(getContext());

    public WxiPayPresenter wxPayPresenter = new WxiPayPresenter(getContext());

    public BusinessAliPayPresenter businessAliPayPresenter = new BusinessAliPayPresenter(getContext());

    public BusinessWxPayPresenter businessWxPayPresenter = new BusinessWxPayPresenter(getContext());

    public WeddingAliPayPresenter weddingAliPayPresenter = new WeddingAliPayPresenter(getContext());

    public WeddingWxiPayPresenter weddingWxPayPresenter = new WeddingWxiPayPresenter(getContext());

    /**
     * Read only when confirm is pressed. It starts at 0 to match the account-balance view being
     * selected in initData, and only 1 and 2 lead to a payment request.
     */
    public    int       payType = 0;//0.账号余额,1.支付宝,2.微信
    /**
     * Set in initData from the orderinfo extra; every payment request uses its orderId and type.
     */
    public    OrderInfo orderInfo;

    /**
     * Returns the order being paid.
     */
    public static OrderInfo getOrderInfo(OnlinePaymentsActivity activity) {
        // The static form lets the anonymous payment callbacks reach the order through the
        // enclosing instance.
        return activity.orderInfo;
    }

    @Override
    public void initData() {
        accountBalanceNubum.setSelected(true);
        // The intent must carry an orderinfo extra, and both start methods add one; without it
        // this is null and the next line throws NullPointerException.
        orderInfo = getIntent().getParcelableExtra("orderinfo");
        // An earnestMoney of 500, for example, is shown as ¥500元, formatted by plain string
        // concatenation.
        bookingDeposit.setText("¥" + orderInfo.earnestMoney + "元");
    }

    @Override
    public void initTitle() {
        title = "订单支付";
    }


    @Override
    public int  getLayoutId() {
        return R.layout.activity_online_payments;
    }

     @Override
    public void  onDestroy() {
        super.onDestroy();
        // Each payment attaches a view whose callbacks touch this activity, so every presenter is
        // released here.
        aliPayPresenter.onDestory();
        wxPayPresenter.onDestory();
        businessAliPayPresenter.onDestory();
        businessWxPayPresenter.onDestory();
        weddingAliPayPresenter.onDestory();
        weddingWxPayPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.tv_garlevelPay, R.id.account_balance_nubum, R.id.alipay, R.id.wxpay, R.id.confirm_payment})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Alipay and WeChat clicks only record payType and mark the chosen view selected while
            // clearing the other two, so the three views behave like a radio group.
            case R.id.alipay://支付宝支付
                payType = 1;
                accountBalanceNubum.setSelected(false);
                alipay.setSelected(true);
                wxpay.setSelected(false);
                break;
            case R.id.wxpay://微信支付
                payType = 2;
                accountBalanceNubum.setSelected(false);
                alipay.setSelected(false);
                wxpay.setSelected(true);
                break;
            case R.id.confirm_payment://确认支付
                // Tapping alipay and then confirm, for example, sets payType to 1 and calls
                // payWithAlipay; while payType is still 0, neither case matches and nothing is
                // requested.
                switch (payType) {
                    case 1://支付宝支付
                        payWithAlipay();
                        break;
                    case 2://微信支付
                        payWithWechat();
                }
                break;
        }
    }

    /**
     * 支付宝支付
     */
    public final void payWithAlipay() {
        // The loading indicator shown here is hidden in both callbacks, whether the request fails
        // or the server replies.
        showLoading();
        StringResultView view = new StringResultView() {
            @Override
            public void onError(String msg) {
                hideLoading();
                // Request failures go to handleError with a fixed code and the message, while
                // failed server replies below pass the server's own code.
                handleError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<String> dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    // The server's string payload goes to the Alipay wrapper together with the
                    // order id.
                    new AliPayUtil().init().pay(getContext(), dataInfo.data(), getOrderInfo(OnlinePaymentsActivity.this).orderId, 1);
                } else {
                    handleError(dataInfo.code(), dataInfo.msg());
                }
            }
        };
        // The order's type picks the endpoint: 2 business, 3 wedding, any other self-drive.
        if (orderInfo.type == 2) {
            // Each branch runs onCreate, then attachView, then the request, so the callback view
            // is in place before any response can arrive.
            businessAliPayPresenter.onCreate();
            businessAliPayPresenter.attachView(view);
            businessAliPayPresenter.aliPaySw(orderInfo.orderId);
        } else if (orderInfo.type == 3) {
            weddingAliPayPresenter.onCreate();
            weddingAliPayPresenter.attachView(view);
            weddingAliPayPresenter.weddingAliPay(orderInfo.orderId);
        } else {
            aliPayPresenter.onCreate();
            aliPayPresenter.attachView(view);
            aliPayPresenter.aliPay(orderInfo.orderId);
        }

    }

    /**
     * 微信支付
     */
    public final void payWithWechat() {
        // Follows the same flow as payWithAlipay, but the server returns a WechatPayInfo that
        // WechatPayUtil uses to start the WeChat payment.
        showLoading();
        WechatPayView view = new WechatPayView() {
            @Override
            public void onError(String msg) {
                hideLoading();
                handleError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo< WechatPayInfo > dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    WechatPayUtil.pay(getContext(), dataInfo.data(), getOrderInfo(OnlinePaymentsActivity.this).orderId, 1);
                } else {
                    handleError(dataInfo.code(), dataInfo.msg());
                }
            }
        };
        // Uses the same type dispatch as payWithAlipay, with the WeChat presenters.
        if (orderInfo.type == 2) {
            businessWxPayPresenter.onCreate();
            businessWxPayPresenter.attachView(view);
            businessWxPayPresenter.wxPaySw(orderInfo.orderId);
        } else if (orderInfo.type == 3) {
            weddingWxPayPresenter.onCreate();
            weddingWxPayPresenter.attachView(view);
            weddingWxPayPresenter.weddingWXiPay(orderInfo.orderId);
        } else {
            wxPayPresenter.onCreate();
            wxPayPresenter.attachView(view);
            wxPayPresenter.WxiPay(orderInfo.orderId);
        }
    }


    /**
     * Also adds a carinfo extra, which initData does not read; otherwise this matches the
     * two-argument overload.
     */
    public static  void  start( Context        context        
                    ,  OrderInfo    orderinfo        
                    ,  CarInfo      carinfo ){
        Intent intent = new Intent(context, OnlinePaymentsActivity.class);
        intent.putExtra("orderinfo" , orderinfo);
        intent.putExtra("carinfo"   , carinfo  );
        context.startActivity(intent);
    }  

    public static  void  start( Context     context        
                    ,  OrderInfo orderinfo       ){
        Intent intent = new Intent(context, OnlinePaymentsActivity.class);
        intent.putExtra("orderinfo" , orderinfo);
        context.startActivity(intent);
    }
}
