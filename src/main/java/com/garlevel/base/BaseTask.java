/*
 * Runs a JSON request as an AsyncTask and routes the reply by its ret_code: onPreExecute may show
 * a progress dialog, subclasses supply the background step, and onPostExecute closes the dialog
 * and calls onSuccess, onSendSms or onFail. getBaseItem adds device and app details to a request
 * body, and request picks a key by GlobalInfo.getType() and passes the call to b.a. onFail either
 * toasts ret_msg or hands the reply to returnMerchantPayNotify, recording the choice in
 * mReturnMerchant.
 */
package com.garlevel.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.garlevel.base.a.b;
import com.garlevel.base.model.a;
import com.garlevel.base.util.BaseUtil;
import com.garlevel.base.util.LogUtil;
import com.garlevel.base.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTask extends AsyncTask<JSONObject, Void, JSONObject> {
    public static final String TAG = "BaseTask";
    public static final int TYPE_REQUEST_NORMAL = 1;
    public static final int TYPE_IDENTIFY_PHOTO = 2;

    public Context mContext;
    /**
     * Progress message; when empty, onPreExecute shows no dialog and dialog stays null.
     */
    public String mMsg = "";
    public String mSubUrl = "";
    public Dialog dialog;
    /**
     * Set by onFail: true when the reply went to returnMerchantPayNotify, false when it was
     * toasted, unchanged for ret_code 1144.
     */
    public boolean mReturnMerchant = false;

    public BaseTask(Context context) {
        this.mContext = context;
        mMsg = "";
    }

    public BaseTask(Context context, int msgResId) {
        this.mContext = context;
        // The message resource is resolved at once, so context must not be null here, unlike the
        // other two constructors, which only store it.
        this.mMsg = mContext.getResources().getString(msgResId);
    }

    public BaseTask(Context context, String msg) {
        this.mContext = context;
        this.mMsg = msg;
    }

    public void getBaseItem(JSONObject param) {
        if(param == null) {
            param = new JSONObject();
        }

        // Device details go into their own object, which is stored in param as a JSON string under
        // basicSettingDomain.
        JSONObject object = new JSONObject();
        try {
            // Most values from the a.n() object are added only when non-empty; imei_request,
            // ver_sdk, os_sdk, net_type and machine_id are put without that check.
            a deviceInfo = a.n();
            String imeiString = deviceInfo.o();
            object.put("imei_request", imeiString);

            String imsiString = deviceInfo.p();
            if (!TextUtils.isEmpty(imsiString)) {
                object.put("imsi_request", imsiString);
            }

            String macString = deviceInfo.q();
            if (!TextUtils.isEmpty(macString)) {
                object.put("mac_request", macString);
            }

            String appVer = deviceInfo.a();
            if (!TextUtils.isEmpty(appVer)) {
                object.put("ver_app", appVer);
            }

            object.put("ver_sdk", "4.0.6");

            String latitude = deviceInfo.m();
            if (!TextUtils.isEmpty(latitude)) {
                object.put("latitude", latitude);
            }

            String longitude = deviceInfo.l();
            if (!TextUtils.isEmpty(longitude)) {
                object.put("longitude", longitude);
            }

            String stationInfo = deviceInfo.k();
            if (!TextUtils.isEmpty(stationInfo)) {
                object.put("station_info", stationInfo);
            }

            String packageName = deviceInfo.g();
            if (!TextUtils.isEmpty(packageName)) {
                object.put("app_id", packageName);
            }

            String appName = deviceInfo.f();
            if(!TextUtils.isEmpty(appName)) {
                object.put("app_name", appName);
            }

            String screenStr = deviceInfo.b();
            if(!TextUtils.isEmpty(screenStr)) {
                object.put("screen", screenStr);
            }

            String manufacturer = deviceInfo.c();
            if(!TextUtils.isEmpty(manufacturer)) {
                object.put("manufacturer", manufacturer);
            }

            String osModel = deviceInfo.e();
            if(!TextUtils.isEmpty(osModel)) {
                object.put("os_model", osModel);
            }

            int osSDK = deviceInfo.d();
            object.put("os_sdk", String.valueOf(osSDK));

            String osReleaseStr = deviceInfo.j();
            if(!TextUtils.isEmpty(osReleaseStr)) {
                object.put("os_release", osReleaseStr);
            }

            String netWork = deviceInfo.i();
            if (!TextUtils.isEmpty(netWork)) {
                object.put("net_work", netWork);
            }

            String netType = deviceInfo.h();
            // String.valueOf turns a null value into the text "null", so net_type is always
            // present; os_sdk likewise becomes text, e.g. 30 becomes "30".
            object.put("net_type", String.valueOf(netType));

            object.put("machine_id", deviceInfo.r());

            LogUtil.logd(TAG, "imei: " + deviceInfo.o());
            LogUtil.logd(TAG, "machineID: " + deviceInfo.r());
            LogUtil.logd(TAG, "imsi: " + imsiString);
            LogUtil.logd(TAG, "mac: " + macString);
            LogUtil.logd(TAG, "latitude: " + latitude);
            LogUtil.logd(TAG, "longitude: " + longitude);
            LogUtil.logd(TAG, "stationInfo: " + stationInfo);
            LogUtil.logd(TAG, "osRelease: " + osReleaseStr);
            LogUtil.logd(TAG, "netWork: " + netWork);
            LogUtil.logd(TAG, "netType: " + netType);
            LogUtil.logd(TAG, "appName: " + appName);
            LogUtil.logd(TAG, "packageName: " + packageName);
            LogUtil.logd(TAG, "osModel: " + osModel);
            LogUtil.logd(TAG, "osSDK: " + osSDK);
            LogUtil.logd(TAG, "manufacture: " + manufacturer);
            LogUtil.logd(TAG, "screenPx: " + screenStr);

            // 渠道标志位
            param.put("flag_chnl", "0");
            param.put("basicSettingDomain", object.toString());
        } catch (JSONException e) {
            // If a put fails, the remaining steps are skipped, including the two entries written
            // into param.
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(JSONObject data);

    public void onFail(JSONObject data) {
        // optString yields an empty string for a missing key, so a reply without error_show_mode
        // is toasted.
        String retCode = data.optString("ret_code");
        String mode = data.optString("error_show_mode");

        // Code 1144 ends here with no toast and no merchant return.
        if ("1144".equals(retCode)) {
            return;
        }

        if ("1".equals(mode)) {
            mReturnMerchant = true;
            returnMerchantPayNotify(data);
        } else {
            mReturnMerchant = false;
            toastMsg(data);
        }
    }

    public void onSendSms(JSONObject data) {}

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (!TextUtils.isEmpty(mMsg)) {
            dialog = ProgressDialog.show(mContext, "", mMsg);
        }
    }

    @Override
    public void onPostExecute(JSONObject json) {
        super.onPostExecute(json);
        // The dialog is closed before any callback, and also when json is null, in which case no
        // callback runs.
        if (dialog != null) {
            dialog.dismiss();
        }

        if (json != null) {
            String retCode = json.optString("ret_code", "");
            // Example: "0000" goes to onSuccess, "8888" to onSendSms (a no-op unless overridden),
            // and a missing ret_code becomes "" and goes to onFail.
            if (retCode.equals("0000")) {
                onSuccess(json);
            } else if (retCode.equals("8888")) {
                onSendSms(json);
            } else {
                onFail(json);
            }
        }
    }

    public void toastMsg(JSONObject data) {
        String retMsg = data.optString("ret_msg");
        ToastUtil.showToast(mContext, retMsg, Toast.LENGTH_SHORT);
    }

    public JSONObject request(JSONObject object, String url) {
        this.mSubUrl = url;

        String privateKey;
        // Type 1 selects RSA_PRIVATE_KEY and any other type the test key; the body, url and key go
        // to b.a and its result is returned unchanged.
        if (GlobalInfo.getType() == 1) {
            privateKey = ConfigConstants.RSA_PRIVATE_KEY;
        } else {
            privateKey = ConfigConstants.RSA_PRIVATE_KEY_TEST;
        }
        return b.a(mContext.getApplicationContext(), object,
                url, privateKey, false);
    }

    public void returnMerchantPayNotify(JSONObject data) {
        String payNotify = data.optString("pay_notify");
        String signNotify = data.optString("sign_notify");
        // With neither notify field set, the reply itself is passed on after error_show_mode is
        // removed from it.
        if (TextUtils.isEmpty(payNotify) && TextUtils.isEmpty(signNotify)) {
            if(data.has("error_show_mode")) {
                data.remove("error_show_mode");
            }
            BaseUtil.returnMerchant(data);
            return;
        }
        try {
            // pay_notify is preferred; e.g. an empty pay_notify and a sign_notify holding a JSON
            // object string parse and pass on the latter.
            String notify = TextUtils.isEmpty(payNotify) ? signNotify : payNotify;
            JSONObject object = new JSONObject(notify);
            BaseUtil.returnMerchant(object);
        } catch (JSONException e) {
            // If the chosen notify text is not valid JSON, the stripped reply is passed on
            // instead, as in the empty case.
            if(data.has("error_show_mode")) {
                data.remove("error_show_mode");
            }
            BaseUtil.returnMerchant(data);
        }
    }
}
