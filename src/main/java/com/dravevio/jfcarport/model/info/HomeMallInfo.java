/*
 * Carries one mall product, including its list of spec entries, and passes it through Parcelable.
 * writeToParcel writes nineteen values in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order, with specList travelling as a typed list.
 * isCollection, detailsImgsTitle, detailsImgs, shareTitle and shareSubTitle are not in that
 * sequence, so an unparceled copy holds their default values. getMailMoney turns the mail flag and
 * amount into a shipping label.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeMallInfo implements Parcelable {

    public static final Creator<HomeMallInfo> CREATOR = new Creator<HomeMallInfo>() {
        @Override
        public HomeMallInfo createFromParcel(Parcel in) {
            return new HomeMallInfo(in);
        }

        @Override
        public HomeMallInfo[] newArray(int size) {
            return new HomeMallInfo[size];
        }
    };

    /**
     * isMail 0 gives the free-shipping label. Any other value appends the yuan unit to mailMoney,
     * so "10" gives "10元" and a null amount gives "null元".
     */
    public String getMailMoney() {
        if (isMail == 0) {
            return "包邮";
        } else {
            return mailMoney + "元";
        }
    }

    public ArrayList<HomeMallSpecListInfo> specList;
    public String totalStock;
    public String totalSold;
    public int isCollection;

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String detailsImgsTitle; //商品详情名头
    public String detailsImgs;//更多图片介绍
    public String shareTitle;
    public String shareSubTitle;

    public String indexImg;

    /**
     * Reads in the same order and types as writeToParcel; totalSold is read before totalStock to
     * match the writing side.
     */
    public HomeMallInfo(Parcel in) {
        id = in.readString();
        goodsTitle = in.readString();
        goodsName = in.readString();
        status = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        service = in.readString();
        goodsImg = in.readString();
        goodsCoverImg = in.readString();
        isMail = in.readInt();
        mailMoney = in.readString();
        deliverGoodsCity = in.readString();
        lowPrice = in.readString();
        marketPrice = in.readString();
        indexImg = in.readString();
        goodsDetails = in.readString();
        // createTypedArrayList must use the CREATOR of the element type that writeTypedList wrote;
        // a null list written there comes back as null.
        specList = in.createTypedArrayList(HomeMallSpecListInfo.CREATOR);
        totalSold = in.readString();
        totalStock = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsTitle);
        dest.writeString(goodsName);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(service);
        dest.writeString(goodsImg);
        dest.writeString(goodsCoverImg);
        dest.writeInt(isMail);
        dest.writeString(mailMoney);
        dest.writeString(deliverGoodsCity);
        dest.writeString(lowPrice);
        dest.writeString(marketPrice);
        dest.writeString(indexImg);
        dest.writeString(goodsDetails);
        dest.writeTypedList(specList);
        dest.writeString(totalSold);
        dest.writeString(totalStock);
    }

    public String id;
    public String goodsTitle;
    public String goodsName;
    public int status;
    public String createTime;
    public String updateTime;
    public String service;
    public String goodsImg;

    public String goodsCoverImg;
    /**
     * getMailMoney compares this against 0, and it is written to the parcel as an int.
     */
    public int isMail;
    public String mailMoney;
    public String deliverGoodsCity;
    public String lowPrice;
    public String marketPrice;
    public String goodsDetails;
}
