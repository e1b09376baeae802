/*
 * Serializable summary of an order as seen by someone taking part in it, with the car held in a
 * nested CarBean. Three flags, isMe, isMyUser and isMyCar, are worked out from the opType string
 * each time one of their getters runs, so opType must be set before those getters are read. Gains
 * are BigDecimal values here, while OrderInfo keeps them as strings. carJson is kept raw and is
 * not parsed in this class.
 */
package com.dravevio.jfcarport.model.info;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderModel implements Serializable {

    public String orderId;   //订单ID
    public int orderType;
    public String createTime;   //订单创建时间
    public String userId;      //用户ID
    public String mobile;   //手机号
    public String orderStartTime;   //订单开始时间
    public String orderStopTime;    //订单结束时间
    public CarBean car;
    public String orderDays;       //订单天数
    public String shouldFeeJson;    //客户详细费用
    public BigDecimal preGains;     //应赚
    public BigDecimal effectGains;  //实赚
    public String contactCarAddr;          //取车地点

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String userName;

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String opType;


    /**
     * A static nested class, so it holds no reference to an outer OrderModel. It implements
     * Serializable so that serializing an OrderModel also carries its car. Every value is a
     * String, including carId, which OrderInfo keeps as an int.
     */
    public static class CarBean implements Serializable{
        public String carId;
        public String brand;
        public String model;
        public String stock;
        public String rent;
        public String color;
        public String plateNumber;
        public String carPhoto;
        public String carStatus;
        public String costPrice;
        public String nickname;
        public String years;


        public String getBrand() {
            return brand;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarPhoto() {
            return carPhoto;
        }

        public String getCarStatus() {
            return carStatus;
        }

        public String getColor() {
            return color;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getModel() {
            return model;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getRent() {
            return rent;
        }

        public String getStock() {
            return stock;
        }

        public String getYears() {
            return years;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarPhoto(String carPhoto) {
            this.carPhoto = carPhoto;
        }

        public void setCarStatus(String carStatus) {
            this.carStatus = carStatus;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setYears(String years) {
            this.years = years;
        }
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getOrderStopTime() {
        return orderStopTime;
    }

    /**
     * Runs the private setOpType first, so the result follows opType. That step only ever sets
     * flags to true. After setMe(false), if opType is "OP_PART_U", this still returns true.
     */
    public boolean isMe() {
        setOpType();
        return isMe;
    }

    /**
     * The value set here can be overwritten to true by the next call to isMe when opType maps to
     * it.
     */
    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    /**
     * True after opType was "OP_ALL" or "OP_USER", or after the flag was set directly.
     */
    public boolean isMyUser() {
        setOpType();
        return isMyUser;
    }

    /**
     * True after opType was "OP_ALL", "OP_CAR" or "OP_PART_C", or after the flag was set directly.
     */
    public boolean isMyCar() {
        setOpType();
        return isMyCar;
    }


    public void setMyUser(boolean isMyUser) {
        this.isMyUser = isMyUser;
    }

    public void setMyCar(boolean isMyCar) {
        this.isMyCar = isMyCar;
    }

    /**
     * These flags are public, so they can also be assigned directly or filled in by
     * deserialization, apart from the opType mapping.
     */
    public boolean isMe;
    public boolean isMyUser;
    public boolean isMyCar;

    // Sets the ownership flags from opType
    private void setOpType() {
        // A switch on a null String throws NullPointerException, so a null opType returns here and
        // leaves the flags untouched.
        if (getOpType() == null) {
            return;
        }
        // String cases are matched with equals and are case-sensitive. An unmatched value leaves
        // all three flags as they were, and no case sets a flag back to false.
        switch (getOpType()) {
            case "OP_ALL":
                isMyUser = true;
                isMyCar = true;
                break;
            case "OP_CAR":
                isMyCar = true;
                break;
            case "OP_USER":
                isMyUser = true;
                break;
            case "OP_PART_U":
                isMe = true;
                break;
            case "OP_PART_C":
                isMyCar = true;
                break;

        }
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getPreGains() {
        return preGains;
    }

    public void setPreGains(BigDecimal preGains) {
        this.preGains = preGains;
    }

    public BigDecimal getEffectGains() {
        return effectGains;
    }

    public void setEffectGains(BigDecimal effectGains) {
        this.effectGains = effectGains;
    }

    public String getShouldFeeJson() {
        return shouldFeeJson;
    }

    public void setShouldFeeJson(String shouldFeeJson) {
        this.shouldFeeJson = shouldFeeJson;
    }

    public String getOrderDays() {
        return orderDays;
    }

    public void setOrderDays(String orderDays) {
        this.orderDays = orderDays;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public void setOrderStopTime(String orderStopTime) {
        this.orderStopTime = orderStopTime;
    }

    public String getContactCarAddr() {
        return contactCarAddr;
    }

    public void setContactCarAddr(String contactCarAddr) {
        this.contactCarAddr = contactCarAddr;
    }

    public String getCarJson() {
        return carJson;
    }

    public void setCarJson(String carJson) {
        this.carJson = carJson;
    }

    /**
     * Stored and returned as the raw string; nothing in this class parses it.
     */
    public String carJson;
}
