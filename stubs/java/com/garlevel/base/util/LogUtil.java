// Stand-in for the bank-card pay SDK (com.garlevel.base): debug logging through android.util.Log.
package com.garlevel.base.util;

import android.util.Log;

public class LogUtil {

    public static void logd(String tag, String message) {
        Log.d(tag, message);
    }
}
