// Stand-in for MagicIndicator (obfuscated buildins.UIUtil): a(context, dp) = dip2px.
package j.a.a.a.e;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public final class b {

    public static int a(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }
}
