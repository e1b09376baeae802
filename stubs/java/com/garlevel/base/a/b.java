// Stand-in for the bank-card pay SDK (com.garlevel.base, obfuscated request helper a.b): no bank gateway is reachable, so every request answers unpaid (a failure ret_code with its message).
package com.garlevel.base.a;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class b {

    public static JSONObject a(Context context, JSONObject request, String url, String privateKey, boolean encrypt) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret_code", "9999");
            answer.put("ret_msg", "银行卡支付不可用");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answer;
    }
}
