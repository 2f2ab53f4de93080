/*
 * Describes one recommended goods item listed under favourite_goods: its id, remark, picture, shop
 * price and favourite flag. It is a top-level class, so unlike the nested beans it can be built on
 * its own with new FavouriteGoodsBean().
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * A recommended goods item, as listed under favourite_goods on the order result pages.
 */
public class FavouriteGoodsBean {

    private int goods_id;
    private String goods_remark;
    /**
     * 1 = in the user's favourites.
     */
    private int is_collected;
    private String original_img;
    /**
     * Price kept as text, so parse it before any arithmetic.
     */
    private String shop_price;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public int getIs_collected() {
        return is_collected;
    }

    /**
     * Changes only this object, since no other bean shares the flag.
     */
    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }
}
