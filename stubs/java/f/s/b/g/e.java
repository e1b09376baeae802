// Stand-in for XPopup (obfuscated util.XPopupUtils): c(context) = getWindowHeight.
package f.s.b.g;

import android.content.Context;

public final class e {

    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
