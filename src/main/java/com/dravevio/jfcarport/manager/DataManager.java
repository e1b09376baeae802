/*
 * Turns app-level calls into network requests by forwarding each one to a single RetrofitService,
 * which is created once in the constructor and held in a public field. Every method returns the
 * service's RxJava Observable unchanged; the class itself never subscribes, so scheduling, error
 * handling and disposal belong to the caller. Methods fall into two groups: those taking generated
 * protobuf request messages return ProtoCommon.ProtoResponse, while those taking plain Strings and
 * ints return DataInfo wrappers. A few methods add values the caller does not pass: a page size of
 * 10, a constant 0 on several payment calls, the build flavor from MyApp, or the phone number from
 * LoginUserBean. Two methods, submitDriverLicense and submitIdCard, assemble a protobuf request
 * from separate strings before sending it.
 */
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
    /**
     * Every method in the class goes through this one instance; because it is public and not
     * final, replacing it from outside redirects all later calls.
     */
    public RetrofitService retrofitService;


    /**
     * The constructor only obtains the service from RetrofitClient for the given context; no
     * request is made until a method's Observable is subscribed.
     */
    public DataManager(Context context) {
        retrofitService = RetrofitClient.getInstance(context).getService();
    }

    public Observable<ProtoCommon.ProtoResponse> uploadFile(MultipartBody.Part body) {

        // The multipart part is passed through untouched, so its form name, file name and media
        // type must already be set by the caller.
        return retrofitService.uploadFile(body);
    }

    public Observable<ProtoCommon.ProtoResponse> artDrafts(ArticleData.ArticleRequest p) {
        return retrofitService.artDrafts(p);
    }

    /**
     * All six values are Strings, so passing them in the wrong order still compiles; the builder
     * maps each by name, but only if the caller matches this parameter order.
     */
    public Observable<ProtoCommon.ProtoResponse> submitDriverLicense(String year, String validDay,
                                                              String recordId, String registerDate,
                                                              String masterKey, String driveLicenseUrl) {

        // Generated protobuf string setters reject null with a NullPointerException, so a null
        // argument fails here on the calling thread rather than inside the returned Observable.
        UserProto.DrivingLicenseRequest.Builder requestBuilder = UserProto.DrivingLicenseRequest.newBuilder();
        requestBuilder.setRecordId(recordId);
        requestBuilder.setValidDay(validDay);
        requestBuilder.setYear(year);
        requestBuilder.setRegisterDate(registerDate);
        requestBuilder.setMasterKey(masterKey);
        requestBuilder.setDriveLicenseUrl(driveLicenseUrl);
        UserProto.DrivingLicenseRequest model = requestBuilder.build();
        // The built message is sent to the driverLicenseSubmission endpoint, which differs in name
        // from this wrapper.
        return retrofitService.driverLicenseSubmission(model);

    }

    public Observable<DataInfo<ListInfo<WeddingPackageInfo>>> getWeddingList(int pageNum, int cityId) {
        // The page size is fixed at 10 and slotted between page number and city, so callers
        // control only which page and which city, for example page 2 in city 5 sends (2, 10, 5).
        return retrofitService.getWeddingList(pageNum, 10, cityId);
    }

    public Observable<DataInfo> cancelOrder(String orderId) {
        // This forwards to cancelOrder2, not to a service method named cancelOrder; the response
        // body has no typed payload.
        return retrofitService.cancelOrder2(orderId);
    }


    public Observable<ProtoCommon.ProtoResponse> delArt(ArticleData.DelArtRequest p) {
        return retrofitService.delArt(p);
    }


    public Observable<ProtoCommon.ProtoResponse> draftDetail(ArticleData.DraftDetailRequest p) {
        return retrofitService.draftDetail(p);
    }

    public Observable<DataInfo> cancelQhOrder(String orderId) {
        // Uses its own cancel endpoint, separate from cancelOrder and cancelSwOrder, though all
        // three take only an order id string.
        return retrofitService.cancelQhOrder(orderId);
    }

    public Observable<DataInfo<List<BrandInfo>>> getBrandList() {
        return retrofitService.getBrandList();
    }


    public Observable<DataInfo<List<CalendarRentInfo>>> getCalendarRentList(String carId) {

        // The car id is sent as given; an empty or unknown id is left to the server to reject.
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

    /**
     * ProtoCommon.PageRequest is shared by getDarfts, getHomeHot, getHomeRecommend, getHomeattArt,
     * getUsersInterList, myArt and myCollect, so one page request type can be reused across these
     * lists.
     */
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

    /**
     * Liking, following, collecting and commenting all pass prebuilt protobuf messages; this class
     * adds no fields to them.
     */
    public Observable<ProtoCommon.ProtoResponse> getLikeClick(LikeRequests.ClickRequest p) {
        return retrofitService.getLikeClick(p);
    }

    public Observable<ProtoCommon.ProtoResponse> getLogin(UserProto.LoginRequest p) {
        // Login sends a LoginRequest, while otherLogin below reuses the CheckDigitRequest type
        // that getCheckDigit also sends.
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
        // None of these argument-free getters takes paging or filters; whatever selection the
        // server applies comes from its own side or from headers set outside this class.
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
        // The flavor is read from the MyApp instance on every call, so the value sent is whatever
        // that field holds at request time.
        return retrofitService.getHomeBanners(MyApp.getInstance().flavor);
    }

    /**
     * 获取首页标签
     */
    public Observable<ProtoCommon.ProtoResponse> getHomeTags() {
        // Forwards to getHomeTages; the wrapper name and the service name differ in spelling.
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
        // Forwards to getMortgageStatu, whose name differs from this wrapper.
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

    /**
     * Uses the same CheckDigitRequest message as getCheckDigit but a separate endpoint.
     */
    public Observable<ProtoCommon.ProtoResponse> otherLogin(UserProto.CheckDigitRequest p) {
        return retrofitService.otherLogin(p);
    }


    public Observable<DataInfo<String>> getSpikeServerTime() {
        // The server time arrives as a String inside DataInfo; parsing it is left to the caller.
        return retrofitService.getSpikeServerTime();
    }

    public Observable<ProtoCommon.ProtoResponse> getUserCenter() {
        return retrofitService.getUserCenter();
    }

    public Observable<ProtoCommon.ProtoResponse> getMainMsg() {
        // Maps to the service method mainMsg; no request body is sent.
        return retrofitService.mainMsg();
    }

    /**
     * 微信支付押金
     */
    public Observable<DataInfo<WechatPayInfo>> wxPaySw(String parameters) {
        // A constant 0 is appended after the caller's parameter string; the same trailing 0 is
        // added by aliPay, wxPay, payQhByWx, aliPaySw and aliPayQh.
        return retrofitService.WxPaySw(parameters, 0);
    }

    public Observable<ProtoCommon.ProtoResponse> savePushId(MessageData.SavePushIdRequest p) {
        return retrofitService.savePushId(p);
    }

    public Observable<ProtoCommon.ProtoResponse> sendVerify2(UserProto.VerifyRequest p) {
        // Forwards to sendVerify2 with the caller's VerifyRequest as built.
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
        // The two credit calls take no arguments and return a bare String payload in DataInfo.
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
        // Parameter order (birthDay, credentialsNo, recordId, credentialsNation, masterKey)
        // differs from the setter order below; all five are Strings, so a positional mix-up
        // compiles and goes unnoticed here.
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
    public Observable<DataInfo<OrderInfo>> submitWeddingOrder(String earnestMoney, String shouldFee, String shouldFeeInfo, String orderStartTime
            , String serviceFee) {
        // Wedding and package orders share the same five String parameters in the same order but
        // go to different endpoints; amounts travel as Strings, so no numeric check happens here.
        return retrofitService.weddingOrderSubmission(earnestMoney, shouldFee, shouldFeeInfo, orderStartTime, serviceFee);
    }

    public Observable<DataInfo<List<CarInfo>>> getHotCars(int cityId) {
        // Hot cars are limited to 10, placed before the city id.
        return retrofitService.getHotCars(10, cityId);
    }

    public Observable<DataInfo<Map<String, String>>> getBankTypeList() {
        return retrofitService.getBankTypeList();
    }

    public Observable<DataInfo> cancelSwOrder(String orderId) {
        return retrofitService.cancelSwOrder(orderId);
    }

    public Observable<DataInfo<List<ColorModel>>> getColors() {
        return retrofitService.getColors();
    }

    public Observable<DataInfo<CarDetailsModel>> searchCarById(String carId) {
        // This single-argument overload returns CarDetailsModel, while searchCarInfoById calls a
        // two-argument overload with 1 and gets CarInfo back.
        return retrofitService.searchCarById(carId);
    }

    public Observable<DataInfo> getJdCreditScore(String accessToken) {
        // The access token is forwarded as given; obtaining and refreshing it is the caller's job.
        return retrofitService.getJDCreditScore(accessToken);
    }

    public Observable<DataInfo<NewCarInfo>> getNewCarInformation(String carId) {
        return retrofitService.getNewCarInfoRmation(carId);
    }

    public Observable<DataInfo<NewCarInfo>> getUserCarInformation(String carId) {
        return retrofitService.getUserCarInfoRmation(carId);
    }

    public Observable<DataInfo<OrderDetailsModel>> getOrderDetail(String orderId) {
        return retrofitService.orderDetail(orderId);
    }

    public Observable<DataInfo<String>> payOrderByAli(String orderId) {
        // Unlike aliPay and wxPay below, these order payments pass only the order id with no extra
        // constant.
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

    public Observable<DataInfo<List<CarDetailsModel.CarOccupyEntity>>> queryCarOccupy(String carId) {

        // Forwards to queryCarOccupyApp and returns the occupancy entries nested in
        // CarDetailsModel.
        return retrofitService.queryCarOccupyApp(carId);
    }

    public Observable<DataInfo<WechatPayInfo>> rechargePay(String amount) {
        // Here the constant 0 goes first and the amount second, the reverse of the wxPaySw
        // pattern; aliChargePay uses the same 0-first order.
        return retrofitService.rechargePay(0, amount);
    }

    public Observable<DataInfo<CarInfo>> searchCarInfoById(String carId) {
        // The extra 1 selects the overload that returns CarInfo instead of CarDetailsModel.
        return retrofitService.searchCarById(carId, 1);
    }

    public Observable<DataInfo<WechatPayInfo>> payQhByWx(String parameters) {
        return retrofitService.wXiPayQh(parameters, 0);
    }

    public Observable<ProtoCommon.ProtoResponse> partLogout() {
        // Sends no body; any local logout state is not cleared by this method.
        return retrofitService.partLogout();
    }

    public Observable<DataInfo> immediatelyPaySw(String id, String proofNumber) {
        return retrofitService.immediatelyPaySw(id, proofNumber);
    }

    public Observable<DataInfo> setSubmitComments(String feedbackUrl, String content) {
        // The phone number is not a parameter; it is read from LoginUserBean when the method runs,
        // so the user state must already be set for it to carry a value.
        return retrofitService.setSubmitComments(feedbackUrl, content, LoginUserBean.getInstance().getTel());
    }

    public Observable<DataInfo> transStock(String carId, String stock) {
        return retrofitService.transStock(carId, stock);

    }

    /**
     * 获取是首页的数据
     */
    public Observable<DataInfo<List<ModuleEntity>>> getCarMainPage() {
        // Like getHomeBanners, the home page modules are requested with the current flavor from
        // MyApp.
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


    public Observable<DataInfo<ListInfo<CouponInfo>>> getCouponList(int couponStatus, int pageNum) {
        // The arguments are reordered for the service: status, then page, then a fixed page size
        // of 10, for example (1, 3) sends (1, 3, 10).
        return retrofitService.getCouponList(couponStatus, pageNum, 10);
    }

    /**
     * 提交订单
     */
    public Observable<DataInfo<OrderInfo>> submitOrders(String userId, String carId, String earnestMoney, String orderStartTime
            , String orderStopTime, String contactCarAddr, String carDeposit, String carDepositCutFee, int carDepositCutRatio, String couponCutFee
            , int orderType, int sendCarType, String shouldFee, String carJson, String shouldFeeInfo, String orderDays, String orderHours
            , String peccancyDeposit, String couponId, int activityOrderType, String tActivityConfigureRelationId, int carDepositPayType, int paymentDenomination, String actualCalendarRentJson) {
        // All 24 arguments go through in the declared order; createOrder takes the identical list
        // but calls a different endpoint, and since many neighbours are Strings, swapping two of
        // them still compiles.
        return retrofitService.submitOrders(userId, carId, earnestMoney, orderStartTime, orderStopTime, contactCarAddr, carDeposit, carDepositCutFee
                , carDepositCutRatio, couponCutFee, orderType, sendCarType, shouldFee, carJson, shouldFeeInfo, orderDays,
                orderHours, peccancyDeposit, couponId, activityOrderType, tActivityConfigureRelationId, carDepositPayType, paymentDenomination, actualCalendarRentJson);
    }

    /**
     * 获取首页秒杀数据
     */
    public Observable<DataInfo<HomeSpikeData>> getHomeSpikeData(int cityId) {

        return retrofitService.getHomeSpikeData(cityId);
    }


    public Observable<DataInfo<ListInfo<CarInfo>>> getGarageList(String rentLow, String rentHigh, String brand, String model, String carStartTime, String carStopTime, int sortKey, int pageNum) {

        // The page size 10 and the flavor from MyApp are appended after the caller's eight filter
        // and paging values.
        return retrofitService.getGarageList(rentLow, rentHigh, brand, model, carStartTime, carStopTime, sortKey, pageNum, 10,MyApp.getInstance().flavor);

    }


    /**
     * 提交套餐订单
     */
    public Observable<DataInfo<OrderInfo>> submitPackageOrder(String earnestMoney, String shouldFee, String shouldFeeInfo, String orderStartTime, String serviceFee) {
        return retrofitService.packageOrderSubmission(earnestMoney, shouldFee, shouldFeeInfo, orderStartTime, serviceFee);

    }


    public Observable<ProtoCommon.ProtoResponse> getCertifiedPhotos() {

        // No arguments are sent; the response is a ProtoResponse to be decoded by the caller.
        return retrofitService.certifiedPhotos();
    }

    /**
     * 立即下单2
     */
    public Observable<DataInfo<OrderInfo>> immediatelyOrder2(String carId, String orderStartTime, String orderStopTime, String tActivityConfigureRelationId) {
        // The "2" variant adds an activity relation id to the three values immediatelyOrder sends,
        // and calls a separate endpoint.
        return retrofitService.ImmediatelyOrder2(carId, orderStartTime, orderStopTime, tActivityConfigureRelationId);

    }

    /**
     * 支付会费
     */
    public Observable<DataInfo> immediatelyPayHq(String id, String params) {
        // Both values are sent as Strings without being parsed or checked.
        return retrofitService.immediatelyPayHq(id, params);

    }

    /**
     * 提现申请
     */
    public Observable<DataInfo<String>> takeCashApply(String currencyType, String money, String id) {
        // The currency type, amount and id are all Strings; no parsing or range check on the
        // amount happens here.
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
        // The sign is passed through as supplied, so the caller must compute it over the other
        // values; payModel is a boxed Integer and may be null at this layer.
        return retrofitService.garlevelPay(payModel, payType, amount, orderNum, sign);
    }

    public Observable<DataInfo<ListInfo<NewCarInfo>>> getUsedCarList(int pageNum, int sortKey, String brand, String model) {
        // Page size 10 is inserted between page number and sort key, so (2, 1, brand, model)
        // becomes (2, 10, 1, brand, model); getNewCarList below follows the same order.
        return retrofitService.getUsedCarList(pageNum, 10, sortKey, brand, model);
    }

    public Observable<DataInfo<ListInfo<BusinessWeddingCarInfo>>> getBusinessCarList(String rentLow, String rentHigh, String brand
            , String model, String carStartTime, String carStopTime, int sortKey, int pageNum, int type, int cityId) {
        // Calls the eleven-argument getCarList overload with page size 10 between pageNum and
        // type; getCarListByFilter uses a different nine-argument overload.
        return retrofitService.getCarList(rentLow, rentHigh, brand, model, carStartTime, carStopTime, sortKey, pageNum, 10, type, cityId);
    }

    public Observable<DataInfo<ListInfo<PastEndInfo>>> getPastEnd(int pageNum, int cityId) {
        // Past events are paged 10 at a time for the given city.
        return retrofitService.getPastEnd(pageNum, 10, cityId);
    }

    /**
     * 提交商务定制订单
     */
    public Observable<DataInfo<OrderInfo>> submitBusinessOrder(String earnestMoney, String shouldFee, String shouldFeeInfo, String contactCarAddr, String orderStartTime, String orderStopTime, String serviceFee) {
        return retrofitService.businessOrderSubmission(earnestMoney, shouldFee, shouldFeeInfo, contactCarAddr, orderStartTime, orderStopTime, serviceFee);
    }

    public Observable<DataInfo<PastEndInfo>> getEndPreviousPeriod(int cityId) {
        // Returns a single PastEndInfo, not a paged list like getPastEnd.
        return retrofitService.getEndPreviousPeriod(cityId);
    }

    public Observable<DataInfo<ListInfo<NewCarInfo>>> getNewCarList(int pageNum, int sortKey, String brand, String model) {
        return retrofitService.getNewCarList(pageNum, 10, sortKey, brand, model);
    }

    public Observable<DataInfo> setHousePicture(String houseCardImgs, int houseCardStatus) {

        // The image list arrives as one String, so any joining of several images happens before
        // this call.
        return retrofitService.setHousePicture(houseCardImgs, houseCardStatus);
    }

    public Observable<DataInfo> cancelJdCredit() {
        return retrofitService.cancelJDCredit();
    }


    public Observable<DataInfo<OrderInfo>> immediatelyOrder(String carId, String orderStartTime, String orderStopTime) {

        return retrofitService.immediatelyOrder(carId, orderStartTime, orderStopTime);
    }

    public Observable<DataInfo<HomeSpikeData>> getAboutToStart(int cityId) {
        return retrofitService.getAboutToStart(cityId);
    }

    public Observable<DataInfo<ListInfo<CouponInfo>>> getOrderCouponList(int couponStatus, String carId, String city, int pageNum) {
        return retrofitService.getOrderCouponList(couponStatus, carId, city, pageNum, 10);
    }

    /**
     * 充值金额，支付宝
     */
    public Observable<DataInfo<String>> aliChargePay(String payInfo) {
        return retrofitService.aliChargePay(0, payInfo);
    }

    public Observable<DataInfo> setBankFlow(StringBuilder bankRunningWaterImgs, int bankRunningWaterStatus) {
        // Unlike setHousePicture, the images are passed as the StringBuilder itself rather than a
        // String, and the service receives that object.
        return retrofitService.setBankFlow(bankRunningWaterImgs, bankRunningWaterStatus);
    }

    public Observable<DataInfo> addBankCard(String bankCardNumber, String bandUserName, String bandIdCard, String bandTel, String bankId, String bankName) {
        return retrofitService.addBankCard(bankCardNumber, bandUserName, bandIdCard, bandTel, bankId, bankName);
    }

    public Observable<DataInfo<ListInfo<CarListModel>>> getCarListByFilter(String searchTxt, String brand, String model, int minMoney, int maxMoney
            , String plateArea, String stock, int pageSize, int pageNum) {
        // This is the one car list here where the caller sets the page size; prices are ints,
        // while getMyCarList takes them as Strings.
        return retrofitService.getCarList(searchTxt, brand, model, minMoney, maxMoney, plateArea, stock, pageSize, pageNum);
    }

    /**
     * 查询人上线人员
     */
    public Observable<DataInfo<ListInfo<OrderModel>>> queryOpList(String orderType, int pageNumber) {
        // The order type stays a String and the page size is fixed at 10 after the page number.
        return retrofitService.queryOPListApp(orderType, pageNumber, 10);
    }


    public Observable<DataInfo> saveCar(String carContactsName, String carContactsTel, String costPrice, String rent, String plateNumber
            , String brand, String model, String city, int cityId, String years, String carLicense
            , String carPhoto) {

        // cityId is a primitive int here, while saveAndCommitCar takes it as a boxed Integer.
        return retrofitService.save(carContactsName, carContactsTel, costPrice, rent, plateNumber, brand, model, city, cityId, years, carLicense, carPhoto);

    }

    /**
     * 保存和提交车辆信息
     */
    public Observable<DataInfo> saveAndCommitCar(String carId, String carContactsName, String carContactsTel, String costPrice, String rent
            , String plateNumber, String brand, String model, String city, Integer cityId, String years
            , String carLicense, String carPhoto, String color, String dailyAverageRow, String engineType, String oilNumber
            , String oilVolume, String output, String gearbox, Integer seatNum, Integer isRoadster) {
        // The ten leading values match saveCar's order with carId in front; cityId, seatNum and
        // isRoadster are boxed, so null is not rejected at this layer.
        return retrofitService.saveAndCommit(carId, carContactsName, carContactsTel, costPrice, rent, plateNumber, brand, model, city,
                cityId, years, carLicense, carPhoto
                , color, dailyAverageRow, engineType, oilNumber, oilVolume, output, gearbox, seatNum, isRoadster);
    }

    public Observable<ProtoCommon.ProtoResponse> addUser(UserData.SaveRequest p) {
        // Adding, listing and deleting users each send a prebuilt UserData message to its own
        // endpoint.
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
    public Observable<DataInfo<ListInfo<CarListModel>>> getMyCarList(String myCarType, String searchTxt, String city, String model,
                                                              String minMoney, String maxMoney, String plateArea, String stock
            , int pageSize, int pageNum) {
        // Page size and page number come from the caller, and price bounds are Strings, unlike the
        // fixed 10 used by most other lists here.
        return retrofitService.myCarList(myCarType, searchTxt, city, model, minMoney, maxMoney, plateArea,
                stock, pageSize, pageNum);
    }


    /**
     * 创建订单
     */
    public Observable<DataInfo<OrderInfo>> createOrder(String userId, String carId, String earnestMoney, String orderStartTime
            , String orderStopTime, String contactCarAddr, String carDeposit, String carDepositCutFee, int carDepositCutRatio, String couponCutFee
            , int orderType, int sendCarType, String shouldFee, String carJson, String shouldFeeInfo, String orderDays, String orderHours
            , String peccancyDeposit, String couponId, int activityOrderType, String tActivityConfigureRelationId, int carDepositPayType, int paymentDenomination, String actualCalendarRentJson) {
        // Same parameters and order as submitOrders, routed to the createOrder endpoint instead.
        return retrofitService.createOrder(userId, carId, earnestMoney, orderStartTime, orderStopTime, contactCarAddr, carDeposit, carDepositCutFee, carDepositCutRatio,
                couponCutFee, orderType, sendCarType, shouldFee, carJson, shouldFeeInfo, orderDays,
                orderHours, peccancyDeposit, couponId, activityOrderType, tActivityConfigureRelationId, carDepositPayType, paymentDenomination, actualCalendarRentJson);
    }


    public Observable<DataInfo> addCarOccupy(String carId, String startTime, String endTime) {
        // Start and end times are Strings passed as given; their format and the start-before-end
        // order are not checked here.
        return retrofitService.addCarOccupyApp(carId, startTime, endTime);
    }
}
