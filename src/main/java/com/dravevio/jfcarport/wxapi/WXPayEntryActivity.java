/*
 * Receives the WeChat Pay result for the app: both onCreate and onNewIntent hand the incoming
 * intent to the IWXAPI, which calls back onResp. onResp reads the order id from the response's
 * extData and either opens the order details screen or shows a toast, then finishes.
 */
package com.dravevio.jfcarport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.ui.activity.car.OrderDetailsActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.Gson;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the result now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("WXPayEntryActivity", "onResp: message = " + ((Gson) new Gson()).toJson(baseResp));
        // extData must hold at least two parts split on ';' or s[1] throws; for "123;2", s[0] is
        // "123" and only it is passed on.
        String[] s = ((PayResp) baseResp).extData.split(";");
        Log.i("这是订单号", s[0]);
        Log.i("这是订单号type", s[1]);
        // Any error code other than 0, -1 and -2 shows nothing and leaves the activity open.
        switch (baseResp.errCode) {
            case 0: {
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("orderId", s[0]);
                intent.putExtra("activitytype", 1);
                startActivity(intent);
                finish();
                break;
            }
            case -1: {
                Toast.makeText(MyApp.getInstance(), String.format("支付失败:%s", baseResp.errStr), Toast.LENGTH_SHORT).show();
                finish();
                break;
            }
            case -2: {//用户取消
                Toast.makeText(MyApp.getInstance(), "支付取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
            }
        }
    }
}
