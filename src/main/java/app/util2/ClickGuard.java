/*
 * Debounces clicks with shared static state. A call counts as a fast click only when the same id
 * was the last one accepted and less than INTERVAL milliseconds have passed since it.
 */
package app.util2;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：同一个点击在间隔内再次到来时视为快速点击
 */
public class ClickGuard {
    public static final int INTERVAL = 500;
    public static long lastClickTime;
    public static int lastClickId = View.NO_ID;
    public static boolean clicked;

    public static boolean isFastClick() {
        return isFastClick(View.NO_ID);
    }

    public static boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        // A rejected click does not refresh lastClickTime, so the window is measured from the last
        // accepted click. For example, taps with one id at 0, 300 and 600 ms return false, true,
        // false. A different id always passes and becomes the new last id.
        if (clicked && id == lastClickId && now - lastClickTime < INTERVAL) {
            return true;
        }
        clicked = true;
        lastClickId = id;
        lastClickTime = now;
        return false;
    }
}
