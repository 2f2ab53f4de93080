/*
 * Declares the home-screen calls: the index, headline, health, travel and farm lists, and a form
 * POST that stores the user's location; each sends the access-user-token header.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.HealthCareBean;
import com.seldavia.nanniwan.modle.bean.HomeBean;
import com.seldavia.nanniwan.modle.bean.LocationBean;
import com.seldavia.nanniwan.modle.bean.NewsBean;
import com.seldavia.nanniwan.modle.bean.VegetableBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * getHealthcare and getTravaler both parse into HealthCareBean. /api/v1/health and /api/v1/travel
 * are also declared in ArticleService with a page query and other bean types. changeLocation takes
 * its coordinates as Strings and sends them exactly as given.
 */
public interface HomeService {
    /**
     * 获取首页信息
     */
    @GET("/api/v1/index")
    Observable<HomeBean> getHomeInfo(@Header("access-user-token") String accessToken);

    /**
     * 设置位置信息
     */
    @FormUrlEncoded
    @POST("/api/v1/set_location")
    Observable<LocationBean> changeLocation(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("address") String address, @Field("is_close_loca") int is_close_loca, @Header("access-user-token") String accessToken);

    /**
     * 获取首页头条
     */
    @GET("/api/v1/headline")
    Observable<NewsBean> getNews(@Header("access-user-token") String accessToken);

    /**
     * 获取首页医保
     */
    @GET("/api/v1/health")
    Observable<HealthCareBean> getHealthcare(@Header("access-user-token") String accessToken);

    /**
     * 获取首页旅行者
     */
    @GET("/api/v1/travel")
    Observable<HealthCareBean> getTravaler(@Header("access-user-token") String accessToken);

    /**
     * 获取首页爱吃菜
     */
    @GET("/api/v1/farm")
    Observable<VegetableBean> getVegetablelist(@Header("access-user-token") String accessToken);


}
