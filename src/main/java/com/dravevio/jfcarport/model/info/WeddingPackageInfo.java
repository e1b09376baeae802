/*
 * Describes a wedding fleet package made of a lead car and a follow car, each with brand, model,
 * count, prices and images, and builds display strings from them. It is Parcelable: writeToParcel
 * and the Parcel constructor handle the same fields in the same order, and CREATOR rebuilds
 * instances from that stream. A field that is added must be written and read at the same position
 * in both, or every later field is read with the wrong value.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class WeddingPackageInfo implements Parcelable {

    public String id;
    public String fleetName;
    public String fleetTitle;
    public String fleetPrice;
    public String dailyAverageRowListShow;
    public String headPrice;
    public String headBrand;
    public String headModel;
    public int headCount; //头车数量
    public int followCount; //跟车数量
    public String headImg;//头车图片
    public String followImg;//跟车图片
    public String headBasePrice;//基础金额
    public String headBaseExceedKmPrice;//超出公里金额
    public String headBaseExceedTimePrice;//超出时长金额
    public String followPrice;//跟车价格
    public String followBrand;//跟车品牌
    public String followModel;//跟车型号
    public String followBasePrice;//跟车基础消费
    public String followBaseExceedKmPrice;//跟车超出公里金额
    public String followBaseExceedTimePrice;//跟车超出时长金额
    public String bannerImg;//车引图片
    public String reservationNotes;
    public int status;
    public String fleetDeposit;//押金
    public String createTime;
    public String fleetServiceFee; //服务费
    /**
     * Reads the fields in writeToParcel's order, not in declaration order; createTime and status
     * come right after dailyAverageRowListShow. Each int must be read with readInt exactly where
     * writeInt was used.
     */
    public WeddingPackageInfo(Parcel in) {
        id = in.readString();
        fleetName = in.readString();
        fleetTitle = in.readString();
        fleetPrice = in.readString();
        dailyAverageRowListShow = in.readString();
        createTime = in.readString();
        status  = in.readInt();
        headPrice = in.readString();
        headBrand = in.readString();
        headModel = in.readString();
        headCount = in.readInt();
        headImg = in.readString();
        headBasePrice = in.readString();
        headBaseExceedKmPrice = in.readString();
        headBaseExceedTimePrice = in.readString();
        followPrice = in.readString();
        followBrand = in.readString();
        followModel = in.readString();
        followCount = in.readInt();
        followImg = in.readString();
        followBasePrice = in.readString();
        followBaseExceedKmPrice = in.readString();
        followBaseExceedTimePrice = in.readString();
        reservationNotes = in.readString();
        bannerImg = in.readString();
        fleetDeposit = in.readString();
        fleetServiceFee = in.readString();
    }


    /**
     * Required by the Parcelable contract to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<WeddingPackageInfo> CREATOR = new Creator<WeddingPackageInfo>() {
        @Override
        public WeddingPackageInfo createFromParcel(Parcel in) {
            return new WeddingPackageInfo(in);
        }

        @Override
        public WeddingPackageInfo[] newArray(int size) {
            return new WeddingPackageInfo[size];
        }
    };



    /**
     * 跟车：奔驰 E400L x2
     *
     * @return
     */

    public String getfollowName() {
        // A null brand or model prints as the text "null" through string concatenation, and a
        // count of 0 shows as "x0".
        return  "跟车："+ followBrand +" "+ followModel +" x"+ followCount;
    }

    /**
     * 头车：奔驰 E300L x2
     * @return
     */

    public String getHeadName() {
        return "头车："+headBrand+" "+headModel+" x"+ headCount;
    }

    /**
     * （2辆头车）
     * @return
     */

  public String getHeadNumber() {
        // The value comes straight from headCount, so 0 gives "（0辆头车）".
        return "（"+ headCount +"辆头车）";
    }

    /**
     * （2辆跟车）
     * @return
     */

    public String getfollowNumber() {
        return "（"+ followCount +"辆跟车）";
    }

    /**
     * 宝马X5+奔驰E400Lx2辆
     * @return
     */

    public String getPackageontent() {
        // Brand and model are joined without a space, and only followCount is appended; headCount
        // does not appear.
        return  headBrand+ headModel +"+" + followBrand + followModel +  "x" +followCount + "辆";
    }

    /**
     * 奔驰E300L(头车)
     * @return
     */
    public String getHeadNameTwo() {
        return  headBrand + headModel +"(头车)";
    }
    /**
     * 奔驰 E400L(跟车) x2辆
     * @return
     */

    public String getfollowNameTwo() {
        // Unlike getPackageontent, a space separates brand and model here, and the count carries
        // the "辆" suffix.
        return  followBrand + " "+ followModel + "(跟车)"+ " x"+followCount + "辆";
    }

    /**
     * 获取车头车型号
     * @return
     */
    public String getCar() {
        // One space separates brand and model; null parts print as "null".
        return headBrand + " "+ headModel;
    }

    /**
     * 获取跟车车型号
     * @return
     */
    public String getFollowCar() {
        return followBrand + " "+ followModel ;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format that the Parcel constructor reads back; the two lists must stay
        // aligned.
        dest.writeString(id);
        dest.writeString(fleetName);
        dest.writeString(fleetTitle);
        dest.writeString(fleetPrice);
        dest.writeString(dailyAverageRowListShow);
        dest.writeString(createTime);
        dest.writeInt(status);
        dest.writeString(headPrice);
        dest.writeString(headBrand);
        dest.writeString(headModel);
        dest.writeInt(headCount);
        dest.writeString(headImg);
        dest.writeString(headBasePrice);
        dest.writeString(headBaseExceedKmPrice);
        dest.writeString(headBaseExceedTimePrice);
        dest.writeString(followPrice);
        dest.writeString(followBrand);
        dest.writeString(followModel);
        dest.writeInt(followCount);
        dest.writeString(followImg);
        dest.writeString(followBasePrice);
        dest.writeString(followBaseExceedKmPrice);
        dest.writeString(followBaseExceedTimePrice);
        dest.writeString(reservationNotes);
        dest.writeString(bannerImg);
        dest.writeString(fleetDeposit);
        dest.writeString(fleetServiceFee);
    }
}
