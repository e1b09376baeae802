/*
 * Plain data holder for one car in a list, with public fields and getters that return them
 * unchanged.
 */
package com.dravevio.jfcarport.model;

/**
 * 合作商车辆列表项
 */
public class CarListModel {
    public String carId;
    public String brand;
    public String model;
    public String plateNumber;
    public String color;
    public String years;
    public String costPrice;
    /**
     * Several image addresses share this one string, so it has to be split on commas before any
     * single photo can be used.
     */
    public String carPhoto;   //多张图片以逗号分隔
    public String carStatus;  //-1、0、1、2
    /**
     * This is a string flag rather than a boolean, so checks must compare text with equals.
     */
    public String stock;      //Y 在库，N 出库

    public String getCarId() {
        return carId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getColor() {
        return color;
    }

    public String getYears() {
        return years;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public String getStock() {
        return stock;
    }
}
