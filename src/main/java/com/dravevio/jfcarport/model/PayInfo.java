/*
 * Wraps the chosen payment method. isWechat() is true only for Type.Wechat, so ALi or a null type
 * both count as not WeChat.
 */
package com.dravevio.jfcarport.model;

/**
 * 支付方式
 */
public class PayInfo {
    public enum Type {
        ALi, Wechat
    }

    public Type type;

    public PayInfo(Type type) {
        this.type = type;
    }

    public boolean isWechat() {
        return type == Type.Wechat;
    }
}
