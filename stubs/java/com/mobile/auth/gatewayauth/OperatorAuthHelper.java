// Stand-in for the carrier number-auth SDK (com.mobile.auth.gatewayauth): the base of the per-carrier auth helpers, with the state and operations they override.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public abstract class OperatorAuthHelper {
    public Context context;
    public TokenResultListener tokenResultListener;
    public String appId;
    public String appKey;
    public int option;
    public String vendorKey;
    public String vendorName;

    public abstract void a();

    public abstract boolean b(String value);

    public abstract void c();

    public abstract void a(String phone, int timeout, PreLoginResultListener listener);

    public abstract void a(String phone);

    public abstract void a(Context context, String appId);
}
