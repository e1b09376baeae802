/*
 * Carries a user's profile and counters, and turns the userStatus code into checks and labels.
 * userStatus starts at -1 and is what the status checks and status labels read. isError and
 * isAgreeError also show a toast through ValidateUtils before returning true, so calling them has
 * a visible side effect. userType separately drives getCarStatus and isCarOwner.
 */
package com.dravevio.jfcarport.model.info;

import android.text.TextUtils;

import app.util2.ValidateUtils;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public String balance;
    public String bankCardCount;
    public String bankRunningWaterImgs;
    public String bankRunningWaterStatus;
    public int collectionCount;
    public int couponCount;
    public String createTime;
    public String drivingBack;
    public String drivingFront;
    public String drivingNum;
    public String drivingType;
    public int endorsementCount;
    public boolean hasNewMessage;
    public String headImg;
    public String houseCardImgs;
    public String houseCardStatus;
    public int id;
    public String idcard;
    public String idcardBack;
    public String idcardFront;
    public int loginChannel;
    public int messageCount;
    public String mobile;
    public String name;
    public String nickname;
    public int orderNum;
    public int owerDepositRatioTotal;
    public String promoCode;
    public Object qualityType;
    public int trackCount;
    public Object updateTime;
    public Object userOpenId;
    public int userType;
    //用户实名认证状态（-1：未验证，0：审核中，1：认证通过，2：认证未通过，3:黑名单）
    public int userStatus = -1;

    /**
     * Returns true after a toast when status is 0 (under review) or 3 (blacklist). Status -1, 1, 2
     * and unknown values return false with no toast.
     */
    public boolean isError() {

        if (userStatus == 0) {
            ValidateUtils.showToast("信息还未审核完成，请稍候；如需加急请拨打电话：（000）12345678");
            return true;
        }
        if (userStatus == 3) {
            ValidateUtils.showToast("您已被拉黑,请联系客服");
            return true;
        }
        return false;
    }

    /**
     * 审批中使用的警告
     * @return
     */

    public boolean isAgreeError() {
        // Unlike isError, only status 0 blocks here; status 3 returns false without a toast.
        if (userStatus == 0) {
            ValidateUtils.showToast("信息还未审核完成，请稍候；如需加急请拨打电话：（000）12345678");
            return true;
        }

        return false;
    }

    public boolean isIdCard(){

        // Both ID card images must be non-empty, and TextUtils.isEmpty treats null as empty too.
        return !TextUtils.isEmpty(idcardFront) && !TextUtils.isEmpty(idcardBack);
    }
    public boolean isVerify() { //认证
        return userStatus == 1;
    }

    /*
    * 根据userStatus判断是否实名认证
    * */
    public boolean isRenZheng() {
        // True only when status is -1, the not-yet-verified state; every other code gives false.
        return userStatus == -1 ;
    }

    public boolean isCanAddCard() {
        return userStatus == 1 ;
    }

    public boolean isShowDialog() {
        // -1, 0 and 2 are the states that have not passed verification; 1, 3 and unknown codes
        // give false.
        return userStatus == -1 || userStatus == 0 || userStatus == 2;
    }

    public boolean underReview() {
        return userStatus == 0 ;
    }

    public boolean isShowUncheckedDialog() {
        return userStatus == 2;
    }

    public boolean isShowVerifyDialog() {
        // Same as isShowDialog without 0, so it is true only when verification has to be submitted
        // or resubmitted.
        return userStatus == -1 || userStatus == 2;
    }

    /*
    * 根据userStatus 状态判断是否是黑名单
    * */
    public boolean isBlack() {
        return userStatus == 3;
    }

    public String getStatus(){

        // Maps each status code to its label; an unknown code yields an empty string.
        switch (userStatus){

            case -1:
                return  "未认证";

            case 0:
                return  "审核中";

            case 1:
                return  "认证完成";

            case 2:
                return  "认证未通过,点击重新认证";
            case 3:

                return  "您已被加入黑名单";

            default:
                return  "";

        }
    }

    public String getCarStatus(){

        // Types 1 and 2 both read as settled, matching isCarOwner; 0 invites the user to settle,
        // and other types give "".
        switch (userType){

            case 0:
                return  "点击入驻";

            case 1:
                return  "已入驻";

            case 2:
                return  "已入驻";

            default:
                return  "";

        }
    }

    /**
     * When isSale is true, "12345678901" becomes "123****8901". A null mobile, or one shorter than
     * seven characters, gives "" when masked; otherwise mobile is returned as is.
     */
    public String getPlateNumber(boolean isSale) {//手机号获取，isSale为true时中间打码

        return  isSale ?  mobile!=null && mobile.length()>=7? mobile.substring(0,3)+"****"+mobile.substring(7,mobile.length()) : "" : mobile;

    }

    public boolean isCarOwner(){

        return userType == 1 || userType == 2;

    }

    public String getUserTopStatus() {

        // Only -1 and 2 produce banner text; 0, 1, 3 and any other code return "".
        switch (userStatus) {
            case -1: {
                return "未进行身份认证,立即认证";
            }

            case 2:

                return "认证未通过,点击重新认证";
        }
        return "";

    }
}
