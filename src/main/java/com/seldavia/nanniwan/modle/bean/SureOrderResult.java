/*
 * Holds the reply to confirming receipt of an order: status and msg at the top, and a result that
 * carries the order id and a list of goods to recommend. Field names follow the reply's keys, so
 * renaming a field cuts it off from its value.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Result page after confirming receipt, with goods to recommend.
 */
public class SureOrderResult {

    private String msg;
    private ResultBean result;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so code that builds one by hand needs an enclosing instance, as in
     * outer.new ResultBean().
     */
    public class ResultBean {

        /**
         * Elements are the top-level FavouriteGoodsBean.
         */
        private List<FavouriteGoodsBean> favourite_goods;
        /**
         * Stays 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int order_id;

        public List<FavouriteGoodsBean> getFavourite_goods() {
            return favourite_goods;
        }

        public void setFavourite_goods(List<FavouriteGoodsBean> favourite_goods) {
            this.favourite_goods = favourite_goods;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
