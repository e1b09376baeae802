// Stand-in for ShareSDK (cn.sharesdk): a share / sign-in platform by name; third-party sign-in is unavailable here and answers onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }

    /**
     * Unlike ShareSDK, which runs the sign-in or user lookup, authorize() and showUser() here only
     * post onError to the listener on the main looper.
     */
    public void authorize() {
        refuse(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        refuse(ACTION_USER_INFOR);
    }

    private void refuse(final int action) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, action, new IllegalStateException(name + " sign-in is unavailable"));
            }
        });
    }
}
