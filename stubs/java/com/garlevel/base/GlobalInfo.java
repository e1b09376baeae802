// Stand-in for the bank-card pay SDK (com.garlevel.base): the environment type (1 = production, else test); always test here.
package com.garlevel.base;

public class GlobalInfo {

    public static int getType() {
        return 0;
    }
}
