/*
 * Both fields are strings and stay null until filled from the push.
 */
package com.dravevio.jfcarport.model;

/**
 * 推送附带的数据：消息类型与目标 id
 */
public class PushEntity {
    public String msgType;
    public String msgId;
}
