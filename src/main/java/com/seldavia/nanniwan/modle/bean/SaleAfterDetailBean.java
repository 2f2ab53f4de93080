/*
 * Holds the reply about one after-sale request: a status code, a message and a ResultBean with the
 * request's state as text plus a list of goods to recommend. All accessors store and return values
 * as given, so unset fields read as null.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * State of an after-sale request, with goods to recommend.
 */
public class SaleAfterDetailBean {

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

    public class ResultBean {

        /**
         * Elements are the top-level FavouriteGoodsBean.
         */
        private List<FavouriteGoodsBean> favourite_goods;
        /**
         * The state as text, separate from the int status field of the outer reply.
         */
        private String status_info;

        /**
         * Returns the stored list itself, so edits through it change this bean; null until set.
         */
        public List<FavouriteGoodsBean> getFavourite_goods() {
            return favourite_goods;
        }

        public void setFavourite_goods(List<FavouriteGoodsBean> favourite_goods) {
            this.favourite_goods = favourite_goods;
        }

        public String getStatus_info() {
            return status_info;
        }

        public void setStatus_info(String status_info) {
            this.status_info = status_info;
        }
    }
}
