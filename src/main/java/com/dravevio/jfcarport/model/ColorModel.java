/*
 * Holds one body color name, read through getColor().
 */
package com.dravevio.jfcarport.model;

/**
 * 车身颜色
 */
public class ColorModel {
    public String color;

    public String getColor() {
        return color;
    }
}
