// Stand-in for the bank-card pay SDK (com.garlevel.base): shows a toast.
package com.garlevel.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
