package com.dravevio.jfcarport.manager;

import android.content.Context;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.model.ColorModel;
import com.dravevio.jfcarport.model.GarleVelEntity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.homecar.ModuleEntity;
import com.dravevio.jfcarport.model.info.AdvisoryInfo;
import com.dravevio.jfcarport.model.info.BannerInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.model.info.CalendarRentInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.CardInfo;
import com.dravevio.jfcarport.model.info.CouponInfo;
import com.dravevio.jfcarport.model.info.DepositRatioInfo;
import com.dravevio.jfcarport.model.info.HomeSpikeData;
import com.dravevio.jfcarport.model.info.NewCarInfo;
import com.dravevio.jfcarport.model.info.OrderDetailsModel;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.OrderModel;
import com.dravevio.jfcarport.model.info.PastEndInfo;
import com.dravevio.jfcarport.model.info.WechatPayInfo;
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;
import com.dravevio.jfcarport.retrofit.RetrofitService;

import app.network.RetrofitClient;
import app.user.LoginUserBean;
import platform.proto.api.model.article.ArtProto;
import platform.proto.api.model.article.ArticleData2;
import platform.proto.api.model.article.CollectData;
import platform.proto.api.model.article.CommentData;
import platform.proto.api.model.article.LikeRequests;
import platform.proto.api.model.article.TopicData;
import platform.proto.api.model.common.ProtoCommon;
import platform.proto.api.model.message.MessageData;
import platform.proto.api.model.search.SearchData;
import platform.proto.api.model.user.AccountProto;
import platform.proto.api.model.user.CenterData;
import platform.proto.api.model.user.FollowData;
import platform.proto.api.model.user.PartnerData;
import platform.proto.api.model.user.UserData;

import g.a.k_2;

import java.util.List;
import java.util.Map;

import k.z;

/**
 * 请求接口数据
 */
public class DataManager {
    public RetrofitService retrofitService;


    public DataManager(Context context) {
        retrofitService = RetrofitClient.getInstance(context).getService();
    }

    public k_2<ProtoCommon.ProtoResponse> uploadFile(z.c_2 body) {

        return retrofitService.uploadFile(body);
    }

    public k_2<ProtoCommon.ProtoResponse> artDrafts(ArticleData2.ArticleSubmitRequest p) {
        return retrofitService.artDrafts(p);
    }

    public k_2<ProtoCommon.ProtoResponse> submitDriverLicense(String year, String validDay,
                                                              String recordId, String registerDate,
                                                              String masterKey, String driveLicenseUrl) {

        AccountProto.DriverLicenseRequest.Builder requestBuilder = AccountProto.DriverLicenseRequest.newBuilder();
        requestBuilder.setRecordId(recordId);
        requestBuilder.setValidDay(validDay);
        requestBuilder.setYear(year);
        requestBuilder.setRegisterDate(registerDate);
        requestBuilder.setMasterKey(masterKey);
        requestBuilder.setDriveLicenseUrl(driveLicenseUrl);
        AccountProto.DriverLicenseRequest model = requestBuilder.build();
        return retrofitService.driverLicenseSubmission(model);

    }

    public k_2<DataInfo<ListInfo<WeddingPackageInfo>>> getWeddingList(int pageNum, int weddingPackage) {
        return retrofitService.getWeddingList(pageNum, 10, weddingPackage);
    }

    public k_2<DataInfo> cancelOrder(String orderNum) {
        return retrofitService.cancelOrder2(orderNum);
    }


    public k_2<ProtoCommon.ProtoResponse> delArt(ArticleData2.DeleteArticleRequest p) {
        return retrofitService.delArt(p);
    }


    public k_2<ProtoCommon.ProtoResponse> draftDetail(ArticleData2.DraftDetailRequest p) {
        return retrofitService.draftDetail(p);
    }

    public k_2<DataInfo> cancelQhOrder(String orderNum) {
        return retrofitService.cancelQhOrder(orderNum);
    }

    public k_2<DataInfo<List<BrandInfo>>> getBrandList() {
        return retrofitService.getBrandList();
    }


    public k_2<DataInfo<List<CalendarRentInfo>>> getCalendarRentList(String carId) {

        return retrofitService.getCalendarRentList(carId);

    }

    public k_2<ProtoCommon.ProtoResponse> getArticleDetail(ArtProto.ArticleDetailRequest p) {
        return retrofitService.getArticleDetail(p);
    }


    public k_2<ProtoCommon.ProtoResponse> getAtFriends(FollowData.AtFriendsRequest p) {
        return retrofitService.getAtFriends(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getBatchFollow(FollowData.BatchFollowRequest p) {
        return retrofitService.getBatchFollow(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getCheckDigit(AccountProto.OtherLoginRequest p) {
        return retrofitService.getCheckDigit(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getCheckOtherLogin(AccountProto.CheckOtherLoginRequest p) {
        return retrofitService.getCheckOtherLogin(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getChildCommentList(CommentData.ChildCommentListRequest p) {
        return retrofitService.getChildCommentList(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getCommentListAll(CommentData.CommentListRequest p) {
        return retrofitService.getCommentListAll(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getDarfts(ProtoCommon.PageRequest p) {
        return retrofitService.getDarfts(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getFansList(FollowData.FansListRequest p) {
        return retrofitService.getFansList(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getFollow(FollowData.FollowRequest p) {
        return retrofitService.getFollow(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getFollowUsers(FollowData.FollowUsersRequest p) {
        return retrofitService.getFollowUsers(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getHomeHot(ProtoCommon.PageRequest p) {
        return retrofitService.getHomeHot(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getHomeRecommend(ProtoCommon.PageRequest p) {
        return retrofitService.getHomeRecommend(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getHomeSearch(SearchData.HomeSearchRequest p) {
        return retrofitService.getHomeSearch(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getHomeattArt(ProtoCommon.PageRequest p) {
        return retrofitService.getHomeattArt(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getHotArt(TopicData.HotArtRequest p) {
        return retrofitService.getHotArt(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getLatestArt(TopicData.LatestArtRequest p) {
        return retrofitService.getLatestArt(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getLikeClick(LikeRequests.LikeClickRequest p) {
        return retrofitService.getLikeClick(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getLogin(AccountProto.LoginRequest p) {
        return retrofitService.getLogin(p);

    }

    public k_2<ProtoCommon.ProtoResponse> getNewCollect(CollectData.NewCollectRequest p) {
        return retrofitService.getNewCollect(p);
    }


    public k_2<ProtoCommon.ProtoResponse> getTopicIn(TopicData.TopicInRequest p) {
        return retrofitService.getTopicIn(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getTopicList(TopicData.TopicListRequest p) {
        return retrofitService.getTopicList(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getUpd(CollectData.UpdateRequest p) {
        return retrofitService.getUpd(p);
    }

    public k_2<ProtoCommon.ProtoResponse> getUsersInterList(ProtoCommon.PageRequest p) {
        return retrofitService.getUsersInterList(p);
    }

    /**
     * 获取订金比率列表
     */
    public k_2<DataInfo<DepositRatioInfo>> getDepositRatio() {
        return retrofitService.getDepositRatio();
    }

    /**
     * 获取首页攻略内容
     */
    public k_2<DataInfo<AdvisoryInfo>> getHomeAdvisory() {
        return retrofitService.getHomeAdvisory();
    }

    /**
     * 获取首页banner数据
     */
    public k_2<DataInfo<List<BannerInfo>>> getHomeBanners() {
        return retrofitService.getHomeBanners(MyApp.getInstance().flavor);
    }

    /**
     * 获取首页标签
     */
    public k_2<ProtoCommon.ProtoResponse> getHomeTags() {
        return retrofitService.getHomeTages();
    }

    /**
     * 获取首页用户信息
     */
    public k_2<ProtoCommon.ProtoResponse> getHomeUserInfo() {
        return retrofitService.getHomeUserInfo();
    }

    /**
     * 获取京东链接
     */
    public k_2<DataInfo> getJdUrl() {
        return retrofitService.getJdUrl();
    }


    public k_2<ProtoCommon.ProtoResponse> msgList(MessageData.MessageListRequest p) {
        return retrofitService.msgList(p);
    }


    public k_2<ProtoCommon.ProtoResponse> myArt(ProtoCommon.PageRequest p) {
        return retrofitService.myArt(p);
    }

    public k_2<ProtoCommon.ProtoResponse> myCollect(ProtoCommon.PageRequest p) {
        return retrofitService.myCollect(p);
    }

    /**
     * 获取押金状态
     */
    public k_2<ProtoCommon.ProtoResponse> getMortgageStatus() {
        return retrofitService.getMortgageStatu();
    }

    public k_2<ProtoCommon.ProtoResponse> getPartToken() {
        return retrofitService.getPartToken();
    }


    public k_2<ProtoCommon.ProtoResponse> otherArt(ArtProto.OtherArtRequest p) {
        return retrofitService.otherArt(p);
    }

    public k_2<ProtoCommon.ProtoResponse> otherCenter(CenterData.OtherCenterRequest p) {
        return retrofitService.otherCenter(p);
    }

    public k_2<ProtoCommon.ProtoResponse> otherCollect(CollectData.OtherCollectRequest p) {
        return retrofitService.otherCollect(p);
    }

    public k_2<ProtoCommon.ProtoResponse> otherLogin(AccountProto.OtherLoginRequest p) {
        return retrofitService.otherLogin(p);
    }


    public k_2<DataInfo<String>> getSpikeServerTime() {
        return retrofitService.getSpikeServerTime();
    }

    public k_2<ProtoCommon.ProtoResponse> getUserCenter() {
        return retrofitService.getUserCenter();
    }

    public k_2<ProtoCommon.ProtoResponse> getMainMsg() {
        return retrofitService.mainMsg();
    }

    /**
     * 微信支付押金
     */
    public k_2<DataInfo<WechatPayInfo>> wxPaySw(String parameters) {
        return retrofitService.WxPaySw(parameters, 0);
    }

    public k_2<ProtoCommon.ProtoResponse> savePushId(MessageData.SavePushIdRequest p) {
        return retrofitService.savePushId(p);
    }

    public k_2<ProtoCommon.ProtoResponse> sendVerify2(AccountProto.SendVerifyRequest p) {
        return retrofitService.sendVerify2(p);
    }

    public k_2<ProtoCommon.ProtoResponse> setComment(CommentData.SetCommentRequest p) {
        return retrofitService.setComment(p);
    }

    public k_2<ProtoCommon.ProtoResponse> setSubmitGraphics(ArticleData2.ArticleSubmitRequest p) {
        return retrofitService.setSubmitGraphics(p);
    }


    /**
     * 检查个人认证信息
     */
    public k_2<ProtoCommon.ProtoResponse> getPartMainApp() {
        return retrofitService.partMainApp();
    }


    /**
     * 获取个人信息
     * */
    public k_2<ProtoCommon.ProtoResponse> getPartnerInfo() {
        return retrofitService.partnerInfo();
    }


    /**
     * 上传背景图
     */
    public k_2<ProtoCommon.ProtoResponse> updBgPic(AccountProto.BackgroundPictureRequest p) {
        return retrofitService.updBgPic(p);
    }

    /**
     * 更新个人信息
     */
    public k_2<ProtoCommon.ProtoResponse> updPartApp(PartnerData.UpdatePartAppRequest p) {
        return retrofitService.updPartApp(p);
    }

    /**
     * 更新个人信息
     */
    public k_2<ProtoCommon.ProtoResponse> updateUserInfo(AccountProto.UpdateUserInfoRequest p) {
        return retrofitService.updateUserInfo(p);
    }

    public k_2<DataInfo<String>> getSesameCredit() {
        return retrofitService.sesameCredit();
    }

    public k_2<DataInfo<String>> getUnSesameCredit() {
        return retrofitService.unSesameCredit();
    }

    /**
     * 提交用户身份证信息
     */
    public k_2<ProtoCommon.ProtoResponse> submitIdCard(String birthDay, String credentialsNo, String recordId,
                                                       String credentialsNation, String masterKey) {
        AccountProto.IdCardRequest.Builder requestBuilder = AccountProto.IdCardRequest.newBuilder();
        requestBuilder.setBirthDay(birthDay);
        requestBuilder.setCredentialsNation(credentialsNation);
        requestBuilder.setRecordId(recordId);
        requestBuilder.setMasterKey(masterKey);
        requestBuilder.setCredentialsNo(credentialsNo);
        AccountProto.IdCardRequest model = requestBuilder.build();
        return retrofitService.idCardSubmission(model);
    }

    /**
     * 提交婚车订单
     */
    public k_2<DataInfo<OrderInfo>> submitWeddingOrder(String bookTime, String message, String packageCodeId, String rentStation
            , String shopId) {
        return retrofitService.weddingOrderSubmission(bookTime, message, packageCodeId, rentStation, shopId);
    }

    public k_2<DataInfo<List<CarInfo>>> getHotCars(int page) {
        return retrofitService.getHotCars(10, page);
    }

    public k_2<DataInfo<Map<String, String>>> getBankTypeList() {
        return retrofitService.getBankTypeList();
    }

    public k_2<DataInfo> cancelSwOrder(String orderNum) {
        return retrofitService.cancelSwOrder(orderNum);
    }

    public k_2<DataInfo<List<ColorModel>>> getColors() {
        return retrofitService.getColors();
    }

    public k_2<DataInfo<CarDetailsModel>> searchCarById(String carId) {
        return retrofitService.searchCarById(carId);
    }

    public k_2<DataInfo> getJdCreditScore(String key) {
        return retrofitService.getJDCreditScore(key);
    }

    public k_2<DataInfo<NewCarInfo>> getNewCarInformation(String carNum) {
        return retrofitService.getNewCarInfoRmation(carNum);
    }

    public k_2<DataInfo<NewCarInfo>> getUserCarInformation(String sourceId) {
        return retrofitService.getUserCarInfoRmation(sourceId);
    }

    public k_2<DataInfo<OrderDetailsModel>> getOrderDetail(String orderNum) {
        return retrofitService.orderDetail(orderNum);
    }

    public k_2<DataInfo<String>> payOrderByAli(String orderId) {
        return retrofitService.orderPayByAli(orderId);
    }

    public k_2<DataInfo<WechatPayInfo>> payOrderByWx(String orderId) {
        return retrofitService.orderPayByWx(orderId);
    }

    public k_2<DataInfo<List<CarDetailsModel.CarOccupyEntity>>> queryCarOccupy(String orderId) {

        return retrofitService.queryCarOccupyApp(orderId);
    }

    public k_2<DataInfo<WechatPayInfo>> rechargePay(String amount) {
        return retrofitService.rechargePay(0, amount);
    }

    public k_2<DataInfo<CarInfo>> searchCarInfoById(String carNum) {
        return retrofitService.searchCarById(carNum, 1);
    }

    public k_2<DataInfo<WechatPayInfo>> payQhByWx(String parameters) {
        return retrofitService.wXiPayQh(parameters, 0);
    }

    public k_2<ProtoCommon.ProtoResponse> partLogout() {
        return retrofitService.partLogout();
    }

    public k_2<DataInfo> immediatelyPaySw(String id, String proofNumber) {
        return retrofitService.immediatelyPaySw(id, proofNumber);
    }

    public k_2<DataInfo> setSubmitComments(String params, String isSw) {
        return retrofitService.setSubmitComments(params, isSw, LoginUserBean.getInstance().getUserId());
    }

    public k_2<DataInfo> transStock(String orderNum, String inventoryCount) {
        return retrofitService.transStock(orderNum, inventoryCount);

    }

    /**
     * 获取是首页的数据
     */
    public k_2<DataInfo<List<ModuleEntity>>> getCarMainPage() {
        return retrofitService.carMainPage(MyApp.getInstance().flavor);
    }

    public k_2<DataInfo<String>> aliPaySw(String parameters) {
        return retrofitService.aliPaySw(parameters, 0);
    }

    /**
     * 获取银行卡列表
     */
    public k_2<DataInfo<List<CardInfo>>> getBankCardList() {
        return retrofitService.getBankCardList();
    }


    public k_2<DataInfo<ListInfo<CouponInfo>>> getCouponList(int productType, int pageNum) {
        return retrofitService.getCouponList(productType, pageNum, 10);
    }

    /**
     * 提交订单
     */
    public k_2<DataInfo<OrderInfo>> submitOrders(String carId, String sellerId, String orderType, String memberDeposit
            , String predeposit, String plId, String returnTime, String taketime, int isSelfDriving, String driverChannel
            , int isSaleman, int receiveWay, String taketimeDate, String taketimeTime, String returnTimeDate, String returnTimeTime, String discountIds
            , String disIds, String receiveAddress, int buyType, String couponId, int compensation, int accompany, String sxdj) {
        return retrofitService.submitOrders(carId, sellerId, orderType, memberDeposit, predeposit, plId, returnTime, taketime
                , isSelfDriving, driverChannel, isSaleman, receiveWay, taketimeDate, taketimeTime, returnTimeDate, returnTimeTime,
                discountIds, disIds, receiveAddress, buyType, couponId, compensation, accompany, sxdj);
    }

    /**
     * 获取首页秒杀数据
     */
    public k_2<DataInfo<HomeSpikeData>> getHomeSpikeData(int pageNum) {

        return retrofitService.getHomeSpikeData(pageNum);
    }


    public k_2<DataInfo<ListInfo<CarInfo>>> getGarageList(String sellerId, String sign, String plId, String time, String takeTime, String pointId, int isOnline, int pageNum) {

        return retrofitService.getGarageList(sellerId, sign, plId, time, takeTime, pointId, isOnline, pageNum, 10,MyApp.getInstance().flavor);

    }


    /**
     * 提交套餐订单
     */
    public k_2<DataInfo<OrderInfo>> submitPackageOrder(String conditionId, String payType, String useCustomizedCar, String customizedRequirements, String sellerId) {
        return retrofitService.packageOrderSubmission(conditionId, payType, useCustomizedCar, customizedRequirements, sellerId);

    }


    public k_2<ProtoCommon.ProtoResponse> getCertifiedPhotos() {

        return retrofitService.certifiedPhotos();
    }

    /**
     * 立即下单2
     */
    public k_2<DataInfo<OrderInfo>> immediatelyOrder2(String param, String type, String aziInfoId, String couId) {
        return retrofitService.ImmediatelyOrder2(param, type, aziInfoId, couId);

    }

    /**
     * 支付会费
     */
    public k_2<DataInfo> immediatelyPayHq(String id, String params) {
        return retrofitService.immediatelyPayHq(id, params);

    }

    /**
     * 提现申请
     */
    public k_2<DataInfo<String>> takeCashApply(String currencyType, String money, String id) {
        return retrofitService.takeCashApply(currencyType, money, id);

    }

    /**
     * 支付回租
     **/
    public k_2<DataInfo> immediatelyPay2(String id, String proofNumber) {
        return retrofitService.immediatelyPay2(id, proofNumber);

    }

    /**
     * 充值 支付宝
     */
    public k_2<DataInfo<String>> aliPayQh(String amount) {
        return retrofitService.aliPayQh(amount, 0);
    }


    /**
     * 连连支付
     */
    public k_2<DataInfo<GarleVelEntity>> garlevelPay(Integer payModel, String payType, String amount, String orderNum, String sign) {
        return retrofitService.garlevelPay(payModel, payType, amount, orderNum, sign);
    }

    public k_2<DataInfo<ListInfo<NewCarInfo>>> getUsedCarList(int page, int carCondition, String sellerId, String brandName) {
        return retrofitService.getUsedCarList(page, 10, carCondition, sellerId, brandName);
    }

    public k_2<DataInfo<ListInfo<BusinessWeddingCarInfo>>> getBusinessCarList(String conditions, String brandName, String shopId
            , String rentStationId, String rentTime, String receiveTime, int distance, int pageNum, int isActivitys, int needWy) {
        return retrofitService.getCarList(conditions, brandName, shopId, rentStationId, rentTime, receiveTime, distance, pageNum, 10, isActivitys, needWy);
    }

    public k_2<DataInfo<ListInfo<PastEndInfo>>> getPastEnd(int pageNumber, int isIncludedEvaluate) {
        return retrofitService.getPastEnd(pageNumber, 10, isIncludedEvaluate);
    }

    /**
     * 提交商务定制订单
     */
    public k_2<DataInfo<OrderInfo>> submitBusinessOrder(String paramIn, String rentTime, String needDrive, String sponsors, String conditionId, String sellerId, String requirement) {
        return retrofitService.businessOrderSubmission(paramIn, rentTime, needDrive, sponsors, conditionId, sellerId, requirement);
    }

    public k_2<DataInfo<PastEndInfo>> getEndPreviousPeriod(int monthlyId) {
        return retrofitService.getEndPreviousPeriod(monthlyId);
    }

    public k_2<DataInfo<ListInfo<NewCarInfo>>> getNewCarList(int page, int carCondition, String sellerId, String conditionId) {
        return retrofitService.getNewCarList(page, 10, carCondition, sellerId, conditionId);
    }

    public k_2<DataInfo> setHousePicture(String sourceId, int operateType) {

        return retrofitService.setHousePicture(sourceId, operateType);
    }

    public k_2<DataInfo> cancelJdCredit() {
        return retrofitService.cancelJDCredit();
    }


    public k_2<DataInfo<OrderInfo>> immediatelyOrder(String model, String type, String culMark) {

        return retrofitService.immediatelyOrder(model, type, culMark);
    }

    public k_2<DataInfo<HomeSpikeData>> getAboutToStart(int pageNumber) {
        return retrofitService.getAboutToStart(pageNumber);
    }

    public k_2<DataInfo<ListInfo<CouponInfo>>> getOrderCouponList(int carId, String sellerId, String paramId, int hasUsed) {
        return retrofitService.getOrderCouponList(carId, sellerId, paramId, hasUsed, 10);
    }

    /**
     * 充值金额，支付宝
     */
    public k_2<DataInfo<String>> aliChargePay(String payInfo) {
        return retrofitService.aliChargePay(0, payInfo);
    }

    public k_2<DataInfo> setBankFlow(StringBuilder bankCardId, int banksType) {
        return retrofitService.setBankFlow(bankCardId, banksType);
    }

    public k_2<DataInfo> addBankCard(String idNo, String name, String bankMobile, String bankCarId, String bankName, String bankType) {
        return retrofitService.addBankCard(idNo, name, bankMobile, bankCarId, bankName, bankType);
    }

    public k_2<DataInfo<ListInfo<CarListModel>>> getCarListByFilter(String rent, String rentTime, String receiveTime, int startStation, int endStation
            , String pointId, String originalLevel, int page, int pageSize) {
        return retrofitService.getCarList(rent, rentTime, receiveTime, startStation, endStation, pointId, originalLevel, page, pageSize);
    }

    /**
     * 查询人上线人员
     */
    public k_2<DataInfo<ListInfo<OrderModel>>> queryOpList(String partnerId, int pageNumber) {
        return retrofitService.queryOPListApp(partnerId, pageNumber, 10);
    }


    public k_2<DataInfo> saveCar(String merchantsId, String carNo, String carMode, String carImgUrl, String licensingDate
            , String plNumber, String returnCarTime, String carPlType, int seatNum, String pickupStation, String singleRentHoursRatio
            , String singleMileageCountFree) {

        return retrofitService.save(merchantsId, carNo, carMode, carImgUrl, licensingDate, plNumber, returnCarTime, carPlType, seatNum, pickupStation, singleRentHoursRatio, singleMileageCountFree);

    }

    /**
     * 保存和提交车辆信息
     */
    public k_2<DataInfo> saveAndCommitCar(String userId, String carNo, String carMode, String carImgUrl, String licensingDate
            , String plNumber, String returnCarTime, String carPlType, String pickupStation, Integer seatNum, String daysStandardFreeMilea
            , String singleMileageCountFree, String needDoorToDoorFee, String priceRatio, String doorToDoorFee, String jdScore, String carProtocolValue
            , String oneProtocol, String twoProtocol, String sideMirror, Integer doorUreActivities, Integer compartmentSpacing) {
        return retrofitService.saveAndCommit(userId, carNo, carMode, carImgUrl, licensingDate, plNumber, returnCarTime, carPlType, pickupStation,
                seatNum, daysStandardFreeMilea, singleMileageCountFree, needDoorToDoorFee
                , priceRatio, doorToDoorFee, jdScore, carProtocolValue, oneProtocol, twoProtocol, sideMirror, doorUreActivities, compartmentSpacing);
    }

    public k_2<ProtoCommon.ProtoResponse> addUser(UserData.AddUserRequest p) {
        return retrofitService.addUser(p);
    }

    public k_2<ProtoCommon.ProtoResponse> queryListUser(UserData.QueryUserListRequest p) {
        return retrofitService.queryListUser(p);
    }

    public k_2<ProtoCommon.ProtoResponse> delUser(UserData.DeleteUserRequest p) {
        return retrofitService.delUser(p);
    }

    /**
     * 我的车库列表
     */
    public k_2<DataInfo<ListInfo<CarListModel>>> getMyCarList(String sellerId, String carCondition, String originalLevel, String associatedType,
                                                              String takeCarMethod, String takeStation, String useWay, String orderType
            , int pageNumber, int pageSize) {
        return retrofitService.myCarList(sellerId, carCondition, originalLevel, associatedType, takeCarMethod, takeStation, useWay,
                orderType, pageNumber, pageSize);
    }


    /**
     * 创建订单
     */
    public k_2<DataInfo<OrderInfo>> createOrder(String carId, String sellerId, String orderType, String memberDeposit
            , String predeposit, String plId, String returnTime, String takeCarMethod, int isSelfDriving, String driverChannel
            , int isSaleman, int receiveWay, String taketimeDate, String taketimeTime, String returnTimeDate, String returnTimeTime, String discountIds
            , String disIds, String receiveAddress, int buyType, String couponId, int compensation, int accompany, String needHoliday) {
        return retrofitService.createOrder(carId, sellerId, orderType, memberDeposit, predeposit, plId, returnTime, takeCarMethod, isSelfDriving,
                driverChannel, isSaleman, receiveWay, taketimeDate, taketimeTime, returnTimeDate, returnTimeTime,
                discountIds, disIds, receiveAddress, buyType, couponId, compensation, accompany, needHoliday);
    }


    public k_2<DataInfo> addCarOccupy(String rentTime, String closeTime, String carId) {
        return retrofitService.addCarOccupyApp(rentTime, closeTime, carId);
    }
}
