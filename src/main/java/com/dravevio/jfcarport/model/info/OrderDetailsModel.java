/*
 * Plain data holder for one order's details, with no Parcelable support and no logic. It holds
 * user and contact data, order times and days, money fields as text, raw JSON strings for the car
 * and fees alongside a typed car object, and several type codes. Most fields have a getter and
 * setter, but shouldFee, shouldFeeInfo, serviceFee, hqType and type have neither and are used as
 * public fields. The nested CarBen groups one car's text fields, each with its own getter and
 * setter.
 */
package com.dravevio.jfcarport.model.info;

/**
 * No constructor is declared, so Java provides a public no-argument one, and every field starts as
 * null or zero.
 */
public class OrderDetailsModel {

    public String userId;
    public String earnestMoney;
    /**
     * Kept as unparsed text; nothing here derives a value from it.
     */
    public String shouldFeeJson;
    public String createTime;
    public String mobile;
    public String userName;
    /**
     * carJson and car are stored independently; setting one does not update the other.
     */
    public String carJson;
    public String preGains;
    public String orderId;
    public String effectGains;
    public String contactCarAddr;
    /**
     * orderDays is text, not a number; nothing here checks it against orderStartTime and
     * orderStopTime.
     */
    public String orderDays;
    /**
     * A boxed Integer, so it can be null where hqType and type default to 0. Unboxing a null, as
     * in int t = getOrderType(), throws NullPointerException.
     */
    public Integer orderType;
    /**
     * A reference to a mutable CarBen; getCar returns it as is, so changes made through the
     * returned object show up in this model.
     */
    public CarBen car;
    public String orderStartTime;
    public String orderStopTime;
    public String opType;
    public String shouldFee;
    public String shouldFeeInfo;
    public String serviceFee;
    public int hqType;
    /**
     * Defaults to 0 when never set, which matches none of the codes in the trailing note.
     */
    public int type;                                    //1.自驾 2.商务 3.婚庆, as in OrderInfo

    public CarBen getCar() {
        return car;
    }

    /**
     * A static nested class, so it can be created without an OrderDetailsModel instance. All
     * twelve fields are Strings, including costPrice, rent, stock and years, so numeric use needs
     * parsing by the caller.
     */
    public static class CarBen {
        public String brand;
        public String carId;
        public String carPhoto;
        public String carStatus;
        public String color;
        public String costPrice;
        public String model;
        public String nickname;
        public String plateNumber;
        public String rent;
        public String stock;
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

    public String getCarJson() {
        return carJson;
    }

    public String getContactCarAddr() {
        return contactCarAddr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getEffectGains() {
        return effectGains;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpType() {
        return opType;
    }

    public String getOrderDays() {
        return orderDays;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getOrderStopTime() {
        return orderStopTime;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getPreGains() {
        return preGains;
    }

    public String getShouldFeeJson() {
        return shouldFeeJson;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Stores the given reference without copying; passing null clears the car, and getCar then
     * returns null.
     */
    public void setCar(CarBen car) {
        this.car = car;
    }

    public void setCarJson(String carJson) {
        this.carJson = carJson;
    }

    public void setContactCarAddr(String contactCarAddr) {
        this.contactCarAddr = contactCarAddr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public void setEffectGains(String effectGains) {
        this.effectGains = effectGains;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setOrderDays(String orderDays) {
        this.orderDays = orderDays;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public void setOrderStopTime(String orderStopTime) {
        this.orderStopTime = orderStopTime;
    }

    /**
     * Accepts null, which getOrderType then returns unchanged.
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPreGains(String preGains) {
        this.preGains = preGains;
    }

    public void setShouldFeeJson(String shouldFeeJson) {
        this.shouldFeeJson = shouldFeeJson;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
