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
import proto.server.api.message.article.ArticleDetailData;
import proto.server.api.message.article.ArticleData;
import proto.server.api.message.article.CollectData;
import proto.server.api.message.article.CommentData;
import proto.server.api.message.article.LikeRequests;
import proto.server.api.message.article.TopicData;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.msg.MessageData;
import proto.server.api.message.system.SearchData;
import proto.server.api.message.user.UserProto;
import proto.server.api.message.user.OtherUserData;
import proto.server.api.message.user.FollowData;
import proto.server.api.message.user.PartnerData;
import proto.server.api.message.user.UserData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 请求接口数据
 */
public class DataManager {
    public RetrofitService retrofitService;


    public DataManager(Context context) {
        retrofitService = RetrofitClient.getInstance(context).getService();
    }

    public Observable<ProtoCommon.ProtoResponse> uploadFile(MultipartBody.Part body) {

        return retrofitService.uploadFile(body);
    }

    public Observable<ProtoCommon.ProtoResponse> artDrafts(ArticleData.ArticleRequest p) {
        return retrofitService.artDrafts(p);
    }

    public Observable<ProtoCommon.ProtoResponse> submitDriverLicense(String year, String validDay,
                                                              String recordId, String registerDate,
                                                              String masterKey, String driveLicenseUrl) {

        UserProto.DrivingLicenseRequest.Builder requestBuilder = UserProto.DrivingLicenseRequest.newBuilder();
        requestBuilder.setRecordId(recordId);
        requestBuilder.setValidDay(validDay);
        requestBuilder.setYear(year);
        requestBuilder.setRegisterDate(registerDate);
        requestBuilder.setMasterKey(masterKey);
        requestBuilder.setDriveLicenseUrl(driveLicenseUrl);
        UserProto.DrivingLicenseRequest model = requestBuilder.build();
        return retrofitService.driverLicenseSubmission(model);

    }

    public Observable<DataInfo<ListInfo<WeddingPackageInfo>>> getWeddingList(int pageNum, int weddingPackage) {
        return retrofitService.getWeddingList(pageNum, 10, weddingPackage);
    }

    public Observable<DataInfo> cancelOrder(String orderNum) {
        return retrofitService.cancelOrder2(orderNum);
    }


    public Observable<ProtoCommon.ProtoResponse> delArt(ArticleData.DelArtRequest p) {
        return retrofitService.delArt(p);
    }


    public Observable<ProtoCommon.ProtoResponse> draftDetail(ArticleData.DraftDetailRequest p) {
        return retrofitService.draftDetail(p);
    }

    public Observable<DataInfo> cancelQhOrder(String orderNum) {
        return retrofitService.cancelQhOrder(orderNum);
    }

    public Observable<DataInfo<List<BrandInfo>>> getBrandList() {
        return retrofitService.getBrandList();
    }


    public Observable<DataInfo<List<CalendarRentInfo>>> getCalendarRentList(String carId) {

        return retrofitService.getCalendarRentList(carId);

    }

    public Observable<ProtoCommon.ProtoResponse> getArticleDetail(ArticleDetailData.ArticleDetailRequest p) {
        return retrofitService.getArticleDetail(p);
    }


    public Observable<ProtoCommon.ProtoResponse> getAtFriends(FollowData.AtFriendsRequest p) {
        return retrofitService.getAtFriends(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getBatchFollow(FollowData.BatchFollowRequest p) {
        return retrofitService.getBatchFollow(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getCheckDigit(UserProto.CheckDigitRequest p) {
        return retrofitService.getCheckDigit(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getCheckOtherLogin(UserProto.CheckOtherLoginRequest p) {
        return retrofitService.getCheckOtherLogin(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getChildCommentList(CommentData.ChildCommentListRequest p) {
        return retrofitService.getChildCommentList(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getCommentListAll(CommentData.CommentListAllRequest p) {
        return retrofitService.getCommentListAll(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getDarfts(ProtoCommon.PageRequest p) {
        return retrofitService.getDarfts(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getFansList(FollowData.FansRequest p) {
        return retrofitService.getFansList(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getFollow(FollowData.AttentRequest p) {
        return retrofitService.getFollow(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getFollowUsers(FollowData.FollowUsersRequest p) {
        return retrofitService.getFollowUsers(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getHomeHot(ProtoCommon.PageRequest p) {
        return retrofitService.getHomeHot(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getHomeRecommend(ProtoCommon.PageRequest p) {
        return retrofitService.getHomeRecommend(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getHomeSearch(SearchData.SearchRequest p) {
        return retrofitService.getHomeSearch(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getHomeattArt(ProtoCommon.PageRequest p) {
        return retrofitService.getHomeattArt(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getHotArt(TopicData.HotArtRequest p) {
        return retrofitService.getHotArt(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getLatestArt(TopicData.LatestArtRequest p) {
        return retrofitService.getLatestArt(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getLikeClick(LikeRequests.ClickRequest p) {
        return retrofitService.getLikeClick(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getLogin(UserProto.LoginRequest p) {
        return retrofitService.getLogin(p);

    }

    public Observable<ProtoCommon.ProtoResponse> getNewCollect(CollectData.NewCollectRequest p) {
        return retrofitService.getNewCollect(p);
    }


    public Observable<ProtoCommon.ProtoResponse> getTopicIn(TopicData.TopicInfoRequest p) {
        return retrofitService.getTopicIn(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getTopicList(TopicData.TopicListRequest p) {
        return retrofitService.getTopicList(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getUpd(CollectData.UpdRequest p) {
        return retrofitService.getUpd(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getUsersInterList(ProtoCommon.PageRequest p) {
        return retrofitService.getUsersInterList(p);
    }

    /**
     * 获取订金比率列表
     */
    public Observable<DataInfo<DepositRatioInfo>> getDepositRatio() {
        return retrofitService.getDepositRatio();
    }

    /**
     * 获取首页攻略内容
     */
    public Observable<DataInfo<AdvisoryInfo>> getHomeAdvisory() {
        return retrofitService.getHomeAdvisory();
    }

    /**
     * 获取首页banner数据
     */
    public Observable<DataInfo<List<BannerInfo>>> getHomeBanners() {
        return retrofitService.getHomeBanners(MyApp.getInstance().flavor);
    }

    /**
     * 获取首页标签
     */
    public Observable<ProtoCommon.ProtoResponse> getHomeTags() {
        return retrofitService.getHomeTages();
    }

    /**
     * 获取首页用户信息
     */
    public Observable<ProtoCommon.ProtoResponse> getHomeUserInfo() {
        return retrofitService.getHomeUserInfo();
    }

    /**
     * 获取京东链接
     */
    public Observable<DataInfo> getJdUrl() {
        return retrofitService.getJdUrl();
    }


    public Observable<ProtoCommon.ProtoResponse> msgList(MessageData.DetailRequest p) {
        return retrofitService.msgList(p);
    }


    public Observable<ProtoCommon.ProtoResponse> myArt(ProtoCommon.PageRequest p) {
        return retrofitService.myArt(p);
    }

    public Observable<ProtoCommon.ProtoResponse> myCollect(ProtoCommon.PageRequest p) {
        return retrofitService.myCollect(p);
    }

    /**
     * 获取押金状态
     */
    public Observable<ProtoCommon.ProtoResponse> getMortgageStatus() {
        return retrofitService.getMortgageStatu();
    }

    public Observable<ProtoCommon.ProtoResponse> getPartToken() {
        return retrofitService.getPartToken();
    }


    public Observable<ProtoCommon.ProtoResponse> otherArt(ArticleDetailData.OtherArtRequest p) {
        return retrofitService.otherArt(p);
    }

    public Observable<ProtoCommon.ProtoResponse> otherCenter(OtherUserData.OtherCenterRequest p) {
        return retrofitService.otherCenter(p);
    }

    public Observable<ProtoCommon.ProtoResponse> otherCollect(CollectData.OtherCollectRequest p) {
        return retrofitService.otherCollect(p);
    }

    public Observable<ProtoCommon.ProtoResponse> otherLogin(UserProto.CheckDigitRequest p) {
        return retrofitService.otherLogin(p);
    }


    public Observable<DataInfo<String>> getSpikeServerTime() {
        return retrofitService.getSpikeServerTime();
    }

    public Observable<ProtoCommon.ProtoResponse> getUserCenter() {
        return retrofitService.getUserCenter();
    }

    public Observable<ProtoCommon.ProtoResponse> getMainMsg() {
        return retrofitService.mainMsg();
    }

    /**
     * 微信支付押金
     */
    public Observable<DataInfo<WechatPayInfo>> wxPaySw(String parameters) {
        return retrofitService.WxPaySw(parameters, 0);
    }

    public Observable<ProtoCommon.ProtoResponse> savePushId(MessageData.SavePushIdRequest p) {
        return retrofitService.savePushId(p);
    }

    public Observable<ProtoCommon.ProtoResponse> sendVerify2(UserProto.VerifyRequest p) {
        return retrofitService.sendVerify2(p);
    }

    public Observable<ProtoCommon.ProtoResponse> setComment(CommentData.PubCommentRequest p) {
        return retrofitService.setComment(p);
    }

    public Observable<ProtoCommon.ProtoResponse> setSubmitGraphics(ArticleData.ArticleRequest p) {
        return retrofitService.setSubmitGraphics(p);
    }


    /**
     * 检查个人认证信息
     */
    public Observable<ProtoCommon.ProtoResponse> getPartMainApp() {
        return retrofitService.partMainApp();
    }


    /**
     * 获取个人信息
     * */
    public Observable<ProtoCommon.ProtoResponse> getPartnerInfo() {
        return retrofitService.partnerInfo();
    }


    /**
     * 上传背景图
     */
    public Observable<ProtoCommon.ProtoResponse> updBgPic(UserProto.BgPicRequest p) {
        return retrofitService.updBgPic(p);
    }

    /**
     * 更新个人信息
     */
    public Observable<ProtoCommon.ProtoResponse> updPartApp(PartnerData.UpdateRequest p) {
        return retrofitService.updPartApp(p);
    }

    /**
     * 更新个人信息
     */
    public Observable<ProtoCommon.ProtoResponse> updateUserInfo(UserProto.UpdateUserInfoRequest p) {
        return retrofitService.updateUserInfo(p);
    }

    public Observable<DataInfo<String>> getSesameCredit() {
        return retrofitService.sesameCredit();
    }

    public Observable<DataInfo<String>> getUnSesameCredit() {
        return retrofitService.unSesameCredit();
    }

    /**
     * 提交用户身份证信息
     */
    public Observable<ProtoCommon.ProtoResponse> submitIdCard(String birthDay, String credentialsNo, String recordId,
                                                       String credentialsNation, String masterKey) {
        UserProto.IdCardRequest.Builder requestBuilder = UserProto.IdCardRequest.newBuilder();
        requestBuilder.setBirthDay(birthDay);
        requestBuilder.setCredentialsNation(credentialsNation);
        requestBuilder.setRecordId(recordId);
        requestBuilder.setMasterKey(masterKey);
        requestBuilder.setCredentialsNo(credentialsNo);
        UserProto.IdCardRequest model = requestBuilder.build();
        return retrofitService.idCardSubmission(model);
    }

    /**
     * 提交婚车订单
     */
    public Observable<DataInfo<OrderInfo>> submitWeddingOrder(String bookTime, String message, String packageCodeId, String rentStation
            , String shopId) {
        return retrofitService.weddingOrderSubmission(bookTime, message, packageCodeId, rentStation, shopId);
    }

    public Observable<DataInfo<List<CarInfo>>> getHotCars(int page) {
        return retrofitService.getHotCars(10, page);
    }

    public Observable<DataInfo<Map<String, String>>> getBankTypeList() {
        return retrofitService.getBankTypeList();
    }

    public Observable<DataInfo> cancelSwOrder(String orderNum) {
        return retrofitService.cancelSwOrder(orderNum);
    }

    public Observable<DataInfo<List<ColorModel>>> getColors() {
        return retrofitService.getColors();
    }

    public Observable<DataInfo<CarDetailsModel>> searchCarById(String carId) {
        return retrofitService.searchCarById(carId);
    }

    public Observable<DataInfo> getJdCreditScore(String key) {
        return retrofitService.getJDCreditScore(key);
    }

    public Observable<DataInfo<NewCarInfo>> getNewCarInformation(String carNum) {
        return retrofitService.getNewCarInfoRmation(carNum);
    }

    public Observable<DataInfo<NewCarInfo>> getUserCarInformation(String sourceId) {
        return retrofitService.getUserCarInfoRmation(sourceId);
    }

    public Observable<DataInfo<OrderDetailsModel>> getOrderDetail(String orderNum) {
        return retrofitService.orderDetail(orderNum);
    }

    public Observable<DataInfo<String>> payOrderByAli(String orderId) {
        return retrofitService.orderPayByAli(orderId);
    }

    public Observable<DataInfo<WechatPayInfo>> payOrderByWx(String orderId) {
        return retrofitService.orderPayByWx(orderId);
    }

    /**
     * 支付宝支付订单
     */
    public Observable<DataInfo<String>> aliPay(String orderId) {
        return retrofitService.aliPay(orderId, 0);
    }

    /**
     * 微信支付订单
     */
    public Observable<DataInfo<WechatPayInfo>> wxPay(String orderId) {
        return retrofitService.wXiPay(orderId, 0);
    }

    public Observable<DataInfo<List<CarDetailsModel.CarOccupyEntity>>> queryCarOccupy(String orderId) {

        return retrofitService.queryCarOccupyApp(orderId);
    }

    public Observable<DataInfo<WechatPayInfo>> rechargePay(String amount) {
        return retrofitService.rechargePay(0, amount);
    }

    public Observable<DataInfo<CarInfo>> searchCarInfoById(String carNum) {
        return retrofitService.searchCarById(carNum, 1);
    }

    public Observable<DataInfo<WechatPayInfo>> payQhByWx(String parameters) {
        return retrofitService.wXiPayQh(parameters, 0);
    }

    public Observable<ProtoCommon.ProtoResponse> partLogout() {
        return retrofitService.partLogout();
    }

    public Observable<DataInfo> immediatelyPaySw(String id, String proofNumber) {
        return retrofitService.immediatelyPaySw(id, proofNumber);
    }

    public Observable<DataInfo> setSubmitComments(String params, String isSw) {
        return retrofitService.setSubmitComments(params, isSw, LoginUserBean.getInstance().getTel());
    }

    public Observable<DataInfo> transStock(String orderNum, String inventoryCount) {
        return retrofitService.transStock(orderNum, inventoryCount);

    }

    /**
     * 获取是首页的数据
     */
    public Observable<DataInfo<List<ModuleEntity>>> getCarMainPage() {
        return retrofitService.carMainPage(MyApp.getInstance().flavor);
    }

    public Observable<DataInfo<String>> aliPaySw(String parameters) {
        return retrofitService.aliPaySw(parameters, 0);
    }

    /**
     * 获取银行卡列表
     */
    public Observable<DataInfo<List<CardInfo>>> getBankCardList() {
        return retrofitService.getBankCardList();
    }


    public Observable<DataInfo<ListInfo<CouponInfo>>> getCouponList(int productType, int pageNum) {
        return retrofitService.getCouponList(productType, pageNum, 10);
    }

    /**
     * 提交订单
     */
    public Observable<DataInfo<OrderInfo>> submitOrders(String carId, String sellerId, String orderType, String memberDeposit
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
    public Observable<DataInfo<HomeSpikeData>> getHomeSpikeData(int pageNum) {

        return retrofitService.getHomeSpikeData(pageNum);
    }


    public Observable<DataInfo<ListInfo<CarInfo>>> getGarageList(String sellerId, String sign, String plId, String time, String takeTime, String pointId, int isOnline, int pageNum) {

        return retrofitService.getGarageList(sellerId, sign, plId, time, takeTime, pointId, isOnline, pageNum, 10,MyApp.getInstance().flavor);

    }


    /**
     * 提交套餐订单
     */
    public Observable<DataInfo<OrderInfo>> submitPackageOrder(String conditionId, String payType, String useCustomizedCar, String customizedRequirements, String sellerId) {
        return retrofitService.packageOrderSubmission(conditionId, payType, useCustomizedCar, customizedRequirements, sellerId);

    }


    public Observable<ProtoCommon.ProtoResponse> getCertifiedPhotos() {

        return retrofitService.certifiedPhotos();
    }

    /**
     * 立即下单2
     */
    public Observable<DataInfo<OrderInfo>> immediatelyOrder2(String param, String type, String aziInfoId, String couId) {
        return retrofitService.ImmediatelyOrder2(param, type, aziInfoId, couId);

    }

    /**
     * 支付会费
     */
    public Observable<DataInfo> immediatelyPayHq(String id, String params) {
        return retrofitService.immediatelyPayHq(id, params);

    }

    /**
     * 提现申请
     */
    public Observable<DataInfo<String>> takeCashApply(String currencyType, String money, String id) {
        return retrofitService.takeCashApply(currencyType, money, id);

    }

    /**
     * 支付回租
     **/
    public Observable<DataInfo> immediatelyPay2(String id, String proofNumber) {
        return retrofitService.immediatelyPay2(id, proofNumber);

    }

    /**
     * 充值 支付宝
     */
    public Observable<DataInfo<String>> aliPayQh(String amount) {
        return retrofitService.aliPayQh(amount, 0);
    }


    /**
     * 连连支付
     */
    public Observable<DataInfo<GarleVelEntity>> garlevelPay(Integer payModel, String payType, String amount, String orderNum, String sign) {
        return retrofitService.garlevelPay(payModel, payType, amount, orderNum, sign);
    }

    public Observable<DataInfo<ListInfo<NewCarInfo>>> getUsedCarList(int page, int carCondition, String sellerId, String brandName) {
        return retrofitService.getUsedCarList(page, 10, carCondition, sellerId, brandName);
    }

    public Observable<DataInfo<ListInfo<BusinessWeddingCarInfo>>> getBusinessCarList(String conditions, String brandName, String shopId
            , String rentStationId, String rentTime, String receiveTime, int distance, int pageNum, int isActivitys, int needWy) {
        return retrofitService.getCarList(conditions, brandName, shopId, rentStationId, rentTime, receiveTime, distance, pageNum, 10, isActivitys, needWy);
    }

    public Observable<DataInfo<ListInfo<PastEndInfo>>> getPastEnd(int pageNumber, int isIncludedEvaluate) {
        return retrofitService.getPastEnd(pageNumber, 10, isIncludedEvaluate);
    }

    /**
     * 提交商务定制订单
     */
    public Observable<DataInfo<OrderInfo>> submitBusinessOrder(String paramIn, String rentTime, String needDrive, String sponsors, String conditionId, String sellerId, String requirement) {
        return retrofitService.businessOrderSubmission(paramIn, rentTime, needDrive, sponsors, conditionId, sellerId, requirement);
    }

    public Observable<DataInfo<PastEndInfo>> getEndPreviousPeriod(int monthlyId) {
        return retrofitService.getEndPreviousPeriod(monthlyId);
    }

    public Observable<DataInfo<ListInfo<NewCarInfo>>> getNewCarList(int page, int carCondition, String sellerId, String conditionId) {
        return retrofitService.getNewCarList(page, 10, carCondition, sellerId, conditionId);
    }

    public Observable<DataInfo> setHousePicture(String sourceId, int operateType) {

        return retrofitService.setHousePicture(sourceId, operateType);
    }

    public Observable<DataInfo> cancelJdCredit() {
        return retrofitService.cancelJDCredit();
    }


    public Observable<DataInfo<OrderInfo>> immediatelyOrder(String model, String type, String culMark) {

        return retrofitService.immediatelyOrder(model, type, culMark);
    }

    public Observable<DataInfo<HomeSpikeData>> getAboutToStart(int pageNumber) {
        return retrofitService.getAboutToStart(pageNumber);
    }

    public Observable<DataInfo<ListInfo<CouponInfo>>> getOrderCouponList(int carId, String sellerId, String paramId, int hasUsed) {
        return retrofitService.getOrderCouponList(carId, sellerId, paramId, hasUsed, 10);
    }

    /**
     * 充值金额，支付宝
     */
    public Observable<DataInfo<String>> aliChargePay(String payInfo) {
        return retrofitService.aliChargePay(0, payInfo);
    }

    public Observable<DataInfo> setBankFlow(StringBuilder bankCardId, int banksType) {
        return retrofitService.setBankFlow(bankCardId, banksType);
    }

    public Observable<DataInfo> addBankCard(String idNo, String name, String bankMobile, String bankCarId, String bankName, String bankType) {
        return retrofitService.addBankCard(idNo, name, bankMobile, bankCarId, bankName, bankType);
    }

    public Observable<DataInfo<ListInfo<CarListModel>>> getCarListByFilter(String rent, String rentTime, String receiveTime, int startStation, int endStation
            , String pointId, String originalLevel, int page, int pageSize) {
        return retrofitService.getCarList(rent, rentTime, receiveTime, startStation, endStation, pointId, originalLevel, page, pageSize);
    }

    /**
     * 查询人上线人员
     */
    public Observable<DataInfo<ListInfo<OrderModel>>> queryOpList(String partnerId, int pageNumber) {
        return retrofitService.queryOPListApp(partnerId, pageNumber, 10);
    }


    public Observable<DataInfo> saveCar(String merchantsId, String carNo, String carMode, String carImgUrl, String licensingDate
            , String plNumber, String returnCarTime, String carPlType, int seatNum, String pickupStation, String singleRentHoursRatio
            , String singleMileageCountFree) {

        return retrofitService.save(merchantsId, carNo, carMode, carImgUrl, licensingDate, plNumber, returnCarTime, carPlType, seatNum, pickupStation, singleRentHoursRatio, singleMileageCountFree);

    }

    /**
     * 保存和提交车辆信息
     */
    public Observable<DataInfo> saveAndCommitCar(String userId, String carNo, String carMode, String carImgUrl, String licensingDate
            , String plNumber, String returnCarTime, String carPlType, String pickupStation, Integer seatNum, String daysStandardFreeMilea
            , String singleMileageCountFree, String needDoorToDoorFee, String priceRatio, String doorToDoorFee, String jdScore, String carProtocolValue
            , String oneProtocol, String twoProtocol, String sideMirror, Integer doorUreActivities, Integer compartmentSpacing) {
        return retrofitService.saveAndCommit(userId, carNo, carMode, carImgUrl, licensingDate, plNumber, returnCarTime, carPlType, pickupStation,
                seatNum, daysStandardFreeMilea, singleMileageCountFree, needDoorToDoorFee
                , priceRatio, doorToDoorFee, jdScore, carProtocolValue, oneProtocol, twoProtocol, sideMirror, doorUreActivities, compartmentSpacing);
    }

    public Observable<ProtoCommon.ProtoResponse> addUser(UserData.SaveRequest p) {
        return retrofitService.addUser(p);
    }

    public Observable<ProtoCommon.ProtoResponse> queryListUser(UserData.ListRequest p) {
        return retrofitService.queryListUser(p);
    }

    public Observable<ProtoCommon.ProtoResponse> delUser(UserData.DelRequest p) {
        return retrofitService.delUser(p);
    }

    /**
     * 我的车库列表
     */
    public Observable<DataInfo<ListInfo<CarListModel>>> getMyCarList(String sellerId, String carCondition, String originalLevel, String associatedType,
                                                              String takeCarMethod, String takeStation, String useWay, String orderType
            , int pageNumber, int pageSize) {
        return retrofitService.myCarList(sellerId, carCondition, originalLevel, associatedType, takeCarMethod, takeStation, useWay,
                orderType, pageNumber, pageSize);
    }


    /**
     * 创建订单
     */
    public Observable<DataInfo<OrderInfo>> createOrder(String carId, String sellerId, String orderType, String memberDeposit
            , String predeposit, String plId, String returnTime, String takeCarMethod, int isSelfDriving, String driverChannel
            , int isSaleman, int receiveWay, String taketimeDate, String taketimeTime, String returnTimeDate, String returnTimeTime, String discountIds
            , String disIds, String receiveAddress, int buyType, String couponId, int compensation, int accompany, String needHoliday) {
        return retrofitService.createOrder(carId, sellerId, orderType, memberDeposit, predeposit, plId, returnTime, takeCarMethod, isSelfDriving,
                driverChannel, isSaleman, receiveWay, taketimeDate, taketimeTime, returnTimeDate, returnTimeTime,
                discountIds, disIds, receiveAddress, buyType, couponId, compensation, accompany, needHoliday);
    }


    public Observable<DataInfo> addCarOccupy(String rentTime, String closeTime, String carId) {
        return retrofitService.addCarOccupyApp(rentTime, closeTime, carId);
    }
}
