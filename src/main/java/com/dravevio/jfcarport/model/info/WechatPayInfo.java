/*
 * Holds the parameters returned for a WeChat payment; the signing fields are strings, while the
 * remaining ones stay untyped Objects.
 */
package com.dravevio.jfcarport.model.info;

import com.google.gson.annotations.SerializedName;

public class WechatPayInfo {

    public String appId;
    public String nonceStr;
    public Object mwebUrl;
    public Object orderAmount;
    public Object orderId;
    public Object outTradeNo;
    /**
     * Gson maps the JSON key "package" onto this field because package is a Java keyword.
     */
    @SerializedName("package")
    public String packageX;
    public String paySign;
    public Object payUri;
    public Object prePayParams;
    public String prepayId;
    public String signType;
    public String timeStamp;
}
