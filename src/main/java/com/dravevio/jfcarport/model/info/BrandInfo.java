/*
 * Holds one car brand with its model list and two selection flags, one for the brand and one for
 * its models.
 */
package com.dravevio.jfcarport.model.info;

import java.util.List;

/**
 * 品牌信息
 */
public class BrandInfo {
    public String brand;
    public String createTime;
    public int hotBrand;
    public int id;
    public String brandImg;
    public Object updateTime;
    public List<BrandTypeInfo> carModels;

    public boolean isSelect;//品牌是否选中
    public boolean typeSelect;//车型是否选中

    /**
     * Keeps the given list reference as carModels; every other field stays at its default of 0,
     * null or false.
     */
    public BrandInfo(String brand, List<BrandTypeInfo> carModels) {
        this.brand = brand;
        this.carModels = carModels;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
