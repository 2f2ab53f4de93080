/*
 * Declares the account calls: sending an SMS code, registering, logging in, verifying and changing
 * the phone number, changing the password, and the forgot-password pair that first verifies and
 * then resets. getCode, register, login and verificationForgetPhone send no token header.
 * editForgetPwd sends new-pwd-token instead of access-user-token, and the remaining calls send
 * access-user-token.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.ChangePhoneBean;
import com.seldavia.nanniwan.modle.bean.EditPhoneOldBean;
import com.seldavia.nanniwan.modle.bean.ForgetBean;
import com.seldavia.nanniwan.modle.bean.GetCodeBean;
import com.seldavia.nanniwan.modle.bean.LoginBean;
import com.seldavia.nanniwan.modle.bean.RegisterBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The first three paths have no leading slash, so Retrofit resolves them under the base URL's path
 * rather than at the host root. editPassword and changePhone return plain Call objects, whose
 * enqueue callbacks arrive through the main-thread executor set in ApiFactory. A null
 * invite_mobile or sms_code is dropped from the form rather than sent empty.
 */
public interface LoginAnRegisterService {
    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/v1/send_sms_code")
    Observable<GetCodeBean> getCode(@Field("mobile") String mobile, @Field("scene") int scene);

    /**
     * 注册，传入手机号，密码，确认密码，验证码，邀请手机号（若有）
     */
    @FormUrlEncoded
    @POST("api/v1/reg")
    Observable<RegisterBean> register(@Field("mobile") String mobile, @Field("password") String password, @Field("password2") String password2, @Field("sms_code") String sms_code, @Field("invite_mobile") String invite_mobile);

    /**
     * 登录，传入手机号，密码，登录类型，验证码
     */
    @FormUrlEncoded
    @POST("api/v1/login")
    Observable<LoginBean> login(@Field("mobile") String mobile, @Field("password") String password, @Field("type") String type, @Field("sms_code") String sms_code);

    /**
     * 修改手机号，验证旧手机号
     */
    @FormUrlEncoded
    @POST("/api/v1/user/change_mobile_verify")
    Observable<EditPhoneOldBean> verificationPhone(@Field("sms_code") String sms_code, @Header("access-user-token") String accessToken);

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("/api/v1/user/change_pwd")
    Call<BaseMessageBean> editPassword(@Field("old_pwd") String old_pwd, @Field("password") String password, @Field("password2") String password2, @Header("access-user-token") String accessToken);

    /**
     * 修改用户手机号
     */
    @FormUrlEncoded
    @POST("/api/v1/user/change_mobile")
    Call<ChangePhoneBean> changePhone(@Field("new_mobile") String new_mobile, @Field("sms_code") String sms_code, @Header("access-user-token") String accessToken);

    /**
     * 忘记密码验证
     */
    @FormUrlEncoded
    @POST("/api/v1/forget_pwd")
    Observable<ForgetBean> verificationForgetPhone(@Field("sms_code") String sms_code, @Field("mobile") String mobile, @Field("scene") int scene);

    /**
     * 修改忘记密码
     */
    @FormUrlEncoded
    @PUT("/api/v1/forget_pwd")
    Observable<BaseMessageBean> editForgetPwd(@Field("password") String password, @Field("password2") String password2, @Header("new-pwd-token") String accessToken);


}
