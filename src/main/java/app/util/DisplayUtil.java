/*
 * Converts dp to pixels with the system display density, rounding to nearest. Example: 5 dp at
 * density 2.75 gives 13.75 + 0.5 = 14.25, which casts to 14.
 */
package app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp 换算
 */
public class DisplayUtil {

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }
}
