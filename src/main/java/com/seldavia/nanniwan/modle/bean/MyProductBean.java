/*
 * Holds one reply page of the user's own products together with the two images for their home page
 * header. The outer object carries status and message. Result groups the goods list with the
 * avatar and background paths, and each list element is one product. Every member is a plain
 * private field with a getter and setter and no checks. The nested classes are inner, not static,
 * so each instance belongs to an enclosing instance.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of the user's own products, with the home page's avatar and background.
 */
public class MyProductBean {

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
         * The key has a capital G.
         */
        private List<CoopGoodsBean> coop_Goods;
        /**
         * Background picture path as text. It is held apart from the goods list and is null until
         * set.
         */
        private String cooper_background_img;
        private String head_pic;

        public List<CoopGoodsBean> getCoop_Goods() {
            return coop_Goods;
        }

        public void setCoop_Goods(List<CoopGoodsBean> coop_Goods) {
            this.coop_Goods = coop_Goods;
        }

        public String getCooper_background_img() {
            return cooper_background_img;
        }

        public void setCooper_background_img(String cooper_background_img) {
            this.cooper_background_img = cooper_background_img;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public class CoopGoodsBean {

            /**
             * Product id. This own-goods element carries one, while the element of another user's
             * goods has no id field at all.
             */
            private int goods_id;
            private String goods_name;
            /**
             * Count as an int; a value that is never set reads 0.
             */
            private int goods_num;
            private String original_img;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }
        }
    }
}
