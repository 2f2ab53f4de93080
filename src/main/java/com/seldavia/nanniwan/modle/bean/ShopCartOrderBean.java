package com.seldavia.nanniwan.modle.bean;

/**
 * One cart line in the request body of the cart's order confirmation, serialised with Gson: the
 * field names are the JSON keys the server receives.
 */
public class ShopCartOrderBean {

    private int goods_id;
    private int goods_num;
    /**
     * Cart line id.
     */
    private int id;
    /**
     * 1 = chosen for the order.
     */
    private int selected;
    private String spec_key;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }
}
