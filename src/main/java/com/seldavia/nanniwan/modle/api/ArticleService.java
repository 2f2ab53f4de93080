/*
 * Declares the Retrofit GET endpoints under the article, travel and health paths: column lists,
 * paged article lists, article details, the travel banner and paged travel and health lists. Each
 * method returns an RxJava2 Observable that sends the request when subscribed and emits one parsed
 * bean. Every method sends the caller's token in the access-user-token header.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.AriticalDetailBean;
import com.seldavia.nanniwan.modle.bean.ArticlesListBean;
import com.seldavia.nanniwan.modle.bean.BaiCaoClassifyBean;
import com.seldavia.nanniwan.modle.bean.BaiCaoMedicineBean;
import com.seldavia.nanniwan.modle.bean.SchoolclassifyBean;
import com.seldavia.nanniwan.modle.bean.TravelerClassifyBean;
import com.seldavia.nanniwan.modle.bean.TravelerStrategyBean;
import com.seldavia.nanniwan.modle.bean.TraverBannerBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ArticleService {
    /**
     * 获取纳米湾资讯栏目
     */
    @GET("/api/v1/article/commune_cat")
    Observable<SchoolclassifyBean> getSchoolClassify(@Header("access-user-token") String accessToken);

    /**
     * 获取纳米湾资讯列表
     */
    @GET("/api/v1/article/article_list")
    Observable<ArticlesListBean> getSchoolArticleList(@Query("cat_id") int cat_id, @Query("p") int p, @Header("access-user-token") String accessToken);

    /**
     * 获取纳米湾资讯详情
     */
    @GET("/api/v1/article/article_info")
    Observable<AriticalDetailBean> getAriticalDetail(@Query("article_id") int aricalId, @Header("access-user-token") String accessToken);

    /**
     * 获取旅行者攻略栏目
     */
    @GET("/api/v1/article/travel_cat")
    Observable<TravelerClassifyBean> getTravelerClassify(@Header("access-user-token") String accessToken);

    /**
     * 获取旅行者攻略列表
     */
    @GET("/api/v1/travel")
    Observable<TravelerStrategyBean> getTravelerStrategy(@Query("p") int p, @Header("access-user-token") String accessToken);

    /**
     * 获取旅行者攻略的Banner
     */
    @GET("/api/v1/travel/banner")
    Observable<TraverBannerBean> getTraverBanner(@Header("access-user-token") String accessToken);

    /**
     * 纳米湾获取百草园栏目
     */
    @GET("/api/v1/article/baicaopark_cat")
    Observable<BaiCaoClassifyBean> getBaicaoClassify(@Header("access-user-token") String accessToken);

    /**
     * 获取百草园各种medicine
     */
    @GET("/api/v1/health")
    Observable<BaiCaoMedicineBean> getMedicineList(@Query("p") int p, @Header("access-user-token") String accessToken);


}
