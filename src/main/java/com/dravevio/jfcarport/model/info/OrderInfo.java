/*
 * Holds one rental order and passes it between screens as a Parcelable, turning its codes into
 * display text and yes/no checks. orderType drives most helpers: getOrderStatus gives its label,
 * and isUnPay, isCanCancel, isHidePlateNum and isShowAgain each test it against fixed state
 * numbers. The money helpers add string amounts through MoneyUtil, and getCarInfo parses carJson
 * with the shared Gson. writeToParcel and the Parcel constructor must move the same fields in the
 * same order; the fields from opType down are not among them.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util2.MoneyUtil;
import com.google.gson.Gson;

/**
 * describe:订单详情
 */
public class OrderInfo implements Parcelable {

    public String orderId;                                //订单号
    public String createTime;                            //订单创建时间
    public int carId;
    public String userId;                                //用户ID
    public String orderStartTime;                        //租赁起始时间
    public String orderStopTime;                        //结束时间
    public int orderType;                                //订单状态:0.待付款 1.待接单 2.已接单 3.已取车 4.已还车 5.已完成 6.已取消 7.已拒单 8.已过期
    public String contactCarAddr;                        //取车地点
    public String returnCarAddr;                        //还车地点
    public double shouldFee;                            //应付租金
    public String carDeposit;                            //车辆押金
    public String peccancyDeposit;                        //违章押金
    public int sendCarType;
    public String shouldFeeInfo;                        //客户详细费用
    public double couponCutFee;                        //优惠券减免
    public String couponId;                            //优惠券编号
    public String carJson;                                //车辆信息(JSON)
    public int carDepositCutRatio;                            //车辆押金减免率
    public String carDepositCutFee;                            //车辆押金减免值
    public String orderDays;
    public String orderHours;
    public int type;
    public String earnestMoney;                        //定金
    public String serviceFee;                            //服务费
    public int hqType;
    public String startTimeStr;     //开始时间

    public int activityOrderType;//活动类型
    public String tActivityConfigureRelationId;//活动配置ID
    public int carDepositPayType;//押金支付类型
    public String actualFee;//原租车费
    public int paymentDenomination;//支付方式:0.支付定金 1.全额支付
    public String actualCalendarRentJson;//每天价格

    /**
     * From here down, no field is written by writeToParcel, so an instance rebuilt from a Parcel
     * has these at null.
     */
    public String opType;
    public OrderModel.CarBean car;
    public String userName;
    public String mobile;
    public String effectGains;         // 已赚
    public String preGains;            // 应赚
    public String shouldFeeJson;


    /**
     * Transient keeps it out of Java serialization, and Gson skips transient fields by default.
     * Its initializer runs in both constructors, so a parcel-built instance can still call
     * getCarInfo.
     */
    public transient Gson mGson = new Gson();

    /**
     * Adds carDepositCutFee to peccancyDeposit first, then adds shouldFee, which String.valueOf
     * renders with a decimal point, for example 300.0 becomes "300.0". carDeposit itself is not
     * part of the sum.
     */
    public String getAllPayMoney() {
        String payJMMoney = MoneyUtil.add(carDepositCutFee, peccancyDeposit);
        payJMMoney = MoneyUtil.add(String.valueOf(shouldFee), payJMMoney);
        return payJMMoney;
    }

    public OrderModel.CarBean getCar() {
        return car;
    }

    public void setCar(OrderModel.CarBean car) {
        this.car = car;
    }

    public String getEffectGains() {
        return effectGains;
    }

    public void setEffectGains(String effectGains) {
        this.effectGains = effectGains;
    }

    /**
     * Performs exactly the same sum as getAllPayMoney; a change to one does not carry over to the
     * other.
     */
    public String getJMAllMoney() {
        String payJMMoney = MoneyUtil.add(carDepositCutFee, peccancyDeposit);
        payJMMoney = MoneyUtil.add(String.valueOf(shouldFee), payJMMoney);
        return payJMMoney;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    /**
     * Codes 0 to 8 map to the labels listed on orderType. Any other code is returned as its
     * digits, so 9 gives "9" and -1 gives "-1".
     */
    public String getOrderStatus() {
        String status;
        switch (this.orderType) {
            case 0:
                status = "待付款";
                break;
            case 1:
                status = "待接单";
                break;
            case 2:
                status = "已接单";
                break;
            case 3:
                status = "已取车";
                break;
            case 4:
                status = "已还车";
                break;
            case 5:
                status = "已完成";
                break;
            case 6:
                status = "已取消";
                break;
            case 7:
                status = "已拒单";
                break;
            case 8:
                status = "已过期";
                break;
            default:
                status = String.valueOf(this.orderType);
                break;
        }
        return status;
    }


    /**
     * True only for state 0, awaiting payment.
     */
    public boolean isUnPay() {
        return this.orderType == 0;
    }

    /**
     * True for states 0, 1 and 2, which all come before the car is picked up at state 3.
     */
    public boolean isCanCancel() {
        return this.orderType == 0 || this.orderType == 1 || this.orderType == 2;
    }

    /**
     * 0 is deposit-only and 1 is full payment; any other value is returned as its digits, so 2
     * gives "2".
     */
    public String getPaymentMethod() {
        switch (this.paymentDenomination) {
            case 0:
                return "支付定金";

            case 1:
                return "全额支付";

            default:
                return this.paymentDenomination + "";
        }
    }

    /**
     * True only when couponId holds at least one character.
     */
    public boolean isHasCoupon(){
       return couponId != null && !TextUtils.isEmpty(couponId);
    }


    public String getPreGains() {
        return preGains;
    }

    public void setPreGains(String preGains) {
        this.preGains = preGains;
    }

    public String getShouldFeeJson() {
        return shouldFeeJson;
    }

    public void setShouldFeeJson(String shouldFeeJson) {
        this.shouldFeeJson = shouldFeeJson;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * False for states 1 to 5, from accepted through finished. True for 0, 6, 7, 8 and any code
     * outside 0 to 8.
     */
    public boolean isHidePlateNum() {
        return orderType != 1 && orderType != 2 && orderType != 3 && orderType != 4 && orderType != 5;
    }

    /**
     * Returns null when parsing throws, after printing the stack trace, and Gson also returns null
     * when carJson is null. Callers must check for null.
     */
    public CarInfo getCarInfo() {
        CarInfo result = null;
        try {
            result = mGson.fromJson(carJson, CarInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True for every state from 1 upward; false for 0 and for any negative code.
     */
    public boolean isShowAgain() {
        return orderType >= 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is read back by position, so this order must match the Parcel constructor field for
     * field. shouldFee and couponCutFee go out as doubles, and any new field needs the same slot
     * on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.orderId);
        dest.writeString(this.createTime);
        dest.writeInt(this.carId);
        dest.writeString(this.userId);
        dest.writeString(this.orderStartTime);
        dest.writeString(this.orderStopTime);
        dest.writeInt(this.orderType);
        dest.writeString(this.contactCarAddr);
        dest.writeString(this.returnCarAddr);
        dest.writeDouble(this.shouldFee);
        dest.writeString(this.carDeposit);
        dest.writeString(this.peccancyDeposit);
        dest.writeInt(this.sendCarType);
        dest.writeString(this.shouldFeeInfo);
        dest.writeDouble(this.couponCutFee);
        dest.writeString(this.couponId);

        dest.writeString(this.carJson);
        dest.writeInt(this.carDepositCutRatio);
        dest.writeString(this.carDepositCutFee);
        dest.writeString(this.orderDays);
        dest.writeString(this.orderHours);
        dest.writeInt(this.type);
        dest.writeString(this.earnestMoney);
        dest.writeString(this.serviceFee);
        dest.writeInt(this.hqType);
        dest.writeString(this.startTimeStr);

        dest.writeInt(this.activityOrderType);
        dest.writeString(this.tActivityConfigureRelationId);
        dest.writeInt(this.carDepositPayType);
        dest.writeString(this.actualFee);
        dest.writeInt(this.paymentDenomination);
        dest.writeString(this.actualCalendarRentJson);
    }

    /**
     * Leaves every field at its default; only mGson is set, by its initializer.
     */
    public OrderInfo() {
    }

    /**
     * Reads the values in the order writeToParcel wrote them. Fields it does not read stay null or
     * zero.
     */
    public OrderInfo(Parcel in) {
        this.orderId = in.readString();
        this.createTime = in.readString();
        this.carId = in.readInt();
        this.userId = in.readString();
        this.orderStartTime = in.readString();
        this.orderStopTime = in.readString();
        this.orderType = in.readInt();
        this.contactCarAddr = in.readString();
        this.returnCarAddr = in.readString();
        this.shouldFee = in.readDouble();
        this.carDeposit = in.readString();
        this.peccancyDeposit = in.readString();
        this.sendCarType = in.readInt();
        this.shouldFeeInfo = in.readString();
        this.couponCutFee = in.readDouble();
        this.couponId = in.readString();

        this.carJson = in.readString();
        this.carDepositCutRatio = in.readInt();
        this.carDepositCutFee = in.readString();
        this.orderDays = in.readString();
        this.orderHours = in.readString();
        this.type = in.readInt();
        this.earnestMoney = in.readString();
        this.serviceFee = in.readString();
        this.hqType = in.readInt();
        this.startTimeStr = in.readString();

        this.activityOrderType = in.readInt();
        this.tActivityConfigureRelationId = in.readString();
        this.carDepositPayType = in.readInt();
        this.actualFee = in.readString();
        this.paymentDenomination = in.readInt();
        this.actualCalendarRentJson = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name when it rebuilds an OrderInfo from a Parcel.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
