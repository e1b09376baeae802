/*
 * One province from the region picker data. getPickerViewText() returns the province name as the
 * label the picker shows.
 */
package com.dravevio.jfcarport.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区选择：省份及其城市、区县（对应 assets/province.json）
 */
public class JsonBean implements IPickerViewData {
    public String name;
    public List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city in a province; getArea() returns its district names as plain strings in the order
     * they were read.
     */
    public static class CityBean {
        public String name;
        public List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
