/*
 * Holds one new-car listing: brand, model and style, pricing and payment-plan figures kept as
 * strings, six car-info title and description pairs, and six purchase-instruction title and text
 * pairs. It also holds images, service and dealer text, status, timestamps, shareTitle and
 * shareSubTitle. It is Parcelable: writeToParcel and the Parcel constructor list the same
 * fifty-three values in the same order, grouped differently from the declarations, so any edit
 * must change both in step. getCarName joins brand and model, and isCollection is the one field
 * with a getter and setter.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no no-argument constructor; the Parcel constructor is the only one declared.
 */
public class NewCarInfo implements Parcelable {

    /**
     * 主键
     */
    public String id;
    /** 品牌  **/
    public String brand;
    /** 车型 **/
    public String model;
    /** 款型 **/
    public String style;
    /** 车辆特点1 **/
    public String trait1;
    /** 车辆特点2 **/
    public String trait2;
    /** 定价 **/
    public String fixedPrice;
    /** 库存 **/
    public String stock;
    /** 首付 **/
    public String downPayments;
    /** 月供 **/
    public String monthlySupply;
    /** 期数 **/
    public String numberOfPeriods;
    /** 购车方案名称 **/
    public String schemeName;
    /** 购置税 **/
    public String purchaseTax;
    /** 新车信息 **/
    public String newCarInfo;
    /** 保证金 **/
    public String earnestMoney;
    /** 服务费 **/
    public String serviceFee;
    /** 交强险 **/
    public String compulsoryInsurance;
    /** 商业保险 **/
    public String commercialInsurance;
    /** 首付描述 **/
    public String downPaymentsDescribe;
    /** 经销商 **/
    public String carDealer;
    /** 总费用 **/
    public String totalFee;
    /** 服务信息1 **/
    public String serviceInfo1;
    /** 服务信息2 **/
    public String serviceInfo2;
    /** Banner图片 **/
    public String bannerImg;
    /** 封面图片 **/
    public String coverImg;
    /** 详情图片 **/
    public String detailsImgs;
    /** 车辆信息标题1 **/
    public String carInfoTitle1;
    /** 车辆信息标题2 **/
    public String carInfoTitle2;
    /** 车辆信息标题3 **/
    public String carInfoTitle3;
    /** 车辆信息标题4 **/
    public String carInfoTitle4;
    /** 车辆信息标题5 **/
    public String carInfoTitle5;
    /** 车辆信息标题6 **/
    public String carInfoTitle6;
    /** 车辆信息描述1 **/
    public String carInfoDescribe1;
    /** 车辆信息描述2 **/
    public String carInfoDescribe2;
    /** 车辆信息描述3 **/
    public String carInfoDescribe3;
    /** 车辆信息描述4 **/
    public String carInfoDescribe4;
    /** 车辆信息描述5 **/
    public String carInfoDescribe5;
    /** 车辆信息描述6 **/
    public String carInfoDescribe6;
    /** 购车须知信息标题1 **/
    public String purchaseInstructionsTitle1;
    /** 购车须知信息标题2 **/
    public String purchaseInstructionsTitle2;
    /** 购车须知信息标题3 **/
    public String purchaseInstructionsTitle3;
    /** 购车须知信息标题4 **/
    public String purchaseInstructionsTitle4;
    /** 购车须知信息标题5 **/
    public String purchaseInstructionsTitle5;
    /** 购车须知信息标题6 **/
    public String purchaseInstructionsTitle6;
    /** 购车须知信息描述1 **/
    public String purchaseInstructionsInfo1;
    /** 购车须知信息描述2 **/
    public String purchaseInstructionsInfo2;
    /** 购车须知信息描述3 **/
    public String purchaseInstructionsInfo3;
    /** 购车须知信息描述4 **/
    public String purchaseInstructionsInfo4;
    /** 购车须知信息描述5 **/
    public String purchaseInstructionsInfo5;
    /** 购车须知信息描述6 **/
    public String purchaseInstructionsInfo6;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 状态
     */
    public int status;

    /**
     * 修改时间
     */
    public String updateTime;

    /**
     * An int rather than a boolean; getIsCollection and setIsCollection read and write it
     * directly.
     */
    public int  isCollection;

    /**
     * shareTitle and shareSubTitle have no accessors and are reached only as public fields.
     */
    public String shareTitle;
    public String shareSubTitle;


    /**
     * Reads fifty-two strings and one int; the int, status, is the twenty-ninth value, right after
     * updateTime. If a field were added between createTime and status in writeToParcel but not
     * here, status would be read from that new string's slot, and every following field would
     * shift by one.
     */
    public NewCarInfo(Parcel in) {
        id = in.readString();
        brand = in.readString();
        model = in.readString();
        style = in.readString();
        trait1 = in.readString();
        trait2 = in.readString();
        fixedPrice = in.readString();
        // stock is a String in this class, so no numeric parsing happens on read.
        stock = in.readString();
        downPayments = in.readString();
        monthlySupply = in.readString();
        numberOfPeriods = in.readString();
        schemeName = in.readString();
        purchaseTax = in.readString();
        newCarInfo = in.readString();
        // The twelve purchase-instruction strings come before createTime in the parcel, although
        // they are declared after the car-info fields.
        purchaseInstructionsTitle1 = in.readString();
        purchaseInstructionsTitle2 = in.readString();
        purchaseInstructionsTitle3 = in.readString();
        purchaseInstructionsTitle4 = in.readString();
        purchaseInstructionsTitle5 = in.readString();
        purchaseInstructionsTitle6 = in.readString();
        purchaseInstructionsInfo1 = in.readString();
        purchaseInstructionsInfo2 = in.readString();
        purchaseInstructionsInfo3 = in.readString();
        purchaseInstructionsInfo4 = in.readString();
        purchaseInstructionsInfo5 = in.readString();
        purchaseInstructionsInfo6 = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        // This is the only readInt in the constructor; its position must match the single writeInt
        // in writeToParcel.
        status = in.readInt();
        earnestMoney = in.readString();
        bannerImg = in.readString();
        serviceFee = in.readString();
        compulsoryInsurance = in.readString();
        coverImg = in.readString();
        totalFee = in.readString();
        // Car-info titles 1 to 6 are read first, then descriptions 1 to 6; they are not
        // interleaved as title and description pairs.
        carInfoTitle1 = in.readString();
        carInfoTitle2 = in.readString();
        carInfoTitle3 = in.readString();
        carInfoTitle4 = in.readString();
        carInfoTitle5 = in.readString();
        carInfoTitle6 = in.readString();
        carInfoDescribe1 = in.readString();
        carInfoDescribe2 = in.readString();
        carInfoDescribe3 = in.readString();
        carInfoDescribe4 = in.readString();
        carInfoDescribe5 = in.readString();
        carInfoDescribe6 = in.readString();
        // downPaymentsDescribe and commercialInsurance follow the car-info descriptions in the
        // parcel, away from the other payment and insurance fields.
        downPaymentsDescribe = in.readString();
        commercialInsurance = in.readString();
        serviceInfo1 = in.readString();
        serviceInfo2 = in.readString();
        carDealer = in.readString();
        detailsImgs = in.readString();
    }

    public static final Creator<NewCarInfo> CREATOR = new Creator<NewCarInfo>() {
        @Override
        public NewCarInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so CREATOR and the constructor share one read
            // order.
            return new NewCarInfo(in);
        }

        @Override
        public NewCarInfo[] newArray(int size) {
            // Array elements start as null.
            return new NewCarInfo[size];
        }
    };

    /**
     * Plain string concatenation with no separator: brand "A" and model "B" give "AB", and a null
     * part appears as the text null, so a null brand with model "B" gives "nullB".
     */
    public String getCarName() {
        return brand + model;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    @Override
    public int describeContents() {
        // Zero because only strings and one int are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the layout the constructor mirrors; null strings round-trip as
        // null.
        dest.writeString(id);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(style);
        dest.writeString(trait1);
        dest.writeString(trait2);
        dest.writeString(fixedPrice);
        dest.writeString(stock);
        dest.writeString(downPayments);
        dest.writeString(monthlySupply);
        dest.writeString(numberOfPeriods);
        dest.writeString(schemeName);
        dest.writeString(purchaseTax);
        dest.writeString(newCarInfo);
        dest.writeString(purchaseInstructionsTitle1);
        dest.writeString(purchaseInstructionsTitle2);
        dest.writeString(purchaseInstructionsTitle3);
        dest.writeString(purchaseInstructionsTitle4);
        dest.writeString(purchaseInstructionsTitle5);
        dest.writeString(purchaseInstructionsTitle6);
        dest.writeString(purchaseInstructionsInfo1);
        dest.writeString(purchaseInstructionsInfo2);
        dest.writeString(purchaseInstructionsInfo3);
        dest.writeString(purchaseInstructionsInfo4);
        dest.writeString(purchaseInstructionsInfo5);
        dest.writeString(purchaseInstructionsInfo6);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        // The single writeInt, placed after updateTime; keep it in this slot to match the reader.
        dest.writeInt(status);
        dest.writeString(earnestMoney);
        dest.writeString(bannerImg);
        dest.writeString(serviceFee);
        dest.writeString(compulsoryInsurance);
        dest.writeString(coverImg);
        dest.writeString(totalFee);
        dest.writeString(carInfoTitle1);
        dest.writeString(carInfoTitle2);
        dest.writeString(carInfoTitle3);
        dest.writeString(carInfoTitle4);
        dest.writeString(carInfoTitle5);
        dest.writeString(carInfoTitle6);
        dest.writeString(carInfoDescribe1);
        dest.writeString(carInfoDescribe2);
        dest.writeString(carInfoDescribe3);
        dest.writeString(carInfoDescribe4);
        dest.writeString(carInfoDescribe5);
        dest.writeString(carInfoDescribe6);
        dest.writeString(downPaymentsDescribe);
        dest.writeString(commercialInsurance);
        dest.writeString(serviceInfo1);
        dest.writeString(serviceInfo2);
        dest.writeString(carDealer);
        // detailsImgs is a single String, not a list; this class does not split it.
        dest.writeString(detailsImgs);
    }
}
