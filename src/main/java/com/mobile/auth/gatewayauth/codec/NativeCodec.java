/*
 * Exposes static native methods backed by a shared library that the static initialiser loads once.
 * The class keeps no Java state, so each call passes straight to the library.
 */
package com.mobile.auth.gatewayauth.codec;

import java.net.URL;
import java.util.Map;

public class NativeCodec {

    static {
        // If loading fails, the UnsatisfiedLinkError escapes class initialisation, and any later
        // use of the class throws NoClassDefFoundError.
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native String a();

    public static native String a(String input);

    public static native String a(URL url, Map<String, String> params);

    public static native String a(Map<String, String> params, String input);

    public static native String a(Map<String, String> params, String input, String extra);

    public static native String a(byte[] data);

    /**
     * Unlike the other a overloads, this one returns byte[]. A call such as a(null, "x") is
     * ambiguous beside a(Map, String), so cast the null.
     */
    public static native byte[] a(String input, String extra);

    public static native String b();

    public static native String b(String input);

    public static native byte[] b(byte[] data);

    public static native String c();

    public static native String c(String input);

    public static native String d();

    public static native String d(String input);

    public static native Map<String, String> e(String input);

    public static native byte[] f(String input);

    public static native boolean g(String input);
}
