/*
 * Holds one car model entry, with selection flags for it and for an all-models choice.
 */
package com.dravevio.jfcarport.model.info;

/**
 * 车型信息
 */
public class BrandTypeInfo {
    public String createTime;
    public String brandName;
    public int id;
    public String name;
    public Object modelId;
    public Object updateTime;
    public boolean isSelect;//车型是否选中
    public boolean isSelectAll;//全部车型是否选中
    public String model;
    public int brandId;

    /**
     * Leaves brandId at 0 and every other field at its default.
     */
    public BrandTypeInfo(String model) {
        this.model = model;
    }

    public BrandTypeInfo(String model, int brandId) {
        this.model = model;
        this.brandId = brandId;
    }
}
