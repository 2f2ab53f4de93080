/*
 * Declares the Retrofit endpoints for the signed-in user's own area: profile and base info, the
 * account log, avatar upload, the address book, region id lookup, the collection list and
 * recharge. Every method takes the login token as the access-user-token header and returns an
 * RxJava 2 Observable, so no request goes out until subscription, and each new subscription sends
 * it again. Each path starts with "/", so Retrofit resolves it from the host root of the base URL
 * and drops any path the base URL carries. getProvinceId returns region ids for names, and the
 * address add and edit calls take those regions as int fields.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.AcountBean;
import com.seldavia.nanniwan.modle.bean.AddAddressBean;
import com.seldavia.nanniwan.modle.bean.AddressListBean;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.ChangeIconBean;
import com.seldavia.nanniwan.modle.bean.EditAddressBean;
import com.seldavia.nanniwan.modle.bean.EditBean;
import com.seldavia.nanniwan.modle.bean.GetProvinceIdBean;
import com.seldavia.nanniwan.modle.bean.MineBean;
import com.seldavia.nanniwan.modle.bean.MyCollectionBean;
import com.seldavia.nanniwan.modle.bean.PayedBean;
import com.seldavia.nanniwan.modle.bean.ReChargeBean;
import com.seldavia.nanniwan.modle.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations, so a method's HTTP verb, path and
 * parameter annotations are the whole request definition.
 */
public interface MineService {
    /**
     * Plain GET with no query. A null token leaves the header out instead of sending an empty one.
     */
    @GET("/api/v1/user/index")
    Observable<MineBean> mineInfo(@Header("access-user-token") String user_token);

    /**
     * p is an int, so it is always sent: p = 2 produces ?p=2 on the account_log URL.
     */
    @GET("/api/v1/user/account_log")
    Observable<AcountBean> getAcuntList(@Query("p") int p, @Header("access-user-token") String user_token);

    @Multipart
    @POST("/api/v1/user/change_head_pic")
    Observable<ChangeIconBean> changeIcon(@Part MultipartBody.Part file, @Header("access-user-token") String user_token);

    /**
     * A form body on PUT. sex is an int, so it is always written, e.g. 1 becomes sex=1. A null
     * nickname, email or birthday is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @PUT("/api/v1/user/change_baseinfo")
    Observable<BaseMessageBean> changeInfo(@Field("nickname") String nickname,
                                           @Field("email") String email,
                                           @Field("sex") int sex,
                                           @Field("birthday") String birthday,
                                           @Header("access-user-token") String user_token);

    /**
     * Read-only GET of the profile fields that changeInfo edits.
     */
    @GET("/api/v1/user/base_info")
    Observable<UserInfoBean> getUserInfo(@Header("access-user-token") String user_token);

    /**
     * Returns the whole list in one response, since no page parameter is sent.
     */
    @GET("/api/v1/user/address_list")
    Observable<AddressListBean> getAddressList(@Header("access-user-token") String user_token);

    @DELETE("/api/v1/user/address_del")
    Observable<BaseMessageBean> deleteAddress(@Query("address_id") int address_id, @Header("access-user-token") String user_token);

    /**
     * Only the chosen address id is sent. The server decides what happens to the previous default.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/address_set_default")
    Observable<BaseMessageBean> setDefaultAddress(@Field("address_id") int address_id, @Header("access-user-token") String user_token);

    /**
     * Each name goes as its own form field. Any null name is dropped from the form, so a lookup
     * can omit the town, for example.
     */
    @FormUrlEncoded
    @POST("/api/v1/region/getid_by_name")
    Observable<GetProvinceIdBean> getProvinceId(@Field("prov_name") String prov_name,
                                                @Field("city_name") String city_name,
                                                @Field("dist_name") String dist_name,
                                                @Field("town_name") String town_name,
                                                @Header("access-user-token") String user_token);

    /**
     * province, city, district and twon are ints and is_default is an int flag, so all five are
     * always sent, with 0 going out as "0".
     */
    @FormUrlEncoded
    @POST("/api/v1/user/address_add")
    Observable<AddAddressBean> addAddress(@Field("consignee") String consignee,
                                          @Field("mobile") String mobile,
                                          @Field("province") int province,
                                          @Field("city") int city,
                                          @Field("district") int district,
                                          @Field("twon") int twon,
                                          @Field("address") String address,
                                          @Field("is_default") int is_default,
                                          @Header("access-user-token") String user_token);

    /**
     * The path keeps its trailing slash, so the request reads
     * /api/v1/user/address_edit/?address_id=7. This differs from the URL that submitEditAddress
     * posts to.
     */
    @GET("/api/v1/user/address_edit/")
    Observable<EditAddressBean> getEditAddress(@Query("address_id") int address_id, @Header("access-user-token") String user_token);


    /**
     * address_id is a String here, unlike the int used by the other address calls, so a null id is
     * left out of the form. The remaining fields match addAddress.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/address_edit")
    Observable<EditBean> submitEditAddress(@Field("address_id") String address_id,
                                           @Field("consignee") String consignee,
                                           @Field("mobile") String mobile,
                                           @Field("province") int province,
                                           @Field("city") int city,
                                           @Field("district") int district,
                                           @Field("twon") int twon,
                                           @Field("address") String address,
                                           @Field("is_default") int is_default,
                                           @Header("access-user-token") String user_token);

    //我的关注
    @GET("/api/v1/user/collection")
    Observable<MyCollectionBean> getCollectionList(@Query("p") int p, @Header("access-user-token") String user_token);

    //取消关注
    @HTTP(method = "POST", path = "/api/v1/user/cacel_collection", hasBody = true)
    Observable<BaseMessageBean> deleteCollection(@Body RequestBody body, @Header("access-user-token") String user_token);

    //清空我的收藏
    @DELETE("/api/v1/user/clear_collection")
    Observable<BaseMessageBean> clearCollection(@Header("access-user-token") String user_token);


    /**
     * Shares its path with getRechargResult. This GET reads the recharge data, and the POST below
     * submits an amount.
     */
    @GET("/api/v1/user/recharge")
    Observable<ReChargeBean> getReCharge(@Header("access-user-token") String user_token);

    /**
     * amount is a String and goes out exactly as the caller formats it, e.g. "10.00". Nothing
     * converts it to a number on this side.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/recharge")
    Observable<PayedBean> getRechargResult(@Field("amount") String amount, @Field("pay_code") String pay_code, @Header("access-user-token") String user_token);


}
