/*
 * Declares the backend endpoints for Retrofit, each path relative to HOST and each result an
 * RxJava Observable of HttpResponse typed by the payload. Methods marked FormUrlEncoded send their
 * @Field arguments as a form body, and the rest send @Query arguments in the URL. No method takes
 * a token, so authorization rests on the header that CommonParamsInterceptor adds.
 */
package com.mp.subeiwoker.http;

import com.mp.subeiwoker.entity.AlipayInfo;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Bannar;
import com.mp.subeiwoker.entity.Classify;
import com.mp.subeiwoker.entity.Collage;
import com.mp.subeiwoker.entity.Course;
import com.mp.subeiwoker.entity.DataCenter;
import com.mp.subeiwoker.entity.Good;
import com.mp.subeiwoker.entity.GoodsListRes;
import com.mp.subeiwoker.entity.HomeCount;
import com.mp.subeiwoker.entity.MallOrderListRes;
import com.mp.subeiwoker.entity.MsgRes;
import com.mp.subeiwoker.entity.Notice;
import com.mp.subeiwoker.entity.OfferPriceRes;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.entity.OrderCount;
import com.mp.subeiwoker.entity.OrderListRes;
import com.mp.subeiwoker.entity.Receiver;
import com.mp.subeiwoker.entity.Rule;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WXPayParment;
import com.mp.subeiwoker.entity.WalletRecordRes;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpApis {

    /**
     * HOST ends with a slash and every path below omits a leading one, so paths resolve beneath
     * HOST's own path instead of replacing it. HandleErrorInterceptor builds full URLs as HOST
     * plus path, so a change on either side must keep both in step.
     */
    String HOST = "https://www.service.example/svc/";

    /**
     * Registers with a phone number, password and SMS code and returns the new User. Its URL is on
     * HandleErrorInterceptor's pass-through list, so a code-500 reply is not rewritten.
     */
    @FormUrlEncoded
    @POST("api/worker/reg")
    Observable<HttpResponse<User>> registe(@Field("tel") String phoneNum, @Field("password") String pwd, @Field("code") String smsCode);

    /**
     * Requests an SMS code. The phone field is named mobile here, while the other phone endpoints
     * use tel.
     */
    @FormUrlEncoded
    @POST("api/sms/send")
    Observable<HttpResponse<Boolean>> getCode(@Field("mobile") String phoneNum);

    /**
     * Not on HandleErrorInterceptor's pass-through list, so a code-500 reply whose data is an
     * empty object has data turned into the string 1.
     */
    @FormUrlEncoded
    @POST("api/worker/reset_pwd")
    Observable<HttpResponse<String>> resetPwd(@Field("tel") String phoneNum, @Field("password") String pwd, @Field("code") String code);

    /**
     * Both login calls are on HandleErrorInterceptor's pass-through list, so their code-500
     * replies keep data as sent.
     */
    @FormUrlEncoded
    @POST("api/worker/code_login")
    Observable<HttpResponse<User>> loginWithSms(@Field("tel") String phoneNum, @Field("code") String code);

    /**
     * The password travels as a plain form field next to tel.
     */
    @FormUrlEncoded
    @POST("api/worker/phone_login")
    Observable<HttpResponse<User>> loginWithPwd(@Field("tel") String phoneNum, @Field("password") String pwd);

    /**
     * Sends no arguments of its own, so the request carries only what interceptors add, such as
     * the Authorization header.
     */
    @GET("api/worker/user/info")
    Observable<HttpResponse<User>> getUserInfo();

    @GET("api/worker/store/goods")
    Observable<HttpResponse<GoodsListRes>> getMallGoods(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("name") String keyword);


    /**
     * status is a primitive int, so it is always sent and cannot be left out the way a null String
     * can.
     */
    @GET("api/worker/mall/orderList")
    Observable<HttpResponse<MallOrderListRes>> getMallOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("status") int status);


    @GET("api/worker/store/goodsDetail")
    Observable<HttpResponse<Good>> getGoodsDetail(@Query("id") int id);

    /**
     * On HandleErrorInterceptor's pass-through list, so its code-500 replies are not rewritten.
     */
    @GET("api/worker/order/shouye")
    Observable<HttpResponse<HomeCount>> getHomeCount();

    @GET("api/worker/order/index")
    Observable<HttpResponse<OrderCount>> getOrderCount();

    /**
     * Sorting is sent as the strings orderByColumn and isAsc, and either may be null to leave it
     * out of the URL.
     */
    @GET("api/worker/order/orders")
    Observable<HttpResponse<OrderListRes>> getOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("orderByColumn") String order, @Query("isAsc") String isAsc);


    @GET("api/worker/platformRules")
    Observable<HttpResponse<List<Rule>>> getRules();


    /**
     * Shares the Rule element type with getRules. classify is a String, so null omits it, while
     * the int type is always sent.
     */
    @GET("api/problems")
    Observable<HttpResponse<List<Rule>>> getHelps(@Query("type") int type, @Query("classify") String classify);

    /**
     * The pay password goes as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/worker/wallet/bondWithdrawApply")
    Observable<HttpResponse<HttpResponse.BaseRes>> bondBackSubmit(@Field("payType") String payType, @Field("payPassword") String payPwd);

    /**
     * money is sent as the caller's string, unparsed. This URL is on the pass-through list, so a
     * code-500 reply is not rewritten.
     */
    @FormUrlEncoded
    @POST("api/worker/wallet/withdrawApply")
    Observable<HttpResponse<HttpResponse.BaseRes>> takeCashSubmit(@Field("payType") String payType, @Field("money") String money, @Field("payPassword") String payPwd);

    /**
     * type and status are Strings here, unlike the int filters elsewhere, so passing null drops
     * either filter.
     */
    @GET("api/worker/order/my_orders")
    Observable<HttpResponse<OrderListRes>> getMyOrderList(@Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("keywords") String keywords,
                                                          @Query("type") String type,
                                                          @Query("status") String status,
                                                          @Query("orderByColumn") String orderByColumn,
                                                          @Query("isAsc") String isAsc);

    @GET("api/worker/order/quotes")
    Observable<HttpResponse<OfferPriceRes>> getMyOfferList(@Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("status") int status);

    /**
     * Sends no fields, so the request carries nothing to name the account except what interceptors
     * add.
     */
    @POST("api/worker/del")
    Observable<HttpResponse<HttpResponse.BaseRes>> logOff();

    /**
     * The order id is a String here, while goods and notices use int ids.
     */
    @GET("api/worker/order/orderDetail")
    Observable<HttpResponse<Order>> getOrderDetail(@Query("id") String id);

    /**
     * Decodes a bare list of Notice rather than a paged result object like the one getMallGoods
     * decodes.
     */
    @GET("api/notice/list")
    Observable<HttpResponse<List<Notice>>> getNoticeList(@Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize);

    /**
     * Takes one id but is declared to decode a list of Notice, the same shape as getNoticeList.
     */
    @GET("api/notice/info")
    Observable<HttpResponse<List<Notice>>> getNoticeInfo(@Query("id") int id);


    @GET("api/worker/banner")
    Observable<HttpResponse<List<Bannar>>> getBannar();


    @GET("api/worker/school_info")
    Observable<HttpResponse<Course>> getCourseInfo(@Query("id") String id);

    /**
     * getCourseData and getCollageData hit the same path with the same parameters and differ only
     * in the element type decoded. The caller must pick the one that matches the reply for that
     * type and category.
     */
    @GET("api/worker/school")
    Observable<HttpResponse<List<Course>>> getCourseData(@Query("type") String type, @Query("category") String category);


    @GET("api/worker/school")
    Observable<HttpResponse<List<Collage>>> getCollageData(@Query("type") String type, @Query("category") String category);

    @GET("api/worker_category")
    Observable<HttpResponse<List<Classify>>> getServiceClassify();

    /**
     * Both ints are always sent, since primitives cannot be null.
     */
    @GET("api/area")
    Observable<HttpResponse<List<Area>>> getArea(@Query("areaPid") int areaPid, @Query("level") int level);

    /**
     * payAliDeposite and payWXDeposite post to the same endpoint, and tradetype chooses the
     * payment. The declared result, AlipayInfo or WXPayParment, must match what the server returns
     * for that tradetype.
     */
    @FormUrlEncoded
    @POST("api/worker/user/bzj_pay")
    Observable<HttpResponse<AlipayInfo>> payAliDeposite(@Field("tradetype") String payTp, @Field("bond") String bond);


    /**
     * Same endpoint and fields as payAliDeposite; only the declared result type differs.
     */
    @FormUrlEncoded
    @POST("api/worker/user/bzj_pay")
    Observable<HttpResponse<WXPayParment>> payWXDeposite(@Field("tradetype") String tradetype, @Field("bond") String bond);

    @FormUrlEncoded
    @POST("api/worker/user/authcode")
    Observable<HttpResponse<String>> getAliAuthCode(@Field("type") int type);

    @FormUrlEncoded
    @POST("api/worker/binding_wx")
    Observable<HttpResponse<String>> bindWx(@Field("openid") String openId, @Field("wxnickname") String nickName, @Field("wxAvatar") String imageUrl, @Field("code") String code);

    /**
     * Returns a User, unlike the other bind, unbind and auth calls here, which return a plain
     * string.
     */
    @FormUrlEncoded
    @POST("api/worker/user/authToken")
    Observable<HttpResponse<User>> doAliAuth(@Field("code") String code, @Field("type") int type, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("api/worker/unbundling")
    Observable<HttpResponse<String>> doUnbind(@Field("type") int type, @Field("code") String code);


    /**
     * The path lacks the worker segment most others share, and HandleErrorInterceptor lists it
     * with that same path, so its code-500 replies are not rewritten. addPriceJson is sent as one
     * JSON string inside a form field.
     */
    @FormUrlEncoded
    @POST("api/order/complete")
    Observable<HttpResponse<HttpResponse.BaseRes>> doCheck(@Field("id") String orderId, @Field("images") String reportImage, @Field("code") String checkCode, @Field("content") String content, @Field("json") String addPriceJson);

    /**
     * 需求补充
     */
    @FormUrlEncoded
    @POST("api/worker/order/supply_needs")
    Observable<HttpResponse<String>> doOfferSupply(@Field("id") String orderId, @Field("supplementMsg") String offerSupply, @Field("supplementImg") String reportImg, @Field("supplementAmount") String offerPrice);

    /**
     * 进行中（服务中）
     */
    @FormUrlEncoded
    @POST("api/worker/order/fuwuzhong")
    Observable<HttpResponse<String>> doOnService(@Field("id") String orderId);

    /**
     * 服务延期
     */
    @FormUrlEncoded
    @POST("api/worker/order/postpone")
    Observable<HttpResponse<String>> serviceDelay(@Field("id") String orderId, @Field("postponeMsg") String postponeMsg);

    /**
     * 提交异常
     */
    @FormUrlEncoded
    @POST("api/worker/order/abnormal")
    Observable<HttpResponse<String>> doAbnomal(@Field("id") String orderId, @Field("abnormalMsg") String errorMsg);

    /**
     * 预约时间
     */
    @FormUrlEncoded
    @POST("api/worker/order/yuyue")
    Observable<HttpResponse<String>> doOrderTime(@Field("id") String orderId, @Field("workerRemark") String remark, @Field("smTime") String dateTime, @Field("abnormal") int abnormal, @Field("abnormalMsg") String abnomalMsg);

    /**
     * 提交报价
     */
    @FormUrlEncoded
    @POST("api/worker/order/baojia")
    Observable<HttpResponse<String>> doOfferPrice(@Field("id") String orderId, @Field("price") String offerPrice, @Field("remark") String offerRemark);

    /**
     * 申请空转
     */
    @FormUrlEncoded
    @POST("api/worker/order/supply_emptyRun")
    Observable<HttpResponse<String>> doApplyEmptyGo(@Field("id") String orderId, @Field("emptyRunMsg") String applyReason);

    /**
     * 拒单
     */
    @FormUrlEncoded
    @POST("api/worker/order/judan")
    Observable<HttpResponse<String>> doReject(@Field("id") String orderId);

    /**
     * 抢单
     */
    @FormUrlEncoded
    @POST("api/worker/order/qiangdan")
    Observable<HttpResponse<String>> doQiangDan(@Field("id") String orderId);

    /**
     * 统计数据
     */
    @POST("api/worker/user/shujutongji")
    Observable<HttpResponse<DataCenter>> getDataCenterInfo();

    /**
     * 修改技能证书
     */
    @FormUrlEncoded
    @POST("api/worker/user/update_certificate")
    Observable<HttpResponse<String>> doSkillAuth(@Field("name") String skillName, @Field("images") String certificate, @Field("type") int type);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("api/worker/user/certification")
    Observable<HttpResponse<String>> doRealAuth(@Field("cardFront") String frontId, @Field("cardBack") String backId, @Field("cardHold") String hand);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("api/message/list")
    Observable<HttpResponse<MsgRes>> getMsgList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize,@Field("type") int type);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("api/message/remove")
    Observable<HttpResponse<String>> delMsg(@Field("id") String msgId);

    /**
     * 获取核验码
     */
    @FormUrlEncoded
    @POST("api/worker/order/dys")
    Observable<HttpResponse<String>> getFinishCode(@Field("id") String orderId);

    /**
     * 重置支付密码
     */
    @FormUrlEncoded
    @POST("api/worker/resetPayPassword")
    Observable<HttpResponse<String>> modifyPayPwd(@Field("payPassword") String newPayPwd, @Field("code") String code);

    /**
     * 修改提醒设置
     */
    @FormUrlEncoded
    @POST("api/worker/user/update_push")
    Observable<HttpResponse<String>> updateSetting(@Field("orderPush") int orderPush, @Field("jiedan") int receiveOrder);

    /**
     * 取消商品订单
     */
    @POST("api/worker/mall/cancleOrder")
    Observable<HttpResponse<MallOrderListRes>> doCancelMallOrder(@Query("openid") String openId, @Query("id") String orderId);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("api/worker/user/feedback")
    Observable<HttpResponse<String>> feedBack(@Field("content") String feedBackInfo);

    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST("api/worker/user/address/edit")
    Observable<HttpResponse<String>> editAddr(@Field("id") int id, @Field("name") String receiver, @Field("mobile") String phoneNum,
                                              @Field("province") String province, @Field("city") String city, @Field("area") String town, @Field("detailAddress") String addressDetail);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("api/worker/user/address/del")
    Observable<HttpResponse<HttpResponse.BaseRes>> delAddr(@Field("id") int id);

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST("api/worker/user/address/lists")
    Observable<HttpResponse<List<Receiver>>> getAddressList(@Field("def") String def);

    /**
     * Takes the same fields as editAddr but no id, and it decodes BaseRes where editAddr decodes a
     * String.
     */
    @FormUrlEncoded
    @POST("api/worker/user/address/add")
    Observable<HttpResponse<HttpResponse.BaseRes>> addAddr(@Field("name") String receiver, @Field("mobile") String phoneNum,
                                                            @Field("province") String province, @Field("city") String city, @Field("area") String town, @Field("detailAddress") String addressDetail);

    /**
     * 获取隐私协议
     */
    @GET("api/agreement/info")
    Observable<HttpResponse<Course>> getPrivateText(@Query("type") int type);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("api/worker/mall/submit")
    Observable<HttpResponse<HttpResponse.GoodsBuyRes>> submitOrder(@Field("note") String note,@Field("addressId") int addressId,@Field("goodsId") int goodsId,@Field("num") int num);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("api/worker/user/update_info")
    Observable<HttpResponse<String>> complateUserInfo(@Field("emTel") String emTel, @Field("provinceId") String provinceId, @Field("cityId") String cityId, @Field("countryId") String countryId, @Field("address") String address, @Field("lat") String lat, @Field("lng") String lng);

    /**
     * 修改服务区域
     */
    @FormUrlEncoded
    @POST("api/worker/user/update_serviceTown")
    Observable<HttpResponse<String>> updateServiceArea(@Field("andCou") String andCou,@Field("serviceTownId_3") String townIds_3,@Field("serviceTownId_2") String townIds_2,@Field("serviceTownId_1") String townIds_1);

    /**
     * 修改服务类目
     */
    @FormUrlEncoded
    @POST("api/worker/user/update_category")
    Observable<HttpResponse<String>> updateServiceClassify(@Field("categorySecondId_1") String classifyId_1, @Field("categorySecondId_2") String classifyId_2);

    /**
     * 修改头像
     */
    @FormUrlEncoded
    @POST("api/worker/user/update")
    Observable<HttpResponse<String>> updateUserHeadImage(@Field("headurl") String url);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("api/worker/user/update")
    Observable<HttpResponse<String>> updateUserNickName(@Field("name") String newName);

    /**
     * 钱包明细
     */
    @GET("api/worker/wallet/record")
    Observable<HttpResponse<WalletRecordRes>> getWalletRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") String type);
}
