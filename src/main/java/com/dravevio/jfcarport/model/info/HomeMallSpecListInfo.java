/*
 * Holds one product spec entry: ids, a spec name, a status code, three property values with titles
 * for the first two, purchase, sell and market prices as text, an image string and a stock count.
 * Every field is public and also has a getter and setter pair, so callers may use either. The
 * object moves between Android components as a Parcel. writeToParcel writes fifteen values in a
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. Both sides must keep that sequence in step.
 */
package com.dravevio.jfcarport.model.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel, so Java supplies no no-argument constructor, and creating
 * an instance in plain code needs a Parcel to start from.
 */
public class HomeMallSpecListInfo implements Parcelable {

    /** 主键 */
    public String id;
        
    /** 商品主id */
    public String goodsId;
        
    /** 规格名称 */
    public String  specName;
        
    /**
     * Kept as raw text; nothing in this class parses or checks its format.
     */
    public String  createTime;
        
    /** 状态 */
    public int  status;
        
    /** 属性1 */
    public String  property1;
        
    /** 属性2 */
    public String  property2;
        
    /** 属性3 */
    public String  property3;
        
    /** 采购价 */
    public String  purchasePrice;
        
    /** 销售价 */
    public String  sellPrice;
        
    /** 市场/原价  */
    public String  marketPrice;
        
    /** 规格图片 */
    public String  specImg;
        
    /** 库存 */
    public int stock;
        
    /** 属性1 名称 */

    public String  propertyTitle1;

    /** 属性2 名称 */

    public String  propertyTitle2;

    /**
     * Reads thirteen strings and two ints in exactly the order writeToParcel wrote them. Parcel
     * values carry no names, so adding, removing or reordering a read here without the same change
     * there shifts every later field onto the wrong value.
     */
    public HomeMallSpecListInfo(Parcel in) {
        id = in.readString();
        goodsId = in.readString();
        specName = in.readString();
        createTime = in.readString();
        // The fifth value is an int; if writer and reader disagree on the type at this slot,
        // status and every field after it get the wrong data.
        status = in.readInt();
        property1 = in.readString();
        property2 = in.readString();
        property3 = in.readString();
        purchasePrice = in.readString();
        sellPrice = in.readString();
        marketPrice = in.readString();
        specImg = in.readString();
        // stock is an int here, unlike the String stock in the car classes, and it is the second
        // of the two ints, at position thirteen of fifteen.
        stock = in.readInt();
        propertyTitle1 = in.readString();
        propertyTitle2 = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object when
     * unparceling, so its name and static final modifiers must stay.
     */
    public static final Creator<HomeMallSpecListInfo> CREATOR = new Creator<HomeMallSpecListInfo>() {
        @Override
        public HomeMallSpecListInfo createFromParcel(Parcel in) {
            return new HomeMallSpecListInfo(in);
        }

        @Override
        public HomeMallSpecListInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels a typed array.
            return new HomeMallSpecListInfo[size];
        }
    };

    /**
     *  获取 主键
     */
    public String getId() {
        return id;
    }

    /**
     * 设置 主键
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }
        
    /**
     *  获取 商品主id
     */
    public String getGoodsId() {
        return goodsId;
    }

    /**
     * 设置 商品主id
     * @param goodsId
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
        
    /**
     *  获取 规格名称
     */
    public String getSpecName() {
        return specName;
    }

    /**
     * 设置 规格名称
     * @param specName
     */
    public void setSpecName(String specName) {
        this.specName = specName;
    }
        
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
        
    /**
     *  获取 状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设置 状态
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
    }
        
    /**
     *  获取 属性1
     */
    public String getProperty1() {
        return property1;
    }

    /**
     * 设置 属性1
     * @param property1
     */
    public void setProperty1(String property1) {
        this.property1 = property1;
    }
        
    /**
     *  获取 属性2
     */
    public String getProperty2() {
        return property2;
    }

    /**
     * 设置 属性2
     * @param property2
     */
    public void setProperty2(String property2) {
        this.property2 = property2;
    }
        
    /**
     *  获取 属性3
     */
    public String getProperty3() {
        return property3;
    }

    /**
     * 设置 属性3
     * @param property3
     */
    public void setProperty3(String property3) {
        this.property3 = property3;
    }
        
    /**
     *  获取 采购价
     */
    public String getPurchasePrice() {
        return purchasePrice;
    }

    /**
     * 设置 采购价
     * @param purchasePrice
     */
    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
        
    /**
     *  获取 销售价
     */
    public String getSellPrice() {
        return sellPrice;
    }

    /**
     * 设置 销售价
     * @param sellPrice
     */
    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }
        
    /**
     *  获取 市场/原价
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    /**
     * 设置 市场/原价
     * @param marketPrice
     */
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
        
    /**
     *  获取 规格图片
     */
    public String getSpecImg() {
        return specImg;
    }

    /**
     * 设置 规格图片
     * @param specImg
     */
    public void setSpecImg(String specImg) {
        this.specImg = specImg;
    }
        
    /**
     *  获取 库存
     */
    public int getStock() {
        return stock;
    }

    /**
     * 设置 库存
     * @param stock
     */
    public void setStock(int stock) {
        this.stock = stock;
    }
        
    /**
     *  获取 属性1 名称
     */
    public String getPropertyTitle1() {
        return propertyTitle1;
    }

    /**
     * 设置 属性1 名称
     * @param propertyTitle1
     */
    public void setPropertyTitle1(String propertyTitle1) {
        this.propertyTitle1 = propertyTitle1;
    }

    /**
     *  获取 属性2 名称
     */
    public String getPropertyTitle2() {
        return propertyTitle2;
    }

    /**
     * 设置 属性2 名称
     * @param propertyTitle2
     */
    public void setPropertyTitle2(String propertyTitle2) {
        this.propertyTitle2 = propertyTitle2;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors; every value written is a String
        // or an int.
        return 0;
    }

    /**
     * The flags argument is not consulted, since only strings and ints are written and nothing
     * nested needs it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads. A null String is written as a null
        // marker and comes back as null, while the int fields have no null form.
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeString(specName);
        dest.writeString(createTime);
        dest.writeInt(status);
        dest.writeString(property1);
        dest.writeString(property2);
        dest.writeString(property3);
        dest.writeString(purchasePrice);
        dest.writeString(sellPrice);
        dest.writeString(marketPrice);
        dest.writeString(specImg);
        dest.writeInt(stock);
        dest.writeString(propertyTitle1);
        dest.writeString(propertyTitle2);
    }
}
