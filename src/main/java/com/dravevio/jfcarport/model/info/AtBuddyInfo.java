/*
 * Carries one selectable user entry (id, name, picture string, sex and a selected flag) and makes
 * it Parcelable so it can travel inside an Android Parcel. writeToParcel writes the five fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class AtBuddyInfo implements Parcelable {
    public String sex;
    public boolean selected;
    public String userId;
    public String userName;
    public String headPic;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side without
     * the other shifts every later value into the wrong field.
     */
    public AtBuddyInfo(Parcel in) {
        this.sex = in.readString();
        // The flag travels as one byte: any non-zero byte becomes true, matching the 1 or 0
        // written in writeToParcel.
        this.selected = in.readByte() != 0;
        userId = in.readString();
        userName = in.readString();
        headPic = in.readString();
    }

    public AtBuddyInfo(String sex, boolean selected, String userId, String userName, String headPic) {
        this.sex = sex;
        this.selected = selected;
        this.userId = userId;
        this.userName = userName;
        this.headPic = headPic;
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this factory, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<AtBuddyInfo> CREATOR = new Creator<AtBuddyInfo>() {
        @Override
        public AtBuddyInfo createFromParcel(Parcel in) {
            return new AtBuddyInfo(in);
        }

        @Override
        public AtBuddyInfo[] newArray(int size) {
            return new AtBuddyInfo[size];
        }
    };

    public boolean isSelected() {
        return selected;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sex);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.headPic);
    }
}
