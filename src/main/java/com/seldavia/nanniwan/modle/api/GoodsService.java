/*
 * Declares the goods calls: details, the paged comment list filtered by commentType, praising a
 * comment, collecting an item, and the order comment flow. /api/v1/order/comment serves both steps
 * of that flow: a GET loads the comment page for an order, and a form POST submits the comment.
 * upLoadCommentPic sends an image as a multipart part.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.CommentPicUpLoadBean;
import com.seldavia.nanniwan.modle.bean.CommodityCommentBean;
import com.seldavia.nanniwan.modle.bean.GoodsDetailBean;
import com.seldavia.nanniwan.modle.bean.SubmitCommentBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface GoodsService {
    /**
     * 获取超市商品详情
     */
    @GET("/api/v1/goods/goods_info")
    Observable<GoodsDetailBean> getGoodsDetail(@Query("id") int id, @Header("access-user-token") String accessToken);

    /**
     * 获取超市商品的评论
     */
    @GET("/api/v1/goods/comment")
    Observable<CommodityCommentBean> getCommentlist(@Query("goods_id") int goods_id, @Query("p") int p, @Query("commentType") int commentType, @Header("access-user-token") String accessToken);

    /**
     * 点赞某评论
     */
    @FormUrlEncoded
    @POST("/api/v1/goods/comment_praise")
    Observable<BaseMessageBean> starComment(@Field("comment_id") int comment_id, @Header("access-user-token") String accessToken);

    /**
     * 进入评论页面
     */
    @GET("/api/v1/order/comment")
    Observable<SubmitCommentBean> enterCommentpage(@Query("order_id") int order_id,@Header("access-user-token") String accessToken);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("/api/v1/order/comment")
    Observable<BaseMessageBean> submitComment(@Field("goods_id") int goods_id, @Field("order_id") int order_id, @Field("hide_username") int hide_username, @Field("deliver_rank") int deliver_rank, @Field("goods_rank") int goods_rank, @Field("content") String content, @Field("comment_img") String comment_img, @Header("access-user-token") String accessToken);

    /**
     * 上传评论图片
     */
    @Multipart
    @POST("/api/v1/order/submit_commentimage")
    Observable<CommentPicUpLoadBean> upLoadCommentPic(@Part MultipartBody.Part file, @Header("access-user-token") String accessToken);
    /*收藏*/
    @FormUrlEncoded
    @POST("/api/v1/goods/set_collect")
    Observable<BaseMessageBean> collect(@Field("goods_id") int goods_id,@Field("act")int act,@Header("access-user-token") String accessToken);
}
