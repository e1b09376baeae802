/*
 * Parcelable listing for a fleet of one head car and two follow cars, with each car's details held
 * in parallel fields named head, follow and follow2. The display-name getters join a car's brand
 * and model with a space. The Parcel constructor and writeToParcel share one order that differs
 * from the order the fields are declared in: cityName and cityId travel after the package levels.
 * Every money, count and package value is a String, so any arithmetic needs parsing elsewhere.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreeBrothersFleet implements Parcelable {
    public String id;
    public String bannerImg;
    public String dailyAverageRowListShow;
    //状态
    public int status;
    public String cityId;
    public String cityName;
    //车队标题
    public String fleetTitle;
    //车队名称
    public String fleetName;
    public String fleetPrice;
    public String reservationNotes;
    public String createTime;

    /**
     * Each attribute comes three times, for the head car, the first follow car and the second
     * follow car, always in that order in the parcel stream.
     */
    public String headBrand;
    public String followBrand;
    public String followBrand2;
    public String headModel;
    public String followModel;
    public String followModel2;
    public String headPrice;
    public String followPrice;
    public String followPrice2;
    public String headImg;
    public String followImg;
    public String followImg2;
    public String headCount;
    public String followCount;
    public String followCount2;
    public String headBasePrice;
    public String followBasePrice;
    public String followBasePrice2;
    public String headBaseExceedKmPrice;
    public String followBaseExceedKmPrice;
    public String followBaseExceedKmPrice2;
    public String headBaseExceedTimePrice;
    public String followBaseExceedTimePrice;
    public String followBaseExceedTimePrice2;

    /**
     * Written and read right after the three per-car exceed-time prices.
     */
    public String fleetDeposit;
    public String fleetServiceFee;

    /**
     * These three strings sit between fleetServiceFee and cityName in the parcel stream.
     */
    public String packageLevel1;
    public String packageLevel2;
    public String packageLevel3;

    public String packagePrice1;
    public String packagePrice2;
    public String packagePrice3;


    /**
     * Every read must line up with writeToParcel, because a Parcel is read by position. If one
     * field moves in only one of the two methods, every later string lands in the wrong field.
     */
    public ThreeBrothersFleet(Parcel in) {
        id = in.readString();
        bannerImg = in.readString();
        dailyAverageRowListShow = in.readString();
        status = in.readInt();
        fleetTitle = in.readString();
        fleetName = in.readString();
        fleetPrice = in.readString();
        reservationNotes = in.readString();
        createTime = in.readString();

        headBrand = in.readString();
        followBrand = in.readString();
        followBrand2= in.readString();
        headModel = in.readString();
        followModel = in.readString();
        followModel2= in.readString();
        headPrice = in.readString();
        followPrice = in.readString();
        followPrice2= in.readString();
        headImg = in.readString();
        followImg = in.readString();
        followImg2= in.readString();
        headCount = in.readString();
        followCount = in.readString();
        followCount2= in.readString();
        headBasePrice = in.readString();
        followBasePrice = in.readString();
        followBasePrice2= in.readString();
        headBaseExceedKmPrice = in.readString();
        followBaseExceedKmPrice = in.readString();
        followBaseExceedKmPrice2 =in.readString();

        headBaseExceedTimePrice = in.readString();
        followBaseExceedTimePrice =in.readString();
        followBaseExceedTimePrice2=in.readString();


        fleetDeposit = in.readString();
        fleetServiceFee = in.readString();

        packageLevel1 = in.readString();
        packageLevel2= in.readString();
        packageLevel3= in.readString();

        // cityName then cityId come here in the stream, after packageLevel3, not where they are
        // declared. Keep this order in step with writeToParcel.
        cityName = in.readString();
        cityId = in.readString();

        packagePrice1= in.readString();
        packagePrice2= in.readString();
        packagePrice3= in.readString();


    }
    /**
     * String concatenation turns a null part into "null", so a brand of "BMW" with a null model
     * gives "BMW null".
     */
    public String getHeadName() {
        return headBrand + " " + headModel;
    }
    /**
     * Built the same way as getHeadName, from the first follow car's brand and model.
     */
    public String getfollowName() {
        return  followBrand + " " + followModel;
    }

    /**
     * Built the same way, from the second follow car's brand and model.
     */
    public String getfollowName2() {
        return followBrand2 + " " + followModel2;
    }

    /**
     * Must write in the same order the Parcel constructor reads, including cityName before cityId
     * after the package levels.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bannerImg);
        dest.writeString(dailyAverageRowListShow);
        dest.writeInt(status);
        dest.writeString(fleetTitle);
        dest.writeString(fleetName);
        dest.writeString(fleetPrice);
        dest.writeString(reservationNotes);
        dest.writeString(createTime);

        dest.writeString(headBrand);
        dest.writeString(followBrand);
        dest.writeString(followBrand2);
        dest.writeString(headModel);
        dest.writeString(followModel);
        dest.writeString(followModel2);
        dest.writeString(headPrice);
        dest.writeString(followPrice);
        dest.writeString(followPrice2);
        dest.writeString(headImg);
        dest.writeString(followImg);
        dest.writeString(followImg2);
        dest.writeString(headCount);
        dest.writeString(followCount);
        dest.writeString(followCount2);
        dest.writeString(headBasePrice);
        dest.writeString(followBasePrice);
        dest.writeString(followBasePrice2);
        dest.writeString(headBaseExceedKmPrice);
        dest.writeString(followBaseExceedKmPrice);
        dest.writeString(followBaseExceedKmPrice2);
        dest.writeString(headBaseExceedTimePrice);
        dest.writeString(followBaseExceedTimePrice);
        dest.writeString(followBaseExceedTimePrice2);


        dest.writeString(fleetDeposit);
        dest.writeString(fleetServiceFee);

        dest.writeString(packageLevel1);
        dest.writeString(packageLevel2);
        dest.writeString(packageLevel3);

        // cityName is written before cityId, matching the reads after packageLevel3.
        dest.writeString(cityName);
        dest.writeString(cityId);

        dest.writeString(packagePrice1);
        dest.writeString(packagePrice2);
        dest.writeString(packagePrice3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when it rebuilds the fleet from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<ThreeBrothersFleet> CREATOR = new Creator<ThreeBrothersFleet>() {
        @Override
        public ThreeBrothersFleet createFromParcel(Parcel in) {
            return new ThreeBrothersFleet(in);
        }

        @Override
        public ThreeBrothersFleet[] newArray(int size) {
            return new ThreeBrothersFleet[size];
        }
    };
}
