/*
 * Copies the server-issued payment fields one to one into a PayReq, registers the app id with the
 * WeChat API and sends the request. The outcome arrives later in another place, so this method
 * reports only a send that fails.
 */
package com.app.core.util.pay;

import android.content.Context;

import com.dravevio.jfcarport.model.info.WechatPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.common.util.toast.ToastUtils;

/**
 * 微信支付：用服务端下发的参数调起微信；结果由 WXPayEntryActivity 处理，
 * 其中 extData 为 "订单号;类型"
 */
public class WechatPayUtil {

    public static void pay(Context context, WechatPayInfo info, String orderId, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, info.appId);
        // The app id must be registered before sendReq is called.
        api.registerApp(info.appId);
        PayReq req = new PayReq();
        req.appId = info.appId;
        req.prepayId = info.prepayId;
        req.nonceStr = info.nonceStr;
        req.timeStamp = info.timeStamp;
        req.packageValue = info.packageX;
        req.sign = info.paySign;
        req.signType = info.signType;
        // For example, orderId "A1" and type 2 give "A1;2".
        req.extData = orderId + ";" + type;
        // false means the request was not handed to WeChat; only in that case is a toast shown
        // here.
        if (!api.sendReq(req)) {
            ToastUtils.show("支付失败");
        }
    }
}
