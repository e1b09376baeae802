/*
 * Parcelable record of a user tied to an activity entry, carried inside PastEndInfo. The Parcel
 * constructor and writeToParcel share one order of reads and writes. getPlateNumber returns the
 * stored mobile either as it is or with its middle masked.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class PastEndUserInfo implements Parcelable{
    public int status;
    public String mobile;
    public String userName;
    public int id;
    public String updateTime;
    public String headUrlImg;
    public String activityTime;
    public String createTime;

    /**
     * The order, an int first, then two strings, another int, then four strings, must match
     * writeToParcel exactly.
     */
    public PastEndUserInfo(Parcel in) {
        status = in.readInt();
        mobile = in.readString();
        userName = in.readString();
        id = in.readInt();
        updateTime = in.readString();
        headUrlImg = in.readString();
        activityTime = in.readString();
        createTime = in.readString();
    }

    /**
     * When isHide is true, characters 3 to 6 become four asterisks, so "12345678901" shows as
     * "123****8901". A null mobile, or one shorter than seven characters, gives "" when hidden;
     * when shown, mobile is returned as is.
     */
    public String getPlateNumber(boolean isHide) {
        if (!isHide)
            return mobile;
        else {
            // The tail starts at index 7, so longer values keep all of it: a seven-character
            // "1234567" gives "123****" and a nine-character "123456789" gives "123****89".
            return mobile != null && mobile.length() >= 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()) : "";
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(mobile);
        dest.writeString(userName);
        dest.writeInt(id);
        dest.writeString(updateTime);
        dest.writeString(headUrlImg);
        dest.writeString(activityTime);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PastEndUserInfo> CREATOR = new Creator<PastEndUserInfo>() {
        @Override
        public PastEndUserInfo createFromParcel(Parcel in) {
            return new PastEndUserInfo(in);
        }

        @Override
        public PastEndUserInfo[] newArray(int size) {
            return new PastEndUserInfo[size];
        }
    };
}
