/*
 * Declares the client's HTTP API as a Retrofit service interface, and Retrofit generates the
 * implementation at runtime. Each method binds one POST path, resolved against the Retrofit base
 * URL, to an RxJava 2 Observable. Methods taking @Field values send an
 * application/x-www-form-urlencoded body and return a DataInfo wrapper around model classes.
 * Methods taking a @Body message or a multipart @Part return ProtoCommon.ProtoResponse, so the
 * concrete payload type is not fixed by the signature. Parameterless methods send an empty POST
 * and use either response style. The interface keeps no state, and each Observable is cold: no
 * request goes out until a subscriber attaches, and each subscription sends its own request.
 */
package com.dravevio.jfcarport.retrofit;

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
import com.dravevio.jfcarport.model.info.CarCityInfo;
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

import proto.server.api.message.article.ArticleData;
import proto.server.api.message.article.ArticleDetailData;
import proto.server.api.message.article.CollectData;
import proto.server.api.message.article.CommentData;
import proto.server.api.message.article.LikeRequests;
import proto.server.api.message.article.TopicData;
import proto.server.api.message.article.VoteData;
import proto.server.api.message.car.CarData;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.msg.MessageData;
import proto.server.api.message.system.ReportData;
import proto.server.api.message.system.SearchData;
import proto.server.api.message.system.SmsData;
import proto.server.api.message.user.FollowData;
import proto.server.api.message.user.OtherUserData;
import proto.server.api.message.user.PartnerData;
import proto.server.api.message.user.TokenData;
import proto.server.api.message.user.UserData;
import proto.server.api.message.user.UserProto;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

public interface RetrofitService {

    /**
     * 获取所有城区编码
     */
    @POST("car/city/selectAllCityForApp")
    Observable<DataInfo<List<CarCityInfo>>> selectAllCityForApp();

    /**
     * @param rentLow      最低租金
     * @param rentHigh     最高租金
     * @param sortKey      排序方式
     * @param pageNum      页号
     * @param pageSize     页长
     * @param cityID       当前城区编码
     */
    @FormUrlEncoded
    @POST("car/old/car/appCarList")
    Observable<DataInfo<ListInfo<CarInfo>>> getGarageList(@Field("rentLow") String rentLow,
                                                          @Field("rentHigh") String rentHigh,
                                                          @Field("brand") String brand,
                                                          @Field("model") String model,
                                                          @Field("carStartTime") String carStartTime,
                                                          @Field("carStopTime") String carStopTime,
                                                          @Field("sortKey") int sortKey,
                                                          @Field("PageInfo.pageNum") int pageNum,
                                                          @Field("PageInfo.pageSize") int pageSize,
                                                          @Field("cityId") int cityID);

    /**
     * 限时秒杀信息判断
     *
     * @param cityId 城区id
     */
    @FormUrlEncoded
    @POST("order/activityConfigure/inSpikeActivity")
    Observable<DataInfo<HomeSpikeData>> getAboutToStart(@Field("cityId") int cityId);

    /**
     * 获取秒杀信息
     *
     * @param cityId 城区id
     */
    @FormUrlEncoded
    @POST("order/activityConfigure/getSpikeCar")
    Observable<DataInfo<HomeSpikeData>> getHomeSpikeData(@Field("cityId") int cityId);

    /**
     * 秒杀结束列表
     *
     * @param pageNum  页码
     * @param pageSize 页数
     * @param cityId   城区id
     */
    @FormUrlEncoded
    @POST("order/activityConfigure/getPastPeriodSpikeCarListForApp")
    Observable<DataInfo<ListInfo<PastEndInfo>>> getPastEnd(@Field("PageInfo.pageNum") int pageNum,
                                                           @Field("PageInfo.pageSize") int pageSize,
                                                           @Field("cityId") int cityId);

    /**
     * 当前服务器时间
     */
    @POST("order/activityConfigure/getCurrentTime")
    Observable<DataInfo<String>> getSpikeServerTime();

    /**
     * 秒杀已经结束的车辆信息
     *
     * @param cityId 城区id
     */
    @FormUrlEncoded
    @POST("order/activityConfigure/getPreviousPeriodSpikeCarForApp")
    Observable<DataInfo<PastEndInfo>> getEndPreviousPeriod(@Field("cityId") int cityId);

    /**
     * 提交即时订单
     *
     * @param carId                        车辆id
     * @param tActivityConfigureRelationId 活动id
     */
    @FormUrlEncoded
    @POST("order/old/order/immediatelyOrder")
    Observable<DataInfo<OrderInfo>> ImmediatelyOrder2(@Field("carId") String carId,
                                                      @Field("orderStartTime") String orderStartTime,
                                                      @Field("orderStopTime") String orderStopTime,
                                                      @Field("tActivityConfigureRelationId") String tActivityConfigureRelationId);

    /**
     * 合作商即时订单
     *
     * @param carId 车辆id
     */
    @FormUrlEncoded
    @POST("order/partnerc/app/immediatelyOrder")
    Observable<DataInfo<OrderInfo>> immediatelyOrder(@Field("carId") String carId,
                                                     @Field("orderStartTime") String orderStartTime,
                                                     @Field("orderStopTime") String orderStopTime);

    /**
     * 即时租订单余额支付
     *
     * @param id   订单id
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("order/old/order/orderPayByYe")
    Observable<DataInfo> immediatelyPay2(@Field("id") String id, @Field("code") String code);

    /**
     * 验证码发送
     */
    @POST("order/old/order/verifycode/send")
    Observable<ProtoCommon.ProtoResponse> orderPaySendVerify(@Body UserProto.VerifyRequest request);

    /**
     * 车辆加盟
     *
     * @param request CarJoinRequest
     */
    @POST("car/minicarjoin/save")
    Observable<ProtoCommon.ProtoResponse> carJoin(@Body CarData.CarJoinRequest request);

    /**
     * 我的优惠券
     *
     * @param couponStatus 优惠券状态
     * @param pageNum      页号
     * @param pageSize     页长
     */
    @FormUrlEncoded
    @POST("user/coupon/appSearch")
    Observable<DataInfo<ListInfo<CouponInfo>>> getCouponList(@Field("couponStatus") int couponStatus,
                                                             @Field("PageInfo.pageNum") int pageNum,
                                                             @Field("PageInfo.pageSize") int pageSize);

    /**
     * 主页接口
     *
     * @param cityId 城区ID
     */
    @FormUrlEncoded
    @POST("car/old/car/MainPage")
    Observable<DataInfo<List<ModuleEntity>>> carMainPage(@Field("cityId") int cityId);

    /**
     * 获取主页banner
     */
    @FormUrlEncoded
    @POST("car/banner/appShow")
    Observable<DataInfo<List<BannerInfo>>> getHomeBanners(@Field("cityId") int cityId);

    /**
     * 主页咨询
     */
    @POST("order/consultation/getConsultation")
    Observable<DataInfo<AdvisoryInfo>> getHomeAdvisory();

    /**
     * 新车推荐
     */
    @FormUrlEncoded
    @POST("car/old/car/appFirstCars")
    Observable<DataInfo<List<CarInfo>>> getHotCars(@Field("num") int num,
                                                   @Field("cityId") int cityID);

    /**
     * 查询订单微信支付参数
     *
     * @param id 订单id
     */
    @FormUrlEncoded
    @POST("order/bmOrder/swOrderPayByWx")
    Observable<DataInfo<WechatPayInfo>> WxPaySw(@Field("id") String id, @Field("payChannelType") int payType);
    /**
     * 商务车订单提交
     *
     * @param earnestMoney   定金
     * @param shouldFee      总租金
     * @param shouldFeeInfo  费用明细(json格式)
     * @param contactCarAddr 接车地址
     * @param orderStartTime 起租时间
     * @param orderStopTime  结束时间
     * @param serviceFee     服务费
     */
    @FormUrlEncoded
    @POST("order/bmOrder/createSwOrder")
    Observable<DataInfo<OrderInfo>> businessOrderSubmission(@Field("earnestMoney") String earnestMoney,
                                                            @Field("shouldFee") String shouldFee,
                                                            @Field("shouldFeeInfo") String shouldFeeInfo,
                                                            @Field("contactCarAddr") String contactCarAddr,
                                                            @Field("orderStartTime") String orderStartTime,
                                                            @Field("orderStopTime") String orderStopTime,
                                                            @Field("serviceFee") String serviceFee);

    /**
     * 支付宝支付参数
     *
     * @param id 订单id
     */
    @FormUrlEncoded
    @POST("order/bmOrder/swOrderPayByAli")
    Observable<DataInfo<String>> aliPaySw(@Field("id") String id, @Field("payChannelType") int payType);

    /**
     * 商务车订单余额支付
     *
     * @param id   订单id
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("order/bmOrder/swOrderPayByYe")
    Observable<DataInfo> immediatelyPaySw(@Field("id") String id,
                                          @Field("code") String code);

    /**
     * 商务车列表
     *
     * @param rentLow      最低租金
     * @param rentHigh     最高租金
     * @param brand        车品牌，全品牌不传值
     * @param model        车型号，全型号不传值
     * @param carStartTime 开始租车时间
     * @param carStopTime  结束租车时间
     * @param sortKey      排序方式
     * @param PageNum      页号
     * @param PageSize     页长
     * @param type         车辆配置类型
     */
    @FormUrlEncoded
    @POST("car/bmCar/getBmCarListForApp")
    Observable<DataInfo<ListInfo<BusinessWeddingCarInfo>>> getCarList(@Field("rentLow") String rentLow,
                                                                      @Field("rentHigh") String rentHigh,
                                                                      @Field("brand") String brand,
                                                                      @Field("model") String model,
                                                                      @Field("carStartTime") String carStartTime,
                                                                      @Field("carStopTime") String carStopTime,
                                                                      @Field("sortKey") int sortKey,
                                                                      @Field("PageInfo.pageNum") int PageNum,
                                                                      @Field("PageInfo.pageSize") int PageSize,
                                                                      @Field("type") int type,
                                                                      @Field("cityId") int cityID);

    /**
     * 查询车辆日租金
     *
     * @param carID 车辆id
     * @return CalendarRentInfo
     */
    @FormUrlEncoded
    @POST("car/old/car/getCalendarRentList")
    Observable<DataInfo<List<CalendarRentInfo>>> getCalendarRentList(@Field("carId") String carID);

    /**
     * 婚车列表
     *
     * @param pageNum  页码
     * @param pageSize 多少个
     * @param cityId   城区id
     */
    @FormUrlEncoded
    @POST("car/bmCar/getHqFleetListForApp")
    Observable<DataInfo<ListInfo<WeddingPackageInfo>>> getWeddingList(@Field("PageInfo.pageNum") int pageNum,
                                                                      @Field("PageInfo.pageSize") int pageSize,
                                                                      @Field("cityId") int cityId);

    /**
     * 查询微信支付订单信息
     *
     * @param id 订单id
     */
    @FormUrlEncoded
    @POST("order/bmOrder/hqOrderPayByWx")
    Observable<DataInfo<WechatPayInfo>> wXiPayQh(@Field("id") String id, @Field("payChannelType") int payType);

    /**
     * 查询整车结算支付宝支付订单信息
     *
     * @param id 订单id
     */
    @FormUrlEncoded
    @POST("order/bmOrder/hqOrderPayByAli")
    Observable<DataInfo<String>> aliPayQh(@Field("id") String id, @Field("payChannelType") int payType);

    /**
     * 婚车订单提交
     *
     * @param earnestMoney  定金
     * @param shouldFee     总租金
     * @param shouldFeeInfo 费用明细(json格式)
     */
    @FormUrlEncoded
    @POST("order/bmOrder/createHqOrder")
    Observable<DataInfo<OrderInfo>> weddingOrderSubmission(@Field("earnestMoney") String earnestMoney,
                                                           @Field("shouldFee") String shouldFee,
                                                           @Field("shouldFeeInfo") String shouldFeeInfo,
                                                           @Field("orderStartTime") String orderStartTime,
                                                           @Field("serviceFee") String serviceFee);

    /**
     * 婚车车队套餐订单提交
     *
     * @param earnestMoney  定金
     * @param shouldFee     总租金
     * @param shouldFeeInfo 费用明细(json格式)
     */
    @FormUrlEncoded
    @POST("order/bmOrder/createHqFleetOrder")
    Observable<DataInfo<OrderInfo>> packageOrderSubmission(@Field("earnestMoney") String earnestMoney,
                                                           @Field("shouldFee") String shouldFee,
                                                           @Field("shouldFeeInfo") String shouldFeeInfo,
                                                           @Field("orderStartTime") String orderStartTime,
                                                           @Field("serviceFee") String serviceFee);

    /**
     * 婚车余额支付
     *
     * @param id   订单id
     * @param code 已发送接口返回验证码
     */
    @FormUrlEncoded
    @POST("order/bmOrder/hqOrderPayByYe")
    Observable<DataInfo> immediatelyPayHq(@Field("id") String id,
                                          @Field("code") String code);

    /**
     * 新车列表
     */
    @FormUrlEncoded
    @POST("car/newCar/getNewCarListByPageForApp")
    Observable<DataInfo<ListInfo<NewCarInfo>>> getNewCarList(@Field("PageInfo.pageNum") int pageNum,
                                                             @Field("PageInfo.pageSize") int pageSize,
                                                             @Field("sortKey") int sortKey,
                                                             @Field("brand") String brand,
                                                             @Field("model") String model);

    @FormUrlEncoded
    @POST("car/usedCar/getUsedCarListByPageForApp")
    Observable<DataInfo<ListInfo<NewCarInfo>>> getUsedCarList(@Field("PageInfo.pageNum") int pageNum,
                                                              @Field("PageInfo.pageSize") int pageSize,
                                                              @Field("sortKey") int sortKey,
                                                              @Field("brand") String brand,
                                                              @Field("model") String model);

    @FormUrlEncoded
    @POST("car/newCar/getNewCarById")
    Observable<DataInfo<NewCarInfo>> getNewCarInfoRmation(@Field("id") String id);

    /**
     * Mirrors getNewCarInfoRmation against the used-car lookup path. Both decode into NewCarInfo,
     * so one model class holds both responses, and a field added for one lookup appears in the
     * other. Retrofit URL-encodes the id string, so an id of 12 is sent as the body id=12.
     */
    @FormUrlEncoded
    @POST("car/usedCar/getUsedCarById")
    Observable<DataInfo<NewCarInfo>> getUserCarInfoRmation(@Field("id") String id);

    /**
     * 获取车品牌
     */
    @POST("car/carBrand/searchAllBrandAndModel")
    Observable<DataInfo<List<BrandInfo>>> getBrandList();

    /**
     * 获取车辆颜色
     */
    @POST("car/color/searchAll")
    Observable<DataInfo<List<ColorModel>>> getColors();

    /**
     * 查询车辆详情数据
     *
     * @param cityId 城区id
     * @param carId  车辆的id
     */
    @FormUrlEncoded
    @POST("car/old/car/searchCarById")
    Observable<DataInfo<CarInfo>> searchCarById(@Field("id") String carId,
                                                @Field("cityId") int cityId);

    /**
     * 查询订单详情
     *
     * @param id 订单id
     */
    @FormUrlEncoded
    @POST("order/old/order/searchOrderById")
    Observable<DataInfo<OrderInfo>> searchOrderById(@Field("id") String id);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("order/old/order/searchOrderByStatus")
    Observable<DataInfo<ListInfo<OrderInfo>>> getOrderAllList(@Field("status") String status,
                                                              @Field("PageInfo.pageNum") int pageNum,
                                                              @Field("PageInfo.pageSize") int pageSize);

    /**
     * 订单结算
     *
     * @param payChannelType 支付渠道
     * @param id             订单id
     * @param bankNo         银行卡号
     * @param name           姓名
     * @param idCard         身份证号
     */
    @FormUrlEncoded
    @POST("order/old/order/orderPayByLian")
    Observable<DataInfo<GarleVelEntity>> garlevelPay(@Field("payChannelType") int payChannelType,
                                                     @Field("id") String id,
                                                     @Field("bankNo") String bankNo,
                                                     @Field("name") String name,
                                                     @Field("idCard") String idCard);

    /**
     * 芝麻信用授权
     */
    @POST("order/old/order/freeze")
    Observable<DataInfo<String>> sesameCredit();

    /**
     * @param payChannelType 支付渠道
     * @param amount         充值金额
     */
    @FormUrlEncoded
    @POST("order/old/order/wxpay/charge")
    Observable<DataInfo<WechatPayInfo>> rechargePay(@Field("pay_channel") int payChannelType, @Field("amount") String amount);

    /**
     * 微信支付 订单结算
     *
     * @param id             订单id
     * @param payChannelType 支付渠道
     */
    @FormUrlEncoded
    @POST("order/old/order/orderPayByWx")
    Observable<DataInfo<WechatPayInfo>> wXiPay(@Field("id") String id, @Field("payChannelType") int payChannelType);

    /**
     * 支付宝支付 订单结算
     *
     * @param id             订单id
     * @param payChannelType 支付渠道
     */
    @FormUrlEncoded
    @POST("order/old/order/orderPayByAli")
    Observable<DataInfo<String>> aliPay(@Field("id") String id, @Field("payChannelType") int payChannelType);

    /**
     * 解冻芝麻信用
     */
    @POST("order/old/order/unfreeze")
    Observable<DataInfo<String>> unSesameCredit();

    /**
     * 充值支付
     *
     * @param payChannelType 支付渠道
     * @param amount         充值金额
     */
    @FormUrlEncoded
    @POST("order/old/order/alipay/charge")
    Observable<DataInfo<String>> aliChargePay(@Field("pay_channel") int payChannelType,
                                              @Field("amount") String amount);

    /**
     * 订单提交
     *
     * @param id                 用户id
     * @param carId              车辆id
     * @param earnestMoney       定金
     * @param orderStartTime     起租时间
     * @param orderStopTime      租期日止
     * @param contactCarAddr     接车地点
     * @param carDeposit         车辆押金
     * @param carDepositCutFee   抵扣定金使用金额
     * @param carDepositCutRatio 抵扣定金使用比例
     * @param couponCutFee       抵扣优惠券使用金额
     * @param orderType          订单类型
     * @param sendCarType        送车类型
     * @param shouldFee          总计金额
     * @param carJson            car对象json
     * @param shouldFeeInfo      费用明细json
     * @param orderDays          用车天
     * @param orderHours         用车小时
     * @param peccancyDeposit    违章押金
     * @param couponId           优惠券id
     */
    @FormUrlEncoded
    @POST("order/old/order/createOrder")
    Observable<DataInfo<OrderInfo>> submitOrders(@Field("userId") String id,
                                                 @Field("carId") String carId,
                                                 @Field("earnestMoney") String earnestMoney,
                                                 @Field("orderStartTime") String orderStartTime,
                                                 @Field("orderStopTime") String orderStopTime,
                                                 @Field("contactCarAddr") String contactCarAddr,
                                                 @Field("carDeposit") String carDeposit,
                                                 @Field("carDepositCutFee") String carDepositCutFee,
                                                 @Field("carDepositCutRatio") int carDepositCutRatio,
                                                 @Field("couponCutFee") String couponCutFee,
                                                 @Field("orderType") int orderType,
                                                 @Field("sendCarType") int sendCarType,
                                                 @Field("shouldFee") String shouldFee,
                                                 @Field("carJson") String carJson,
                                                 @Field("shouldFeeInfo") String shouldFeeInfo,
                                                 @Field("orderDays") String orderDays,
                                                 @Field("orderHours") String orderHours,
                                                 @Field("peccancyDeposit") String peccancyDeposit,
                                                 @Field("couponId") String couponId,
                                                 @Field("activityOrderType") int activityOrderType,//活动订单类型
                                                 @Field("tActivityConfigureRelationId") String tActivityConfigureRelationId,//活动id
                                                 @Field("carDepositPayType") int carDepositPayType, //金额收取类型
                                                 @Field("paymentDenomination") int paymentDenomination,
                                                 @Field("actualCalendarRentJson") String actualCalendarRentJson);

    /**
     * 合作商订单提交，参数同 submitOrders
     */
    @FormUrlEncoded
    @POST("order/partnerc/app/createOrder")
    Observable<DataInfo<OrderInfo>> createOrder(@Field("userId") String id,
                                                @Field("carId") String carId,
                                                @Field("earnestMoney") String earnestMoney,
                                                @Field("orderStartTime") String orderStartTime,
                                                @Field("orderStopTime") String orderStopTime,
                                                @Field("contactCarAddr") String contactCarAddr,
                                                @Field("carDeposit") String carDeposit,
                                                @Field("carDepositCutFee") String carDepositCutFee,
                                                @Field("carDepositCutRatio") int carDepositCutRatio,
                                                @Field("couponCutFee") String couponCutFee,
                                                @Field("orderType") int orderType,
                                                @Field("sendCarType") int sendCarType,
                                                @Field("shouldFee") String shouldFee,
                                                @Field("carJson") String carJson,
                                                @Field("shouldFeeInfo") String shouldFeeInfo,
                                                @Field("orderDays") String orderDays,
                                                @Field("orderHours") String orderHours,
                                                @Field("peccancyDeposit") String peccancyDeposit,
                                                @Field("couponId") String couponId,
                                                @Field("activityOrderType") int activityOrderType,
                                                @Field("tActivityConfigureRelationId") String tActivityConfigureRelationId,
                                                @Field("carDepositPayType") int carDepositPayType,
                                                @Field("paymentDenomination") int paymentDenomination,
                                                @Field("actualCalendarRentJson") String actualCalendarRentJson);


    /**
     * 订单优惠卷列表
     *
     * @param couponStatus 优惠券状态
     * @param PageNum      页号
     * @param PageSize     页长
     */
    @FormUrlEncoded
    @POST("order/old/order/coupon/appOrderSearch")
    Observable<DataInfo<ListInfo<CouponInfo>>> getOrderCouponList(@Field("couponStatus") int couponStatus,
                                                                  @Field("carId") String carId,
                                                                  @Field("city") String city,
                                                                  @Field("PageInfo.pageNum") int PageNum,
                                                                  @Field("PageInfo.pageSize") int PageSize);


    /**
     * 取消订单
     *
     * @param orderId 订单Id
     */
    @FormUrlEncoded
    @POST("order/old/order/cancelOrder2")
    Observable<DataInfo> cancelOrder2(@Field("orderId") String orderId);

    /**
     * 订单列表
     *
     * @param orderType 订单状态
     */
    @FormUrlEncoded
    @POST("order/partnerc/orderPartner/queryOPListApp")
    Observable<DataInfo<ListInfo<OrderModel>>> queryOPListApp(@Field("orderType") String orderType,
                                                              @Field("pageNum") int pageNum,
                                                              @Field("pageSize") int pageSize);

    /**
     * 查询操作人微信支付信息
     *
     * @param orderId 订单id
     */
    @FormUrlEncoded
    @POST("order/partnerc/app/orderPayByWx")
    Observable<DataInfo<WechatPayInfo>> orderPayByWx(@Field("id") String orderId);

    /**
     * 查询操作人支付宝支付信息
     *
     * @param orderId 订单id
     */
    @FormUrlEncoded
    @POST("order/partnerc/app/orderPayByAli")
    Observable<DataInfo<String>> orderPayByAli(@Field("id") String orderId);

    /**
     * 取消商务车订单
     *
     * @param orderId 订单Id
     */
    @FormUrlEncoded
    @POST("order/bmOrder/cancelSwOrder")
    Observable<DataInfo> cancelSwOrder(@Field("orderId") String orderId);

    /**
     * 取消婚车订单
     *
     * @param orderId 订单Id
     */
    @FormUrlEncoded
    @POST("order/bmOrder/cancelHqOrder")
    Observable<DataInfo> cancelQhOrder(@Field("orderId") String orderId);

    /**
     * 车辆占用查询
     *
     * @param carId 车辆id
     */
    @FormUrlEncoded
    @POST("car/partnerc/occupy/queryCarOccupyApp")
    Observable<DataInfo<List<CarDetailsModel.CarOccupyEntity>>> queryCarOccupyApp(@Field("carId") String carId);

    /**
     * @param carId     车辆ID
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @FormUrlEncoded
    @POST("car/partnerc/occupy/addCarOccupyApp")
    Observable<DataInfo> addCarOccupyApp(@Field("carId") String carId,
                                         @Field("startTime") String startTime,
                                         @Field("endTime") String endTime);

    /**
     * 获取短信验证码
     */
    @POST("user/nsp/verifycode/send")
    Observable<ProtoCommon.ProtoResponse> sendVerify2(@Body UserProto.VerifyRequest request);

    /**
     * 验证码登陆
     *
     * @param request LoginRequest
     */
    @POST("user/nsp/login")
    Observable<ProtoCommon.ProtoResponse> getLogin(@Body UserProto.LoginRequest request);

    /**
     * 获取合作商会话
     */
    @POST("user/sp/getPartToken")
    Observable<ProtoCommon.ProtoResponse> getPartToken();

    /**
     * 会话登陆
     *
     * @param request TokenRequest
     */
    @POST("user/sp/getToken")
    Observable<ProtoCommon.ProtoResponse> getToken(@Body TokenData.TokenRequest request);

    /**
     * 密码登陆
     *
     * @param request PasswordRequest
     */
    @POST("user/nsp/passwordLogin")
    Observable<ProtoCommon.ProtoResponse> passwordLogin(@Body UserProto.PasswordRequest request);

    /**
     * 第三方登陆或注册
     *
     * @param request CheckDigitRequest
     */
    @POST("user/nsp/otherLogin/bind")
    Observable<ProtoCommon.ProtoResponse> getCheckDigit(@Body UserProto.CheckDigitRequest request);

    /**
     * 第三方登陆或注册
     *
     * @param request CheckDigitRequest
     */
    @POST("user/nsp/otherLogin/cover")
    Observable<ProtoCommon.ProtoResponse> otherLogin(@Body UserProto.CheckDigitRequest request);

    /**
     * 检查第三方是否已经绑定
     */
    @POST("user/nsp/checkOtherLogin")
    Observable<ProtoCommon.ProtoResponse> getCheckOtherLogin(@Body UserProto.CheckOtherLoginRequest request);

    /**
     * dypns验证一键登陆
     */
    @POST("user/nsp/dypns")
    Observable<ProtoCommon.ProtoResponse> dypnsTokenReq(@Body TokenData.DypnsRequest request);

    /**
     * verifycodeCenter
     */
    @POST("user/nsp/verifycode/center")
    Observable<ProtoCommon.ProtoResponse> verifycodeCenter();

    /**
     * 退出登录
     */
    @POST("user/nsp/logout")
    Observable<ProtoCommon.ProtoResponse> logout();

    /**
     * 移动普通用户设置密码
     */
    @POST("user/nsp/changePassword")
    Observable<ProtoCommon.ProtoResponse> changePassword(@Body UserProto.ChangePasswordRequest request);

    /**
     * 用户中心
     */
    @POST("user/info/userCenter")
    Observable<ProtoCommon.ProtoResponse> getUserCenter();

    /**
     * 首页个人信息
     */
    @POST("user/info/myCenter")
    Observable<ProtoCommon.ProtoResponse> getHomeUserInfo();

    /**
     * 他人主页
     */
    @POST("user/info/otherCenter")
    Observable<ProtoCommon.ProtoResponse> otherCenter(@Body OtherUserData.OtherCenterRequest request);

    /**
     * 修改用户信息
     */
    @POST("user/info/updUserInfo")
    Observable<ProtoCommon.ProtoResponse> updateUserInfo(@Body UserProto.UpdateUserInfoRequest request);

    /**
     * 修改背景图片
     */
    @POST("user/info/updBgPic")
    Observable<ProtoCommon.ProtoResponse> updBgPic(@Body UserProto.BgPicRequest request);

    @POST("user/info/getUsersInterList")
    Observable<ProtoCommon.ProtoResponse> getUsersInterList(@Body ProtoCommon.PageRequest request);

    /**
     * 抵押状态
     */
    @POST("user/info/mortgageStatus")
    Observable<ProtoCommon.ProtoResponse> getMortgageStatu();

    /**
     * 认证照片
     */
    @POST("user/userCertificate/get")
    Observable<ProtoCommon.ProtoResponse> certifiedPhotos();

    /**
     * 身份证认证提交
     */
    @POST("user/userCertificate/idCard/save")
    Observable<ProtoCommon.ProtoResponse> idCardSubmission(@Body UserProto.IdCardRequest request);

    /**
     * 驾驶证认证提交
     */
    @POST("user/userCertificate/drivingLicense/save")
    Observable<ProtoCommon.ProtoResponse> driverLicenseSubmission(@Body UserProto.DrivingLicenseRequest request);

    /**
     * 活体检测
     */
    @Multipart
    @POST("user/userCertificate/checkUserLive")
    Observable<ProtoCommon.ProtoResponse> checkUserLive(@Part MultipartBody.Part file);

    /**
     * 押金抵扣比例
     */
    @POST("user/getCutDeposit")
    Observable<DataInfo<DepositRatioInfo>> getDepositRatio();

    /**
     * 上传银行流水
     */
    @FormUrlEncoded
    @POST("user/addUserBankRunningWater")
    Observable<DataInfo> setBankFlow(@Field("bankRunningWaterImgs") StringBuilder bankRunningWaterImgs,
                                     @Field("bankRunningWaterStatus") int bankRunningWaterStatus);

    /**
     * 上传房产证
     */
    @FormUrlEncoded
    @POST("user/addUserHouseCard")
    Observable<DataInfo> setHousePicture(@Field("houseCardImgs") String houseCardImgs,
                                         @Field("houseCardStatus") int houseCardStatus);

    /**
     * 银行卡列表
     */
    @POST("user/bankCard/getAll")
    Observable<DataInfo<List<CardInfo>>> getBankCardList();

    /**
     * 银行类型列表
     */
    @POST("user/bankCard/getAllType")
    Observable<DataInfo<Map<String, String>>> getBankTypeList();

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("user/bankCard/add")
    Observable<DataInfo> addBankCard(@Field("bankCardNumber") String bankCardNumber,
                                     @Field("bandUserName") String bandUserName,
                                     @Field("bandIdCard") String bandIdCard,
                                     @Field("bandTel") String bandTel,
                                     @Field("bankId") String bankId,
                                     @Field("bankName") String bankName);

    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("user/takeCash/apply")
    Observable<DataInfo<String>> takeCashApply(@Field("amount") String amount,
                                               @Field("bankCardId") String bankCardId,
                                               @Field("code") String code);

    /**
     * 提现验证码发送
     */
    @POST("user/takeCash/verifycode/send")
    Observable<ProtoCommon.ProtoResponse> takeCashSendVerify(@Body UserProto.VerifyRequest request);

    /**
     * Declared without parameters, so Retrofit issues a POST with an empty body. The response uses
     * the raw DataInfo type with no type argument, so this signature does not type its payload.
     * The path has no service prefix such as user/ or order/, but it is still resolved against the
     * same base URL as every other method.
     */
    @POST("jd/getJDCreditUrl")
    Observable<DataInfo> getJdUrl();

    /**
     * Sends one accessToken form field, URL-encoded by Retrofit, and again returns untyped
     * DataInfo. A null token is dropped rather than sent, and the form body then carries no keys
     * at all.
     */
    @FormUrlEncoded
    @POST("jd/getJDCreditScore")
    Observable<DataInfo> getJDCreditScore(@Field("accessToken") String accessToken);

    /**
     * Another parameterless POST with an empty body and a raw DataInfo result. As declared, the
     * request carries nothing but the path, so any data the call needs would have to be added to
     * this signature.
     */
    @POST("jd/cancelJDCredit")
    Observable<DataInfo> cancelJDCredit();

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("feedback/add")
    Observable<DataInfo> setSubmitComments(@Field("feedbackUrl") String feedbackUrl,
                                           @Field("content") String content,
                                           @Field("mobile") String mobile);

    @POST("user/follow/attent")
    Observable<ProtoCommon.ProtoResponse> getFollow(@Body FollowData.AttentRequest request);

    /**
     * Takes FollowData.FansRequest. Request objects cannot be passed between the follow calls even
     * when they look alike, because each parameter is declared with its own message class and the
     * compiler enforces it.
     */
    @POST("user/follow/fans")
    Observable<ProtoCommon.ProtoResponse> getFansList(@Body FollowData.FansRequest request);

    /**
     * Sends FollowData.FollowUsersRequest to user/follow/followUsers. Only the body class and path
     * separate it from the fans call above, and both return the same ProtoResponse envelope.
     */
    @POST("user/follow/followUsers")
    Observable<ProtoCommon.ProtoResponse> getFollowUsers(@Body FollowData.FollowUsersRequest request);

    /**
     * Sends FollowData.BatchFollowRequest. Everything travels in the single body message, so the
     * call is one HTTP request, and its Observable emits at most one response rather than one per
     * item.
     */
    @POST("user/follow/batchFollow")
    Observable<ProtoCommon.ProtoResponse> getBatchFollow(@Body FollowData.BatchFollowRequest request);

    @POST("user/follow/atFriends")
    Observable<ProtoCommon.ProtoResponse> getAtFriends(@Body FollowData.AtFriendsRequest request);

    /**
     * Sends a ProtoCommon.PageRequest to the recommendation query. getHomeHot and getHomeattArt
     * take the same request type, so one built page request can be passed to any of the three.
     * Only the path differs, and each subscription posts the request again.
     */
    @POST("article/info/recommendQuery")
    Observable<ProtoCommon.ProtoResponse> getHomeRecommend(@Body ProtoCommon.PageRequest request);

    /**
     * Same shape as getHomeRecommend, but with the hot-query path. Page values come from the
     * PageRequest the caller passes, so another page is requested by passing a PageRequest with
     * different page values.
     */
    @POST("article/info/hotQuery")
    Observable<ProtoCommon.ProtoResponse> getHomeHot(@Body ProtoCommon.PageRequest request);

    /**
     * Third PageRequest-based home query, posting to article/info/attArtQuery. The method name's
     * casing is as declared, and callers refer to it exactly that way.
     */
    @POST("article/info/attArtQuery")
    Observable<ProtoCommon.ProtoResponse> getHomeattArt(@Body ProtoCommon.PageRequest request);

    /**
     * Sends ArticleDetailData.ArticleDetailRequest. The same outer class also supplies
     * OtherArtRequest for otherArt, but the two are distinct types and cannot be swapped.
     */
    @POST("article/info/articleDetail")
    Observable<ProtoCommon.ProtoResponse> getArticleDetail(@Body ArticleDetailData.ArticleDetailRequest request);

    /**
     * Lists with the shared PageRequest, whereas otherArt below needs its own OtherArtRequest
     * type. Besides the path, the request type is the only client-side difference between the two
     * calls.
     */
    @POST("article/info/myArt")
    Observable<ProtoCommon.ProtoResponse> myArt(@Body ProtoCommon.PageRequest request);

    /**
     * Sends ArticleDetailData.OtherArtRequest to article/info/otherArt and, like myArt, returns
     * the generic ProtoResponse.
     */
    @POST("article/info/otherArt")
    Observable<ProtoCommon.ProtoResponse> otherArt(@Body ArticleDetailData.OtherArtRequest request);

    /**
     * 发布图文
     */
    @POST("article/info/publishArticle")
    Observable<ProtoCommon.ProtoResponse> setSubmitGraphics(@Body ArticleData.ArticleRequest request);

    /**
     * 保存草稿
     */
    @POST("article/info/saveDraft")
    Observable<ProtoCommon.ProtoResponse> artDrafts(@Body ArticleData.ArticleRequest request);

    /**
     * Queries drafts with a PageRequest. Drafts are written by artDrafts, which takes the same
     * ArticleData.ArticleRequest type as setSubmitGraphics, so one request object can go to either
     * the save-draft path or the publish path.
     */
    @POST("article/info/queryDraft")
    Observable<ProtoCommon.ProtoResponse> getDarfts(@Body ProtoCommon.PageRequest request);

    /**
     * Sends ArticleData.DraftDetailRequest for a single draft. It comes from the same outer
     * message class as the publish, save and delete requests.
     */
    @POST("article/info/draftDetail")
    Observable<ProtoCommon.ProtoResponse> draftDetail(@Body ArticleData.DraftDetailRequest request);

    /**
     * Sends ArticleData.DelArtRequest to article/info/delArt. The Observable is cold, so building
     * the call deletes nothing until it is subscribed, and subscribing twice posts the request
     * twice.
     */
    @POST("article/info/delArt")
    Observable<ProtoCommon.ProtoResponse> delArt(@Body ArticleData.DelArtRequest request);

    /**
     * Sends CommentData.CommentListAllRequest. Nested replies go through getChildCommentList,
     * which has its own request type, so the top-level and child comment lists are always two
     * separate requests.
     */
    @POST("article/comment/commentListAll")
    Observable<ProtoCommon.ProtoResponse> getCommentListAll(@Body CommentData.CommentListAllRequest request);

    /**
     * Sends CommentData.ChildCommentListRequest to article/comment/childCommentList and returns
     * the same ProtoResponse envelope as the top-level list.
     */
    @POST("article/comment/childCommentList")
    Observable<ProtoCommon.ProtoResponse> getChildCommentList(@Body CommentData.ChildCommentListRequest request);

    /**
     * Posts a CommentData.PubCommentRequest. The method name and the path's last segment differ,
     * setComment versus pubComment, so a search by path and a search by method name use different
     * words.
     */
    @POST("article/comment/pubComment")
    Observable<ProtoCommon.ProtoResponse> setComment(@Body CommentData.PubCommentRequest request);

    /**
     * Sends LikeRequests.ClickRequest to article/like/click. Its outer class is named
     * LikeRequests, plural, unlike most outer classes used here, which end in Data.
     */
    @POST("article/like/click")
    Observable<ProtoCommon.ProtoResponse> getLikeClick(@Body LikeRequests.ClickRequest request);

    /**
     * First of four article/collect calls. getNewCollect and getUpd each take their own
     * CollectData request, myCollect uses the shared PageRequest, and otherCollect uses its own
     * OtherCollectRequest.
     */
    @POST("article/collect/newCollect")
    Observable<ProtoCommon.ProtoResponse> getNewCollect(@Body CollectData.NewCollectRequest request);

    /**
     * Sends CollectData.UpdRequest to article/collect/upd. Only the path and body class separate
     * it from getNewCollect, and both return ProtoResponse.
     */
    @POST("article/collect/upd")
    Observable<ProtoCommon.ProtoResponse> getUpd(@Body CollectData.UpdRequest request);

    /**
     * Lists with the shared PageRequest, the same type used by myArt and getDarfts, so paging is
     * built the same way for all three calls.
     */
    @POST("article/collect/myCollect")
    Observable<ProtoCommon.ProtoResponse> myCollect(@Body ProtoCommon.PageRequest request);

    /**
     * Sends CollectData.OtherCollectRequest. As with otherArt, the other-user variant takes a
     * dedicated request type, while the own-list variant uses PageRequest.
     */
    @POST("article/collect/otherCollect")
    Observable<ProtoCommon.ProtoResponse> otherCollect(@Body CollectData.OtherCollectRequest request);

    /**
     * Sends TopicData.TopicListRequest. The topic group mixes request types: getMoreTopicList
     * takes the shared PageRequest, while the info, hot and latest calls each take their own
     * TopicData message.
     */
    @POST("article/topic/topicList")
    Observable<ProtoCommon.ProtoResponse> getTopicList(@Body TopicData.TopicListRequest request);

    /**
     * Posts a ProtoCommon.PageRequest to article/topic/moreTopic, so it pages the same way as the
     * other PageRequest calls rather than through a TopicData message.
     */
    @POST("article/topic/moreTopic")
    Observable<ProtoCommon.ProtoResponse> getMoreTopicList(@Body ProtoCommon.PageRequest request);

    /**
     * Sends TopicData.TopicInfoRequest to article/topic/topicInfo. Callers use the method name
     * getTopicIn exactly as declared.
     */
    @POST("article/topic/topicInfo")
    Observable<ProtoCommon.ProtoResponse> getTopicIn(@Body TopicData.TopicInfoRequest request);

    /**
     * Sends TopicData.HotArtRequest. getLatestArt below has the same shape with LatestArtRequest,
     * so the two differ only in path and body class.
     */
    @POST("article/topic/hotArt")
    Observable<ProtoCommon.ProtoResponse> getHotArt(@Body TopicData.HotArtRequest request);

    /**
     * Sends TopicData.LatestArtRequest to article/topic/latestArt and returns ProtoResponse, like
     * the rest of the topic group.
     */
    @POST("article/topic/latestArt")
    Observable<ProtoCommon.ProtoResponse> getLatestArt(@Body TopicData.LatestArtRequest request);

    /**
     * Sends VoteData.PublishVoteRequest. Each of the three vote calls takes a separate VoteData
     * message, so publishing, reading and casting a vote are three independent requests with no
     * state shared here.
     */
    @POST("article/vote/publishVote")
    Observable<ProtoCommon.ProtoResponse> publishVote(@Body VoteData.PublishVoteRequest request);

    /**
     * Sends VoteData.VoteDetailRequest to article/vote/voteDetail and returns the generic
     * ProtoResponse envelope.
     */
    @POST("article/vote/voteDetail")
    Observable<ProtoCommon.ProtoResponse> voteDetail(@Body VoteData.VoteDetailRequest request);

    /**
     * Sends VoteData.VotingRequest. As a cold Observable, it posts once per subscription, so
     * resubscribing, for example through a retry operator, sends the vote again.
     */
    @POST("article/vote/voting")
    Observable<ProtoCommon.ProtoResponse> voting(@Body VoteData.VotingRequest request);

    /**
     * 首页搜索
     */
    @POST("system/search/main")
    Observable<ProtoCommon.ProtoResponse> getHomeSearch(@Body SearchData.SearchRequest request);

    /**
     * 首页标签
     */
    @POST("system/tag/getTags")
    Observable<ProtoCommon.ProtoResponse> getHomeTages();

    /**
     * 举报
     */
    @POST("system/report/save")
    Observable<ProtoCommon.ProtoResponse> reportSave(@Body ReportData.SaveRequest request);

    /**
     * 版本信息
     */
    @POST("system/version/getVersion")
    Observable<ProtoCommon.ProtoResponse> getVersion();

    /**
     * 消息首页
     */
    @POST("msg/info/main")
    Observable<ProtoCommon.ProtoResponse> mainMsg();

    /**
     * 消息列表
     */
    @POST("msg/info/detail")
    Observable<ProtoCommon.ProtoResponse> msgList(@Body MessageData.DetailRequest request);

    /**
     * 保存推送id
     */
    @POST("msg/push/savePushId")
    Observable<ProtoCommon.ProtoResponse> savePushId(@Body MessageData.SavePushIdRequest request);

    /**
     * Sends SmsData.SmsRequest to a path under system/partnerc/sms. partUpdPwd takes the same
     * request type, so one request class serves both paths, and which path is hit depends only on
     * the method called.
     */
    @POST("system/partnerc/sms/partLogin")
    Observable<ProtoCommon.ProtoResponse> partLogin(@Body SmsData.SmsRequest request);

    /**
     * Takes the same body type as partLogin, posted to system/partnerc/sms/partUpdPwd, and returns
     * ProtoResponse.
     */
    @POST("system/partnerc/sms/partUpdPwd")
    Observable<ProtoCommon.ProtoResponse> partUpdPwd(@Body SmsData.SmsRequest request);

    /**
     * Sends UserProto.PasswordRequest, the same type that passwordLogin posts to
     * user/nsp/passwordLogin, so one message class is shared by the user and partner password
     * paths.
     */
    @POST("user/partnerc/partPwdLogin")
    Observable<ProtoCommon.ProtoResponse> partPwdLogin(@Body UserProto.PasswordRequest request);

    /**
     * Sends PartnerData.SmsLoginRequest to user/partnerc/partSmsLogin. This is a different class
     * from the SmsData.SmsRequest sent by partLogin, so the two calls cannot share one request
     * object.
     */
    @POST("user/partnerc/partSmsLogin")
    Observable<ProtoCommon.ProtoResponse> partSmsLogin(@Body PartnerData.SmsLoginRequest request);

    /**
     * Sends PartnerData.UpdateRequest to user/partnerc/updPartApp and returns the generic
     * ProtoResponse, like the other partner calls in this group.
     */
    @POST("user/partnerc/updPartApp")
    Observable<ProtoCommon.ProtoResponse> updPartApp(@Body PartnerData.UpdateRequest request);

    /**
     * partnerInfo
     */
    @POST("user/partnerc/partnerInfo")
    Observable<ProtoCommon.ProtoResponse> partnerInfo();

    /**
     * partMainApp 合作商用户信息，车辆数，车辆管理的订单
     */
    @POST("user/partnerc/partMainApp")
    Observable<ProtoCommon.ProtoResponse> partMainApp();

    /**
     * partLogout
     */
    @POST("user/partnerc/partLogout")
    Observable<ProtoCommon.ProtoResponse> partLogout();

    /**
     * changePassword
     */
    @POST("user/partnerc/changePassword")
    Observable<ProtoCommon.ProtoResponse> changePassword(@Body PartnerData.ChangePasswordRequest request);

    /**
     * addUser
     *
     * @param request SaveRequest
     */
    @POST("user/partnerc/partneruser/save")
    Observable<ProtoCommon.ProtoResponse> addUser(@Body UserData.SaveRequest request);

    /**
     * delUser
     *
     * @param request DelRequest
     */
    @POST("user/partnerc/partneruser/del")
    Observable<ProtoCommon.ProtoResponse> delUser(@Body UserData.DelRequest request);

    /**
     * queryListUser
     *
     * @param request ListRequest
     */
    @POST("user/partnerc/partneruser/queryList")
    Observable<ProtoCommon.ProtoResponse> queryListUser(@Body UserData.ListRequest request);

    /**
     * 主页新建或编辑车辆保存
     *
     * @param carContactsName 车主名称
     * @param carContactsTel  联系电话
     * @param costPrice       成本价
     * @param rent            月租
     * @param plateNumber     车牌号
     * @param brand           品牌
     * @param model           型号
     * @param city            城区
     * @param cityId          车辆城区编号
     * @param years           年限
     * @param carLicense      行驶证图片路径
     * @param carPhoto        车辆图片路径
     */
    @FormUrlEncoded
    @POST("car/partnerc/app/save")
    Observable<DataInfo> save(@Field("carContactsName") String carContactsName,
                              @Field("carContactsTel") String carContactsTel,
                              @Field("costPrice") String costPrice,
                              @Field("rent") String rent,
                              @Field("plateNumber") String plateNumber,
                              @Field("brand") String brand,
                              @Field("model") String model,
                              @Field("city") String city,
                              @Field("cityId") int cityId,
                              @Field("years") String years,
                              @Field("carLicense") String carLicense,
                              @Field("carPhoto") String carPhoto);

    /**
     * 编辑保存并发布车辆
     *
     * @param carId
     * @param carContactsName 车主名称
     * @param carContactsTel  联系电话
     * @param costPrice       成本价
     * @param rent            月租
     * @param plateNumber     车牌号
     * @param brand           品牌
     * @param model           型号
     * @param city            城区
     * @param cityId          车辆城区编号
     * @param years           年限
     * @param carLicense      行驶证图片路径
     * @param carPhoto        车辆图片路径
     * @param color           颜色
     * @param dailyAverageRow 日均里程
     * @param engineType      发动机型号
     * @param oilNumber       油号
     * @param oilVolume       排量
     * @param output          最大功率
     * @param gearbox         变速箱
     * @param seatNum         座位数
     * @param isRoadster      是否为敞篷车
     */
    @FormUrlEncoded
    @POST("car/partnerc/app/saveAndCommit")
    Observable<DataInfo> saveAndCommit(@Field("id") String carId,
                                       @Field("carContactsName") String carContactsName,
                                       @Field("carContactsTel") String carContactsTel,
                                       @Field("costPrice") String costPrice,
                                       @Field("rent") String rent,
                                       @Field("plateNumber") String plateNumber,
                                       @Field("brand") String brand,
                                       @Field("model") String model,
                                       @Field("city") String city,
                                       @Field("cityId") int cityId,
                                       @Field("years") String years,
                                       @Field("carLicense") String carLicense,
                                       @Field("carPhoto") String carPhoto,
                                       @Field("color") String color,
                                       @Field("dailyAverageRow") String dailyAverageRow,
                                       @Field("engineType") String engineType,
                                       @Field("oilNumber") String oilNumber,
                                       @Field("oilVolume") String oilVolume,
                                       @Field("output") String output,
                                       @Field("gearbox") String gearbox,
                                       @Field("seatNum") Integer seatNum,
                                       @Field("isRoadster") Integer isRoadster);

    /**
     * Overloads the two-argument searchCarById, and the argument list decides both the path and
     * the result type. For example, searchCarById("42") posts id=42 to
     * car/partnerc/app/searchCarById and decodes a CarDetailsModel. searchCarById("42", 3) posts
     * id=42&cityId=3 to car/old/car/searchCarById and decodes a CarInfo. Dropping or adding the
     * cityId argument therefore switches endpoints silently.
     */
    @FormUrlEncoded
    @POST("car/partnerc/app/searchCarById")
    Observable<DataInfo<CarDetailsModel>> searchCarById(@Field("id") String id);

    /**
     * carList
     *
     * @param myCarType 车辆类型
     * @param searchTxt 搜索文字
     * @param city      城区
     * @param model     型号
     * @param minMoney  最小车价
     * @param maxMoney  最大车价
     * @param plateArea 车牌区域
     * @param stock     库存
     */
    @FormUrlEncoded
    @POST("car/partnerc/app/myCarList")
    Observable<DataInfo<ListInfo<CarListModel>>> myCarList(@Field("myCarType") String myCarType,
                                                           @Field("searchTxt") String searchTxt,
                                                           @Field("city") String city,
                                                           @Field("model") String model,
                                                           @Field("minMoney") String minMoney,
                                                           @Field("maxMoney") String maxMoney,
                                                           @Field("plateArea") String plateArea,
                                                           @Field("stock") String stock,
                                                           @Field("pageInfo.pageSize") int PageSize,
                                                           @Field("pageInfo.pageNum") int PageNum);

    /**
     * carList
     *
     * @param searchTxt 搜索文字
     * @param brand     品牌
     * @param model     型号
     * @param minMoney  最小车价
     * @param maxMoney  最大车价
     * @param plateArea 车牌区域
     * @param stock     库存
     */
    @FormUrlEncoded
    @POST("car/partnerc/app/carList")
    Observable<DataInfo<ListInfo<CarListModel>>> getCarList(@Field("searchTxt") String searchTxt,
                                                            @Field("brand") String brand,
                                                            @Field("model") String model,
                                                            @Field("minMoney") int minMoney,
                                                            @Field("maxMoney") int maxMoney,
                                                            @Field("plateArea") String plateArea,
                                                            @Field("stock") String stock,
                                                            @Field("pageInfo.pageSize") int PageSize,
                                                            @Field("pageInfo.pageNum") int PageNum);

    /**
     * 库存加减
     *
     * @param carId
     * @param stock
     */
    @FormUrlEncoded
    @POST("car/partnerc/transStock")
    Observable<DataInfo> transStock(@Field("carId") String carId, @Field("stock") String stock);

    /**
     * 上传文件
     */
    @Multipart
    @POST("system/upload/uploadFile")
    Observable<ProtoCommon.ProtoResponse> uploadFile(@Part MultipartBody.Part file);

    /**
     * 我的订单详情
     *
     * @param orderId 订单id
     */
    @FormUrlEncoded
    @POST("order/partnerc/app/detail")
    Observable<DataInfo<OrderDetailsModel>> orderDetail(@Field("orderId") String orderId);

}
