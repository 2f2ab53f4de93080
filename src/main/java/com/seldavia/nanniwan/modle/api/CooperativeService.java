/*
 * Declares the calls of the cooperation module, all of them POSTs to the single path
 * /NnwCoop/coop. Because the path and verb are shared, the service value the caller passes is what
 * tells the operations apart in the request. That value should agree with the method used, since
 * only the method's return type decides which bean Gson parses the reply into. Most calls are
 * form-encoded; productContentSubmit sends a caller-built field map and productSubmit a multipart
 * body with a file. Every call carries the access-user-token header and returns an RxJava2
 * Observable that runs the request on subscription.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.AddMessageBean;
import com.seldavia.nanniwan.modle.bean.BindEquipmentBean;
import com.seldavia.nanniwan.modle.bean.CooperationLocationBean;
import com.seldavia.nanniwan.modle.bean.CooperativeListBean;
import com.seldavia.nanniwan.modle.bean.DeletMessageBean;
import com.seldavia.nanniwan.modle.bean.DeleteProductBean;
import com.seldavia.nanniwan.modle.bean.EquipmentBindBean;
import com.seldavia.nanniwan.modle.bean.FocusUserBean;
import com.seldavia.nanniwan.modle.bean.MeStarBean;
import com.seldavia.nanniwan.modle.bean.MyMessageBean;
import com.seldavia.nanniwan.modle.bean.MyPhotoListBean;
import com.seldavia.nanniwan.modle.bean.MyProductBean;
import com.seldavia.nanniwan.modle.bean.OtherMessageBean;
import com.seldavia.nanniwan.modle.bean.OtherPhotoBean;
import com.seldavia.nanniwan.modle.bean.OtherProductBean;
import com.seldavia.nanniwan.modle.bean.PraiseBean;
import com.seldavia.nanniwan.modle.bean.ProductContentSubmitBean;
import com.seldavia.nanniwan.modle.bean.ProductSubmitBean;
import com.seldavia.nanniwan.modle.bean.StarMeBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CooperativeService {
    /**
     * 获取城市合作地址列表
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<CooperationLocationBean> getLocationList(@Field("service") String service, @Header("access-user-token") String accessToken);


    /**
     * 获取城市合作各种列表
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<CooperativeListBean> getCooperativeList(@Field("user_id") String user_id, @Field("page") int p, @Field("service") String service, @Field("self_latitude") double self_latitude, @Field("self_longitude") double self_longitude,@Header("access-user-token") String accessToken);

    /**
     * 绑定设备
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<BindEquipmentBean> bindEquipment(@Field("user_id") String user_id, @Field("equipment_id") int equipment_id, @Field("service") String service, @Header("access-user-token") String accessToken);


    /**
     * 是否已经绑定
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<EquipmentBindBean> wetherToBind(@Field("user_id") String user_id, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 上传商品内容
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<ProductContentSubmitBean> productContentSubmit(@FieldMap Map<String, String> params, @Header("access-user-token") String accessToken);

    /**
     * 上传商品图片
     */
    @Multipart
    @POST("/NnwCoop/coop")
    Observable<ProductSubmitBean> productSubmit(@Part("user_id") RequestBody user_id, @Part("type_id") RequestBody type_id, @Part("service") RequestBody service, @Part MultipartBody.Part file, @Header("access-user-token") String accessToken);

    /**
     * 我的商品列表
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<MyProductBean> getMyProduct(@Field("user_id") String user_id, @Field("page") String page, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<DeleteProductBean> deleteProduct(@Field("user_id") String user_id, @Field("goods_id") String goods_id, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 我的照片列表
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<MyPhotoListBean> getPhotosList(@Field("user_id") String user_id, @Field("page") String page, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<DeleteProductBean> deletePhoto(@Field("user_id") String user_id, @Field("post_id") String post_id, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 点赞他人
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<PraiseBean> praiseUser(@Field("user_id") String user_id, @Field("post_id") int post_id, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 访问他人照片
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<OtherPhotoBean> getOtherPhotoList(@Field("user_id") String user_id, @Field("other_user_id") String other_user_id, @Field("page") String page, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 访问他人商品
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<OtherProductBean> getOtherProductList(@Field("user_id") String user_id, @Field("other_user_id") String other_user_id, @Field("page") String page, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<FocusUserBean> focususer(@Field("user_id") String user_id, @Field("other_user_id") String other_user_id, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 获取查看他人的私信
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<OtherMessageBean> getOtherMessagelist(@Field("user_id") String user_id, @Field("other_user_id") String other_user_id, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 发送私信
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<AddMessageBean> addmessage(@Field("user_id") String user_id, @Field("other_user_id") String other_user_id, @Field("send_message") String send_message, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 私信列表
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<MyMessageBean> getMessageList(@Field("user_id") String user_id, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * StarMe列表
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<StarMeBean> getStarMeList(@Field("user_id") String user_id, @Field("service") String service, @Header("access-user-token") String accessToken);


    /**
     * MeStar列表
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<MeStarBean> getMeStarList(@Field("user_id") String user_id, @Field("service") String service, @Header("access-user-token") String accessToken);

    /**
     * 删除私信
     */
    @FormUrlEncoded
    @POST("/NnwCoop/coop")
    Observable<DeletMessageBean> deleteMessage(@Field("user_id") String user_id, @Field("start_user_id") String start_user_id, @Field("service") String service, @Header("access-user-token") String accessToken);
}
