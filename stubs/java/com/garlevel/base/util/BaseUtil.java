// Stand-in for the bank-card pay SDK (com.garlevel.base): hands a pay result back to the merchant app; no merchant callback is registered here, so it is dropped.
package com.garlevel.base.util;

import org.json.JSONObject;

public class BaseUtil {

    public static void returnMerchant(JSONObject result) {
    }
}
