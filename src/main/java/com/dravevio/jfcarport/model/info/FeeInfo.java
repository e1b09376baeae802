/*
 * Plain holder of three fee text fields, with no logic.
 */
package com.dravevio.jfcarport.model.info;

public class FeeInfo {

    public String total;
    public String single;
    public String detail;

}
