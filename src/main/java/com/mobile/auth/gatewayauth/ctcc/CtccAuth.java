/*
 * Binds an OperatorAuthHelper subclass to native code. The constructor fills the inherited
 * context, listener, credentials and option, fixes the vendor key and name, then calls the native
 * a(). Every overridden helper method is native too, and the static initialiser loads their
 * library before any of them can run.
 */
package com.mobile.auth.gatewayauth.ctcc;

import android.content.Context;

import cn.com.chinatelecom.gateway.lib.PreCodeListener;
import cn.com.chinatelecom.gateway.lib.g_2;

import com.mobile.auth.gatewayauth.OperatorAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class CtccAuth extends OperatorAuthHelper {
    /**
     * Public, static and null at start; no Java statement here assigns it.
     */
    public static CtccAuth instance = null;
    public g_2 sdkHandle;
    public PreCodeListener preCodeListener;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public CtccAuth(Context context, TokenResultListener listener, String appId, String appKey, int option) {
        this.context = context;
        tokenResultListener = listener;
        this.appId = appId;
        this.appKey = appKey;
        this.option = option;
        // These constants are set before the native a() call, so that call already sees every
        // field the constructor fills.
        vendorKey = "ct_sjl";
        vendorName = "CTCC";
        // native initialisation
        a();
    }

    public static native CtccAuth a(Context context, TokenResultListener tokenResultListener, String appId, String appKey, int option);
    @Override
    public native void a();
    public native boolean j();
    @Override
    public native boolean b(String value);
    public static native void i();

    @Override
    public native void c();

    @Override
    public native void a(final String phone, final int timeout, final PreLoginResultListener listener);

    @Override
    public native void a(String phone);

    @Override
    public native void a(Context context, String appId);
}
