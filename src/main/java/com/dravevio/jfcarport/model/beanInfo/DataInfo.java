package com.dravevio.jfcarport.model.beanInfo;

/**
 * JSON 接口的统一返回：{code, msg, data}
 */
public class DataInfo<T> {
    public int code;
    public String msg;
    public T data;

    /**
     * Like ApiObserver for protobuf replies, only code 200 counts as success.
     */
    public boolean success() {
        return code == 200;
    }

    public int code() {
        return code;
    }

    public String msg() {
        return msg;
    }

    public T data() {
        return data;
    }
}
