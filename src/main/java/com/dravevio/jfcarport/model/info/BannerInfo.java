/*
 * Describes one banner entry, marking placeholder entries with the image value "none".
 */
package com.dravevio.jfcarport.model.info;

/**
 * Banner信息
 */
public class BannerInfo {

    public int position;//该banner在列表中的位置
    public String carBannerImg;
    public String parameter;
    public String jumpUrl;
    public int carId;

    public BannerInfo() {
        this.carBannerImg = "none";
    }

    /**
     * 是否是自定义添加的
     */
    public boolean isLocal() {
        // Compares with the "none" marker set by the no-argument constructor; carBannerImg must be
        // non-null here, since equals is called on it.
        return carBannerImg.equals("none");
    }

    public BannerInfo(String carBannerImg) {
        this.carBannerImg = carBannerImg;
    }

}
