/*
 * Shows text briefly, using the application context, so no activity is needed.
 */
package lib.common.util.toast;

import android.widget.Toast;

import com.dravevio.jfcarport.MyApp;

/**
 * 短时提示
 */
public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
