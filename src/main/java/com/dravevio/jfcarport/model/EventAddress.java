/*
 * EventBus payload posted by LocationActivity.choose with the picked address text.
 */
package com.dravevio.jfcarport.model;

/**
 * EventBus 事件：选中的取车地址
 */
public class EventAddress {
    public String address;
}
