/*
 * Wraps one text value, set through the constructor.
 */
package com.dravevio.jfcarport.model.info;

public class ProvinceInfo {
    public String content;
    public ProvinceInfo(String content) {
        this.content = content;
    }

}
