/*
 * One price option in a selectable list; select marks the chosen option and defaults to false.
 */
package com.dravevio.jfcarport.model;

/**
 * 价格选项
 */
public class PriceModel {
    public String price;
    public boolean select;

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }
}
