/*
 * pay hands the order string to Alipay's PayTask on a new thread, then posts the result map to the
 * main looper. There onResult opens the order details on success or shows a toast for cancel and
 * failure.
 */
package com.app.core.util.pay.ali;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dravevio.jfcarport.ui.activity.car.OrderDetailsActivity;

import java.util.Map;

import lib.common.util.toast.ToastUtils;

/**
 * 支付宝支付：在后台线程调起支付，回到主线程处理结果（9000 成功，6001 取消）
 */
public class AliPayUtil {

    /**
     * Returns this so that creating the helper and calling pay can be chained.
     */
    public AliPayUtil init() {
        return this;
    }

    public void pay(Context context, String orderInfo, int type) {
        // With an empty orderId, a successful payment opens no page.
        pay(context, orderInfo, "", type);
    }

    /**
     * context must be an Activity because PayTask is built from it. Any other context makes the
     * cast throw on the worker thread.
     */
    public void pay(final Context context, final String orderInfo, final String orderId, final int type) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs off the main thread; true
                // asks the SDK to show its loading indicator.
                final Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                // onResult starts activities and shows toasts, so the result is posted back to the
                // main thread first.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(context, result, orderId, type);
                    }
                });
            }
        }).start();
    }

    /**
     * 与微信支付结果相同：成功后打开订单详情，取消或失败时提示
     */
    public void onResult(Context context, Map<String, String> result, String orderId, int type) {
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("activitytype", type);
                context.startActivity(intent);
            }
        } else if ("6001".equals(status)) {
            ToastUtils.show("支付取消");
        } else {
            // memo carries the SDK's text for the failure; when it is missing, the format prints
            // "null".
            ToastUtils.show(String.format("支付失败:%s", result.get("memo")));
        }
    }
}
