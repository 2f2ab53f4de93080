/*
 * Declares the equipment endpoints: the index, the direct and on-site retire flows, cancelling a
 * retire, buying and paying. Each retire flow loads its list with a GET and submits with a POST on
 * the same path, either /api/v1/equipment/retire or /api/v1/equipment/retire_onsite. All calls
 * send the access-user-token header and return an RxJava2 Observable of the parsed bean.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.BuyEquipmentAfterBean;
import com.seldavia.nanniwan.modle.bean.BuyEquipmentBean;
import com.seldavia.nanniwan.modle.bean.EquipmentIndexBean;
import com.seldavia.nanniwan.modle.bean.PayedBean;
import com.seldavia.nanniwan.modle.bean.RetireDoorBean;
import com.seldavia.nanniwan.modle.bean.RetireEquipmentBean;
import com.seldavia.nanniwan.modle.bean.ReturnEquipmentBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * rent_id is an int in the retire calls but a String in cancleRetire; both reach the server as
 * text, so 7 and "7" send the same value. payEquipment and payRent share the PayedBean reply, and
 * payRent sends only pay_code. With RxJava2CallAdapterFactory, a non-2xx status ends the
 * Observable with an HttpException instead of emitting a bean.
 */
public interface EquipmentService {
    /**
     * 获取设备首页信息
     */
    @GET("/api/v1/equipment")
    Observable<EquipmentIndexBean> getEquipmentIndex(@Header("access-user-token") String accessToken);

    /**
     * 取消退租
     */
    @FormUrlEncoded
    @POST("/api/v1/equipment/cancel_retire")
    Observable<BaseMessageBean> cancleRetire(@Field("rent_id") String rent_id, @Header("access-user-token") String accessToken);

    /**
     * 获取直接退租的设备列表
     */
    @GET("/api/v1/equipment/retire")
    Observable<ReturnEquipmentBean> getReturnEquipment(@Query("rent_id") int rent_id, @Header("access-user-token") String accessToken);

    /**
     * 获取可上门退租的设备列表
     */
    @GET("/api/v1/equipment/retire_onsite")
    Observable<RetireDoorBean> getRetireDoor(@Query("rent_id") int rent_id, @Header("access-user-token") String accessToken);

    /**
     * 提交直接退租
     */
    @FormUrlEncoded
    @POST("/api/v1/equipment/retire")
    Observable<RetireEquipmentBean> getRetiireEquipment(@Field("rent_id") int rent_id, @Field("mobile") String mobile, @Field("name") String name, @Header("access-user-token") String accessToken);

    /**
     * 提交上门回收
     */
    @FormUrlEncoded
    @POST("/api/v1/equipment/retire_onsite")
    Observable<BaseMessageBean> submitRetireDoor(@Field("mobile") String mobile, @Field("address") String address, @Field("back_rent_id") int back_rent_id, @Header("access-user-token") String accessToken);

    /**
     * 提交购买请求
     */
    @FormUrlEncoded
    @POST("/api/v1/equipment/buy_it")
    Observable<BuyEquipmentAfterBean> submitBuyEquipment(@Field("equipment_id") int equipment_id, @Header("access-user-token") String accessToken);

    /**
     * 购买列表
     */
    @GET("/api/v1/equipment/buy_list")
    Observable<BuyEquipmentBean> getBuyEquipment(@Header("access-user-token") String accessToken);

    /**
     * 购买支付
     */
    @FormUrlEncoded
    @POST("/api/v1/equipment/but_it_payment")
    Observable<PayedBean> payEquipment(@Field("pay_code") String pay_code, @Field("pay_no") String pay_no, @Header("access-user-token") String accessToken);

    /**
     * 租赁支付
     */
    @FormUrlEncoded
    @POST("/api/v1/equipment/pay_rent")
    Observable<PayedBean> payRent(@Field("pay_code") String pay_code, @Header("access-user-token") String accessToken);
}
