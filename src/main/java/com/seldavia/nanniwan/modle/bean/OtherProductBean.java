/*
 * Holds one page of another user's products with that user's avatar and background. Result groups
 * the goods list with the two image paths, and each element names a product with its count and
 * picture. Unlike the own-goods element, these elements carry no goods id. Members are plain
 * fields with getters and setters, and the nested classes are inner, not static.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of another user's products, with that user's avatar and background.
 */
public class OtherProductBean {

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
         * Background path, under the same key as in the own-product reply.
         */
        private String cooper_background_img;
        /**
         * The key is spelled other_coopGoods.
         */
        private List<OtherCoopGoodsBean> other_coopGoods;
        /**
         * Avatar path. Its key differs from head_pic in the own-product reply, so the two classes
         * cannot share one result type.
         */
        private String other_head_pic;

        public String getCooper_background_img() {
            return cooper_background_img;
        }

        public void setCooper_background_img(String cooper_background_img) {
            this.cooper_background_img = cooper_background_img;
        }

        public List<OtherCoopGoodsBean> getOther_coopGoods() {
            return other_coopGoods;
        }

        public void setOther_coopGoods(List<OtherCoopGoodsBean> other_coopGoods) {
            this.other_coopGoods = other_coopGoods;
        }

        public String getOther_head_pic() {
            return other_head_pic;
        }

        public void setOther_head_pic(String other_head_pic) {
            this.other_head_pic = other_head_pic;
        }

        public class OtherCoopGoodsBean {

            private String goods_name;
            /**
             * Count as an int; a value that is never set reads 0.
             */
            private int goods_num;
            private String original_img;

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
