/*
 * Holds one timed activity entry with its names, start and end times and hours, city, status, type
 * and two nested Parcelable objects, and moves it through a Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, including the two nested objects.
 * Those are written with their class name and read back with their own class loaders.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeSpikeData implements Parcelable {

    /**  主键*/
    public String id;

    /**  活动名称*/
    public String activityName;

    /**  宣传标题*/
    public String activityTitle;

    /**  活动结束时间*/
    public String endTime;

    /**  活动开始时间*/
    public String beginTime;

    /**  状态*/
    public int status;

    public int cityId;
    public String cityName;

    public String createTime;

    /**  最后一次修改时间*/
    public String updateTime;

    /**  活动开始小时*/
    public String beginHour;

    /**  活动结束小时*/
    public String endHour;

    public int type;

    /**  活动下面的车*/
    public CarInfo jfCar;

    public PastEndInfo tactivityConfigureRelation;

    /** 活动文案 */
    public String tips;

    /** 下一次活动开始时间 */
    public String nextBeginTime;

    /** 下一次活动结束时间 */
    public String nextEndTime;

    /**
     * The read order differs from the field declaration order; for example, cityId and cityName
     * come after endHour. Only agreement with writeToParcel matters.
     */
    public HomeSpikeData(Parcel in) {
        id = in.readString();
        activityName = in.readString();
        activityTitle = in.readString();
        endTime = in.readString();
        beginTime = in.readString();
        status = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        beginHour = in.readString();
        endHour = in.readString();
        cityId = in.readInt();
        cityName = in.readString();
        // Passing each nested type's own class loader lets Parcel instantiate it; a null written
        // by writeParcelable comes back as null here.
        jfCar = in.readParcelable(CarInfo.class.getClassLoader());
        tactivityConfigureRelation = in.readParcelable(PastEndInfo.class.getClassLoader());
        type = in.readInt();
    }

    public static final Creator<HomeSpikeData> CREATOR = new Creator<HomeSpikeData>() {
        @Override
        public HomeSpikeData createFromParcel(Parcel in) {
            return new HomeSpikeData(in);
        }

        @Override
        public HomeSpikeData[] newArray(int size) {
            return new HomeSpikeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(activityName);
        dest.writeString(activityTitle);
        dest.writeString(endTime);
        dest.writeString(beginTime);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(beginHour);
        dest.writeString(endHour);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        // flags is forwarded so the nested objects see the same write context as this one.
        dest.writeParcelable(jfCar, flags);
        dest.writeParcelable(tactivityConfigureRelation, flags);
        dest.writeInt(type);
    }
}
