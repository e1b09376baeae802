// Stand-in for the bank-card pay SDK (com.garlevel.base, obfuscated device-info model.a): device facts from android.os.Build; identifiers, network and position are not collected ("").
package com.garlevel.base.model;

import android.os.Build;

public class a {
    private static final a INSTANCE = new a();

    public static a n() {
        return INSTANCE;
    }

    // imei
    public String o() {
        return "";
    }

    // imsi
    public String p() {
        return "";
    }

    // mac
    public String q() {
        return "";
    }

    // machine id
    public String r() {
        return "";
    }

    // app version
    public String a() {
        return "";
    }

    // screen
    public String b() {
        return "";
    }

    // manufacturer
    public String c() {
        return Build.MANUFACTURER;
    }

    // OS sdk level
    public int d() {
        return Build.VERSION.SDK_INT;
    }

    // OS model
    public String e() {
        return Build.MODEL;
    }

    // app name
    public String f() {
        return "";
    }

    // package name
    public String g() {
        return "";
    }

    // net type
    public String h() {
        return "";
    }

    // network
    public String i() {
        return "";
    }

    // OS release
    public String j() {
        return Build.VERSION.RELEASE;
    }

    // station info
    public String k() {
        return "";
    }

    // longitude
    public String l() {
        return "";
    }

    // latitude
    public String m() {
        return "";
    }
}
