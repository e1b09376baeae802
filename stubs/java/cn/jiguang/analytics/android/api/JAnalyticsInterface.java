// Stand-in for the JAnalytics SDK (cn.jiguang.analytics): page tracking that records nothing, since no analytics leave this machine.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
