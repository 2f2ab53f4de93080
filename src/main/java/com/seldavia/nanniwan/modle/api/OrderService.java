/*
 * Declares the order lifecycle endpoints: confirming cart items, submitting and paying an order,
 * cancelling it, booking an onsite visit, tracking delivery, after-sales returns and comments.
 * Several actions have a matching GET that reads their outcome for the same order_id:
 * makeSureOrder and sureOrderResult, cancleOrder and cancleOrderResult, payOrder and payResult.
 * Every method returns an RxJava 2 Observable, so each subscription sends its own request.
 * cancleSaleAfter sends its id as a String, while getSaleAfterDetailResult and returnGoods send id
 * as an int.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.CancleOrderResulte;
import com.seldavia.nanniwan.modle.bean.DoorBean;
import com.seldavia.nanniwan.modle.bean.LogisticsBean;
import com.seldavia.nanniwan.modle.bean.OrderListsBean;
import com.seldavia.nanniwan.modle.bean.OrderSureBean;
import com.seldavia.nanniwan.modle.bean.PayOrderBean;
import com.seldavia.nanniwan.modle.bean.PayResultBean;
import com.seldavia.nanniwan.modle.bean.PayedBean;
import com.seldavia.nanniwan.modle.bean.SaleAfter3Bean;
import com.seldavia.nanniwan.modle.bean.SaleAfterBean;
import com.seldavia.nanniwan.modle.bean.SaleAfterDetailBean;
import com.seldavia.nanniwan.modle.bean.SaleAfterOrderBean;
import com.seldavia.nanniwan.modle.bean.SaleAfterResult;
import com.seldavia.nanniwan.modle.bean.SubmitOrderBean;
import com.seldavia.nanniwan.modle.bean.SureOrderBean;
import com.seldavia.nanniwan.modle.bean.SureOrderResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All calls send the login token in the access-user-token header. The server sees the form and
 * query keys, not the Java parameter names.
 * The two submitReturnGoods methods are overloads, and a call binds to one by
 * its argument types. The one taking goods_id, order_id, order_goods_id, return_num, describe and
 * is_receive posts to submit_return. The one taking id and the shipping strings posts to
 * submit_return_ship. Changing a parameter type can therefore move a call to the other endpoint.
 * Int fields and queries are always sent, so 0 goes out as "0" rather than being omitted. Null
 * String fields are left out. submitComment takes a raw RequestBody, so its content type is
 * whatever that body carries. The onsite path serves both getDoor (GET) and submitDoor (POST).
 */
public interface OrderService {
    //    商品订单确认
    @FormUrlEncoded
    @POST("/api/v1/cart/cart2")
    Observable<OrderSureBean> getSorderDetail(@Field("action") String action,
                                              @Field("goods_id") int goods_id,
                                              @Field("goods_num") int goods_num,
                                              @Field("item_id") int item_id,
                                              @Header("access-user-token") String user_token);

    //    提交订单
    @FormUrlEncoded
    @POST("/api/v1/cart/cart3")
    Observable<SubmitOrderBean> submitOrder(@Field("act") String act,
                                            @Field("action") String action,
                                            @Field("address_id") int address_id,
                                            @Field("goods_id") int goods_id,
                                            @Field("goods_num") int goods_num,
                                            @Field("item_id") int item_id,
                                            @Header("access-user-token") String user_token);

    //   提交订单后，确定订单
    @FormUrlEncoded
    @POST("/api/v1/order/order_confirm")
    Observable<SureOrderBean> makeSureOrder(@Field("order_id") int order_id,
                                            @Header("access-user-token") String user_token);

    //查看确认订单结果
    @GET("/api/v1/order/confirm_res")
    Observable<SureOrderResult> sureOrderResult(@Query("order_id") int order_id,
                                                @Header("access-user-token") String user_token);

    //去支付订单结果
    @GET("/api/v1/order/pay_result")
    Observable<PayResultBean> payResult(@Query("order_id") int order_id,
                                        @Header("access-user-token") String user_token);

    //取消订单
    @FormUrlEncoded
    @POST("/api/v1/order/cancel")
    Observable<BaseMessageBean> cancleOrder(@Field("order_id") int order_id,
                                            @Header("access-user-token") String user_token);

    //取消订单后的结果
    @GET("/api/v1/order/cancel_res")
    Observable<CancleOrderResulte> cancleOrderResult(@Query("order_id") int order_id,
                                                     @Header("access-user-token") String user_token);

    //去支付
    @FormUrlEncoded
    @POST("/api/v1/payment/get_code")
    Observable<PayedBean> payOrder(@Field("pay_code") String pay_code,
                                   @Field("order_id") int order_id,
                                   @Header("access-user-token") String user_token);


    //    订单列表
    @GET("/api/v1/order/order_list")
    Observable<OrderListsBean> getOrderList(@Query("type") String type,
                                            @Query("p") int p,
                                            @Header("access-user-token") String user_token);

    //    预约门店
    @GET("/api/v1/order/onsite")
    Observable<DoorBean> getDoor(@Query("order_id") int order_id,
                                 @Header("access-user-token") String user_token);

    //    预约提交
    @FormUrlEncoded
    @POST("/api/v1/order/onsite")
    Observable<BaseMessageBean> submitDoor(@Field("order_id") int order_id,
                                           @Field("appoint_time") String appoint_time,
                                           @Field("address") String address,
                                           @Field("mobile") String mobile,
                                           @Header("access-user-token") String user_token);

    //    重新去支付-->选择方式
    @FormUrlEncoded
    @POST("/api/v1/cart/cart4")
    Observable<PayOrderBean> getPayinfo(@Field("order_id") int order_id,
                                        @Header("access-user-token") String user_token);

    /**
     * Delivery tracking for one order. order_id is an int query, so it always appears in the URL,
     * e.g. ?order_id=15.
     */
    @GET("/api/v1/order/check_order_express")
    Observable<LogisticsBean> getLogistics(@Query("order_id") int order_id,
                                           @Header("access-user-token") String user_token);

    //售后申请
    @GET("/api/v1/order/return_goods")
    Observable<SaleAfterBean> saleAfter(@Query("order_goods_id") int order_goods_id,
                                        @Header("access-user-token") String user_token);

    //提交退货
    @FormUrlEncoded
    @POST("/api/v1/order/submit_return")
    Observable<SaleAfterResult> submitReturnGoods(@Field("goods_id") int goods_id,
                                                  @Field("order_id") int order_id,
                                                  @Field("order_goods_id") int order_goods_id,
                                                  @Field("return_num") int return_num,
                                                  @Field("describe") String describe,
                                                  @Field("is_receive") int is_receive,
                                                  @Header("access-user-token") String user_token);

    //售后详情
    @GET("/api/v1/order/return_info")
    Observable<SaleAfterDetailBean> getSaleAfterDetailResult(@Query("id") int id,
                                                             @Header("access-user-token") String user_token);

    //取消售后申请
    @FormUrlEncoded
    @POST("/api/v1/order/cancel_return")
    Observable<BaseMessageBean> cancleSaleAfter(@Field("id") String id,
                                                @Header("access-user-token") String user_token);

    //快递名称，存单号
    @FormUrlEncoded
    @POST("/api/v1/order/submit_return_ship")
    Observable<BaseMessageBean> submitReturnGoods(@Field("id") int id,
                                                  @Field("shipping_name") String shipping_name,
                                                  @Field("shipping_no") String shipping_no,
                                                  @Field("shipping_mobile") String shipping_mobile,
                                                  @Header("access-user-token") String user_token);

    //获取售后列表
    @GET("/api/v1/order/return_list")
    Observable<SaleAfterOrderBean> getSaleAfterList(@Query("p") int p,
                                                    @Header("access-user-token") String user_token);

    //去退货
    @GET("/api/v1/order/return_ship")
    Observable<SaleAfter3Bean> returnGoods(@Query("id") int id,
                                           @Header("access-user-token") String user_token);

    //提交评论
    @POST("/api/v1/order/comment")
    Observable<BaseMessageBean> submitComment(@Body RequestBody body,
                                              @Header("access-user-token") String user_token);


}
