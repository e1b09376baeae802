/*
 * Parcelable record of one activity entry, nesting a PastEndUserInfo for the user tied to it. The
 * Parcel constructor and writeToParcel move the same ten values in the same order, ending with the
 * nested object, so a change to one must be mirrored in the other.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class PastEndInfo implements Parcelable {
    public String id;
    public String jsonInfo;
    public int activityId;
    public int status;
    public String activityDiscountPrice;
    public String createTime;
    public String updateTime;
    public String activityBeginTime;
    public String activityEndTime;
    public PastEndUserInfo jfActivityInventedUser;

    public PastEndInfo(Parcel in) {
        id = in.readString();
        jsonInfo = in.readString();
        activityId = in.readInt();
        status = in.readInt();
        activityDiscountPrice = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        activityBeginTime = in.readString();
        activityEndTime = in.readString();
        // Passing this class loader lets Android find PastEndUserInfo's CREATOR. A null written by
        // writeParcelable reads back here as null.
        jfActivityInventedUser = in.readParcelable(PastEndUserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(jsonInfo);
        dest.writeInt(activityId);
        dest.writeInt(status);
        dest.writeString(activityDiscountPrice);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(activityBeginTime);
        dest.writeString(activityEndTime);
        // The nested object writes its own fields through its own writeToParcel, using the same
        // flags.
        dest.writeParcelable(jfActivityInventedUser, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PastEndInfo> CREATOR = new Creator<PastEndInfo>() {
        @Override
        public PastEndInfo createFromParcel(Parcel in) {
            return new PastEndInfo(in);
        }

        @Override
        public PastEndInfo[] newArray(int size) {
            return new PastEndInfo[size];
        }
    };
}
