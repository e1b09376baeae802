/*
 * Plain holder for three card-payment fields, each null until assigned.
 */
package com.dravevio.jfcarport.model;

/**
 * 银行卡支付信息：持卡人姓名、身份证号、银行卡号
 */
public class GarleVelEntity {
    public String name;
    public String idCard;
    public String bankCard;
}
