/*
 * Declares the shopping cart endpoints: list, add, asynchronous update, quantity change, checkout
 * confirmation and removal. Each method sends the login token in the access-user-token header and
 * returns an RxJava 2 Observable that issues its request on subscription. shopCartSure posts a
 * caller-built raw body to the same cart2 path that the order endpoints reach with form fields.
 */
package com.seldavia.nanniwan.modle.api;

import com.seldavia.nanniwan.modle.bean.AddGoodsBean;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.CartChangeBean;
import com.seldavia.nanniwan.modle.bean.OrderSureBean;
import com.seldavia.nanniwan.modle.bean.ShopCartBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ShopCartService {
    /**
     * Returns the full cart in one response, as no page parameter is sent.
     */
    @GET("/api/v1/cart/index")
    Observable<ShopCartBean> getShopCartList(@Header("access-user-token") String user_token);

    /**
     * All three ids are ints and always sent, so an item_id of 0 goes out as item_id=0 rather than
     * being omitted.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/add_cart")
    Observable<AddGoodsBean> addToShopCart(@Field("goods_id") int goods_id,
                                           @Field("goods_num") int goods_num,
                                           @Field("item_id") int item_id,
                                           @Header("access-user-token") String user_token);

    //    异步更新购物车
    @FormUrlEncoded
    @POST("/api/v1/cart/async_update_cart")
    Observable<CartChangeBean> changeCart(@Field("cart") String cart,
                                          @Header("access-user-token") String user_token);

    //    设置商品数量
    @FormUrlEncoded
    @POST("/api/v1/cart/change_num")
    Observable<BaseMessageBean> setGoodsNum(@Field("cart_id") int cart_id,
                                            @Field("goods_num") int goods_num,
                                            @Header("access-user-token") String user_token);

    //购物车确认订单详情
    @POST("/api/v1/cart/cart2")
    Observable<OrderSureBean> shopCartSure(@Body RequestBody body,
                                           @Header("access-user-token") String user_token);


    //    删除购物车商品
    @HTTP(method = "DELETE", path = "/api/v1/cart", hasBody = true)
    Observable<BaseMessageBean> deleteGoods(@Body RequestBody body,
                                            @Header("access-user-token") String user_token);
}
