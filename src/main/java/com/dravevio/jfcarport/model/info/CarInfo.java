/*
 * Holds one car listing as public fields and passes it between Android components through the
 * Parcelable contract. writeToParcel flattens every field in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. A few helpers build
 * display text from the fields: a masked plate number, the first photo of a comma-separated list,
 * a joined name, a roadster label and a daily rent label.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

@SuppressWarnings("ALL")
public class CarInfo implements Parcelable {

    public String id;
    public String ownerId;
    public String rent;
    public String wantRent;
    public String city;
    public String plateNumber;
    public String brand;
    public String model;
    public String color;
    /**
     * These empty-string defaults hold only for objects built with the no-arg constructor. The
     * Parcel constructor overwrites them with whatever was written, so a null written there reads
     * back as null.
     */
    public String output = "";
    public String gearbox = "";
    public int seatNum;
    public int carStatus;
    public int enterModel;
    public String createTime;
    public String engineNum = "";
    public String engineType = "";
    public String frameNum;
    public String carPhoto;
    public String carDesc;
    public String oilNumber = "";
    public String marketPrice;
    public String earnestMoney;//定金
    public String todayMoney;//今日价格
    public int remain;
    public String dailyAverageRow;
    public int isTodayDeal;//是否当天可预约租赁
    public int isRoadster;//是否敞篷
    public String carThumbPic;//车缩略图
    public String tips;
    public String spikePrice;//立即拍价格
    public int isSpike;//是否已参与立即拍
    public int isCollection;
    public String indexImg;
    public String shareTitle;
    public String shareSubTitle;
    public String detailsImgs;

    public String Car_id() {
        return id;
    }

    public String getCarrent() {
        return rent;
    }

    /**
     * With needSecret false the raw value is returned, possibly null. Otherwise a value longer
     * than two characters keeps its first two characters and its last one around four asterisks,
     * so "AB12345" becomes "AB****5". Values of one or two characters pass through unmasked.
     */
    public String getPlateNumber(boolean needSecret) {

        if (!needSecret) {
            return plateNumber;
        } else {
            if (plateNumber != null) {
                if (plateNumber.length() > 2) {
                    return plateNumber.substring(0, 2) + "****" + plateNumber.substring(plateNumber.length() - 1, plateNumber.length());
                } else {
                    return plateNumber;
                }
            }
        }
        // Reached only when masking was asked for and plateNumber is null, so the caller gets an
        // empty string instead of null.
        return "";
    }

    /**
     * Required by Parcelable: the platform uses this field to rebuild CarInfo objects, and typed
     * arrays of them, from a Parcel.
     */
    public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel in) {
            return new CarInfo(in);
        }

        @Override
        public CarInfo[] newArray(int size) {
            return new CarInfo[size];
        }
    };

    /**
     * Treats carPhoto as a comma-separated list and returns its first entry, so "a.jpg,b.jpg"
     * gives "a.jpg". Null or empty input gives an empty string.
     */
    public String getCarPhoto() {

        if (TextUtils.isEmpty(carPhoto)) {
            return "";
        } else {
            String[] split = carPhoto.split(",");
            // String.split drops trailing empty strings, so input made only of commas, such as
            // ",", yields a zero-length array and lands here.
            if (split.length == 0) {
                return "";
            } else {
                return split[0];
            }
        }
    }

    /**
     * A null brand or model is joined in as the text "null". getNameTwo joins the same parts
     * without the space.
     */
    public String getName() {
        return brand + " " + this.model;
    }

    public String getNameTwo() {
        return brand + this.model;
    }

    /**
     * Maps isRoadster to a label: 0 and 1 give the two fixed texts, and any other value gives an
     * empty string.
     */
    public String setisRoadster() {
        return isRoadster == 0 ? "非敞篷" : isRoadster == 1 ? "敞篷" : "";
    }

    public CarInfo() {
    }

    /**
     * A rent of "300" formats as "￥300/日", and a null rent formats as the text "null" inside the
     * same pattern.
     */
    public String getRentMoney() {
        return String.format("￥%s/日", this.rent);
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getDishPrice() {
        return remain;
    }

    public int getDishRemain() {
        return remain;
    }

    public void setDishRemain(int remain) {
        this.remain = remain;
    }


    /**
     * Must read fields in exactly the order writeToParcel writes them, and with the same int or
     * String kind for each. Adding, removing or moving one read without the matching write
     * misaligns every field after it.
     */
    public CarInfo(Parcel in) {
        id = in.readString();
        ownerId = in.readString();
        rent = in.readString();
        wantRent = in.readString();
        city = in.readString();
        plateNumber = in.readString();
        brand = in.readString();
        model = in.readString();
        color = in.readString();
        output = in.readString();
        gearbox = in.readString();
        seatNum = in.readInt();
        carStatus = in.readInt();
        enterModel = in.readInt();
        createTime = in.readString();
        engineNum = in.readString();
        engineType = in.readString();
        frameNum = in.readString();
        carPhoto = in.readString();
        carDesc = in.readString();
        oilNumber = in.readString();
        dailyAverageRow = in.readString();
        earnestMoney = in.readString();
        isTodayDeal = in.readInt();
        todayMoney = in.readString();
        remain = in.readInt();
        isRoadster = in.readInt();
        spikePrice = in.readString();
        isSpike = in.readInt();
        tips = in.readString();
        marketPrice = in.readString();
        isCollection = in.readInt();
        indexImg = in.readString();
        detailsImgs = in.readString();
        carThumbPic = in.readString();
        shareTitle = in.readString();
        shareSubTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field of the class. A new field must be written here and read at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ownerId);
        dest.writeString(rent);
        dest.writeString(wantRent);
        dest.writeString(city);
        dest.writeString(plateNumber);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(color);
        dest.writeString(output);
        dest.writeString(gearbox);
        dest.writeInt(seatNum);
        dest.writeInt(carStatus);
        dest.writeInt(enterModel);
        dest.writeString(createTime);
        dest.writeString(engineNum);
        dest.writeString(engineType);
        dest.writeString(frameNum);
        dest.writeString(carPhoto);
        dest.writeString(carDesc);
        dest.writeString(oilNumber);
        dest.writeString(dailyAverageRow);
        dest.writeString(earnestMoney);
        dest.writeInt(isTodayDeal);
        dest.writeString(todayMoney);
        dest.writeInt(remain);
        dest.writeInt(isRoadster);
        dest.writeString(spikePrice);
        dest.writeInt(isSpike);
        dest.writeString(tips);
        dest.writeString(marketPrice);
        dest.writeInt(isCollection);
        dest.writeString(indexImg);
        dest.writeString(detailsImgs);
        dest.writeString(carThumbPic);
        dest.writeString(shareTitle);
        dest.writeString(shareSubTitle);
    }
}
