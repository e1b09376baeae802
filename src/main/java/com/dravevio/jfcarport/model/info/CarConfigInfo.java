/*
 * Pairs a type code, set at construction, with text content.
 */
package com.dravevio.jfcarport.model.info;

public class CarConfigInfo {
    public String content;
    public int type;// 对应类型

    public CarConfigInfo(int type) {
        this.type = type;
    }
}
