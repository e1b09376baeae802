/*
 * Wraps a user's coupon record together with its nested JfCouponInfo definition and turns that
 * definition into display text. Each text helper first checks jfCoupon and then switches on
 * couponType. Type 1 is rendered from the discount ratio, types 0, 2 and 3 from fastMinusAccount,
 * and unrecognised types yield "unknown_" plus the number. Both classes implement Parcelable; the
 * outer object writes the nested one through writeParcelable, and the expanded UI flag travels
 * along as a byte.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

@SuppressWarnings("ALL")
public class CouponInfo implements Parcelable {

    public static final String TAG = "CouponInfo";

    public String id;
    public int userId;
    public String userTel;
    public int couponId;
    public String createTime;
    public String updateTime;
    public String useTime;
    public int status;
    public String startdueTime;
    public String overdueTime;
    public String orderId;
    public String model = "";
    /**
     * isCanUse compares this against "0", so the empty default counts as not usable.
     */
    public String isUse = "";

    /**
     * May be null, so every helper below checks it before reading couponType.
     */
    public JfCouponInfo jfCoupon;
    public String brandImg;
    public boolean expanded;//是否展开

    public CouponInfo() {
    }

    /**
     * Returns a fixed label for couponType 0 to 3 and "unknown" when jfCoupon is null; any other
     * type, for example 7, gives "unknown_7".
     */
    public String getCouponType() {
        if (jfCoupon == null)
            return "unknown";
        switch (jfCoupon.couponType) {
            case 0:

                return "立减券";
            case 1:

                return "折扣券";
            case 2:

                return "新用户券";
            case 3:

                return "民生信用卡客户专享券";
            default:

                return "unknown_" + jfCoupon.couponType;
        }
    }

    //折扣
    public String getDiscount() {
        if (jfCoupon == null)
            return "unknown";
        switch (jfCoupon.couponType) {
            case 0:

                // For an amount of "20" this yields "¥20"; a null amount formats as "null".
                return String.format("¥%s", jfCoupon.fastMinusAccount);
            case 1:
                // discount is a ratio; multiplying by 100 and casting truncates to whole
                // hundredths, so 0.8 becomes 80 and 0.85 becomes 85.
                int i = (int) (jfCoupon.discount * 100);
                // A multiple of ten prints as a whole number, so 80 gives "8折". Any other value is
                // divided as a double, so 85 gives "8.5折".
                if (i % 10 == 0) {

                    return String.valueOf(i / 10).concat("折");
                }
                return String.valueOf(((double) i) / 10).concat("折");
            case 2:
                return String.format("¥%s", jfCoupon.fastMinusAccount);
            case 3:
                return String.format("¥%s", jfCoupon.fastMinusAccount);
            default:

                return "unknown_" + jfCoupon.couponType;

        }

    }

    //折扣详情
    public String getDiscountDetail() {
        if (jfCoupon == null)
            return "unknown";
        // Type 1 is handled as in getDiscount; the amount types put the unit after the number, so
        // "20" gives "20元" instead of "¥20".
        switch (jfCoupon.couponType) {
            case 0:

                return String.format("%s元", jfCoupon.fastMinusAccount);
            case 1:
                int i = (int) (jfCoupon.discount * 100);
                if (i % 10 == 0) {

                    return String.valueOf(i / 10).concat("折");
                }
                return String.valueOf(((double) i) / 10).concat("折");
            case 2:
                return String.format("%s元", jfCoupon.fastMinusAccount);
            case 3:
                return String.format("%s元", jfCoupon.fastMinusAccount);

            default:

                return "unknown_" + jfCoupon.couponType;

        }

    }

    //首页折扣
    public String getHomeDiscount() {
        if (jfCoupon == null)
            return "unknown";
        // The amount types return fastMinusAccount bare, with no currency sign or unit, so any
        // unit has to be added by the caller; only type 1 carries its suffix.
        switch (jfCoupon.couponType) {
            case 0:

                return jfCoupon.fastMinusAccount;
            case 1:
                int i = (int) (jfCoupon.discount * 100);
                if (i % 10 == 0) {

                    return String.valueOf(i / 10).concat("折");
                }
                return String.valueOf(((double) i) / 10).concat("折");
            case 2:
                return jfCoupon.fastMinusAccount;
            case 3:
                return jfCoupon.fastMinusAccount;
            default:

                return "unknown_" + jfCoupon.couponType;

        }

    }

    //适用车型
    public String getToDes() {
        // A null coupon and an empty modelNameLst both mean no model restriction. Otherwise the
        // list text is wrapped between a fixed prefix and suffix.
        if (jfCoupon == null)
            return "任意车型可使用";
        if (TextUtils.isEmpty(jfCoupon.modelNameLst))
            return "任意车型可使用";
        return "限" + jfCoupon.modelNameLst + "使用";
    }

    //适用车型
    public String getToDesTwo() {
        // Produces exactly the same text as getToDes for every input.
        if (jfCoupon == null)
            return "任意车型可使用";
        if (TextUtils.isEmpty(jfCoupon.modelNameLst))
            return "任意车型可使用";
        return "限" + jfCoupon.modelNameLst + "使用";
    }

    /**
     * Returns the coupon description, or an empty string when there is no coupon or the
     * description is null or empty, so callers never receive null.
     */
    public String isKong() {
        if (jfCoupon != null && !TextUtils.isEmpty(jfCoupon.couponDesc)) {
            return jfCoupon.couponDesc;
        }
        return "";
    }

    public boolean isCanUse() {

        // A null or empty isUse, or any value other than "0", makes the coupon count as unusable.
        if (isUse != null && isUse.equals("0")) { //0可用
            return true;
        }
        return false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Lets the platform rebuild CouponInfo objects from a Parcel; readParcelable uses the nested
     * class's own CREATOR.
     */
    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.userTel);
        dest.writeInt(this.couponId);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.useTime);
        dest.writeInt(this.status);
        dest.writeString(this.startdueTime);
        dest.writeString(this.overdueTime);
        dest.writeString(this.orderId);
        dest.writeString(this.model);
        dest.writeString(this.isUse);
        // writeParcelable records the class name before the fields, which is why the reading side
        // passes a class loader that can find JfCouponInfo. A null jfCoupon is written as null and
        // read back as null.
        dest.writeParcelable(this.jfCoupon, flags);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeString(this.brandImg);
    }

    public CouponInfo(Parcel in) {
        this.id = in.readString();
        this.userId = in.readInt();
        this.userTel = in.readString();
        this.couponId = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.useTime = in.readString();
        this.status = in.readInt();
        this.startdueTime = in.readString();
        this.overdueTime = in.readString();
        this.orderId = in.readString();
        this.model = in.readString();
        this.isUse = in.readString();
        // read in the same order as writeToParcel
        this.jfCoupon = in.readParcelable(JfCouponInfo.class.getClassLoader());
        this.expanded = in.readByte() != 0;
        this.brandImg = in.readString();
    }


    /**
     * Coupon definition read by the helpers above; couponType decides whether discount or
     * fastMinusAccount is the value they show.
     */
    public static class JfCouponInfo implements Parcelable {

        public int id;
        public String createTime;
        public String updateTime;
        public int couponType;
        public String modelIdLst;
        public String fastMinusAccount;
        public String fullMinusAccountFull;
        public String fullMinusAccountMinus;
        public double discount;
        public String startdueTime;
        public String overdueTime;
        public String freeDays;
        public String modelNameLst;
        public int userScopeType;
        public String couponDesc;
        public String mobileLst;
        public String city;

        /**
         * Reads in the exact order and types that writeToParcel below writes, including discount
         * as a double.
         */
        public JfCouponInfo(Parcel in) {
            id = in.readInt();
            createTime = in.readString();
            updateTime = in.readString();
            couponType = in.readInt();
            modelIdLst = in.readString();
            fastMinusAccount = in.readString();
            fullMinusAccountFull = in.readString();
            fullMinusAccountMinus = in.readString();
            discount = in.readDouble();
            startdueTime = in.readString();
            overdueTime = in.readString();
            freeDays = in.readString();
            modelNameLst = in.readString();
            userScopeType = in.readInt();
            couponDesc = in.readString();
            mobileLst = in.readString();
            city = in.readString();
        }

        public JfCouponInfo() {
        }

        public static final Creator<JfCouponInfo> CREATOR = new Creator<JfCouponInfo>() {
            @Override
            public JfCouponInfo createFromParcel(Parcel in) {
                return new JfCouponInfo(in);
            }

            @Override
            public JfCouponInfo[] newArray(int size) {
                return new JfCouponInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeInt(this.couponType);
            dest.writeString(this.modelIdLst);
            dest.writeString(this.fastMinusAccount);
            dest.writeString(this.fullMinusAccountFull);
            dest.writeString(this.fullMinusAccountMinus);
            dest.writeDouble(this.discount);
            dest.writeString(this.startdueTime);
            dest.writeString(this.overdueTime);
            dest.writeString(this.freeDays);
            dest.writeString(this.modelNameLst);
            dest.writeInt(this.userScopeType);
            dest.writeString(this.couponDesc);
            dest.writeString(this.mobileLst);
            dest.writeString(this.city);
        }
    }
}
