/*
 * Represents a car listing with car fields, plus imgType and layoutpicture values, and may also
 * wrap another instance; separate constructors build an instance holding only imgType and
 * layoutpicture, or only a wrapped instance and imgType. Parcelable support covers only the twelve
 * car fields, which writeToParcel writes and the Parcel constructor, reached through CREATOR,
 * reads back in the same order.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessWeddingCarInfo implements Parcelable {
    public String id;
    public String brand;
    public String model;
    public String earnestMoney;
    public String createTime;
    public int status;
    public String dailyAverageRow;
    public String rent;
    public String carPhoto;
    public int type;
    public int remain;
    public String serviceFee;
    public int imgType;
    public int layoutpicture;

    /**
     * Nested instance set by the wrapping constructor; it is not parcelled, so it is null after a
     * Parcel round trip.
     */
    public BusinessWeddingCarInfo businessWeddingCarInfo;

    public BusinessWeddingCarInfo() {}

    public BusinessWeddingCarInfo(int layoutpicture, int imgType) {
        this.layoutpicture = layoutpicture;
        this.imgType = imgType;
    }

    /**
     * Stores the reference, not a copy, so changes to the wrapped object show through this one.
     */
    public BusinessWeddingCarInfo(BusinessWeddingCarInfo businessWeddingCarInfo , int imgType) {
        this.businessWeddingCarInfo = businessWeddingCarInfo;
        this.imgType = imgType;
    }

    /**
     * Reads the twelve fields in writeToParcel's order; imgType, layoutpicture and
     * businessWeddingCarInfo are left at 0, 0 and null.
     */
    public BusinessWeddingCarInfo(Parcel in) {
        id = in.readString();
        brand = in.readString();
        model = in.readString();
        earnestMoney = in.readString();
        createTime = in.readString();
        status = in.readInt();
        dailyAverageRow = in.readString();
        rent = in.readString();
        carPhoto = in.readString();
        type = in.readInt();
        remain = in.readInt();
        serviceFee = in.readString();
    }

    public int getDishRemain() {
        return remain;
    }

    public void setDishRemain(int remain) {
        this.remain = remain;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public int getType() {
        return type;
    }

    public static final Creator<BusinessWeddingCarInfo> CREATOR = new Creator<BusinessWeddingCarInfo>() {
        @Override
        public BusinessWeddingCarInfo createFromParcel(Parcel in) {
            return new BusinessWeddingCarInfo(in);
        }

        @Override
        public BusinessWeddingCarInfo[] newArray(int size) {
            return new BusinessWeddingCarInfo[size];
        }
    };

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getLayoutpicture() {
        return layoutpicture;
    }

    public void setLayoutpicture(int layoutpicture) {
        this.layoutpicture = layoutpicture;
    }

    public String Car_id() {
        return id;
    }

    /**
     * Concatenates with no separator: brand "A" and model "6" give "A6", and a null part appears
     * as the text "null".
     */
    public String getCarName() {
        return brand+model;
    }

    public String getCarrent() {
        return rent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the Parcel constructor; status, type and remain go as ints, the rest
     * as strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(brand);
        parcel.writeString(model);
        parcel.writeString(earnestMoney);
        parcel.writeString(createTime);
        parcel.writeInt(status);
        parcel.writeString(dailyAverageRow);
        parcel.writeString(rent);
        parcel.writeString(carPhoto);
        parcel.writeInt(type);
        parcel.writeInt(remain);
        parcel.writeString(serviceFee);
    }
}
