/*
 * An Activity whose onCreate only runs the base Activity setup, setting no layout and reading no
 * intent data.
 */
package com.dravevio.jfcarport.icbcPay;

import android.app.Activity;
import android.os.Bundle;

public class PayResultHandler extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }
}
