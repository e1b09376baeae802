// Stand-in for the bank-card pay SDK (com.garlevel.base): its signing keys; none are held here.
package com.garlevel.base;

public class ConfigConstants {
    public static final String RSA_PRIVATE_KEY = "";
    public static final String RSA_PRIVATE_KEY_TEST = "";
}
