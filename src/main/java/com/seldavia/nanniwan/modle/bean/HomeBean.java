/*
 * Holds the home tab reply. The top level has status and msg, and result holds banner entries, a
 * flash sale list, favourite goods and a news value. The two goods lists share goods_id,
 * goods_remark, original_img and shop_price, and only favourite goods adds is_collected. news is
 * typed Object, so any value fits. Nothing is computed here, so unset lists and news stay null and
 * unset ints read 0.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * The home tab (GET /api/v1/index): banner, flash sale and favourite goods.
 */
public class HomeBean {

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
     * Inner class, as are its nested beans. Hand-built instances need the outer reply, as in
     * home.new ResultBean(), and each list item needs this ResultBean.
     */
    public class ResultBean {

        /**
         * Banner entries, null until set.
         */
        private List<AdvBean> adv;
        private List<FavouriteGoodsBean> favourite_goods;
        /**
         * Flash sale goods. Unlike favourite_goods, these carry no is_collected flag.
         */
        private List<FlashSaleListBean> flash_sale_list;
        /**
         * Only checked for null; any JSON value is accepted.
         */
        private Object news;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }

        public List<FavouriteGoodsBean> getFavourite_goods() {
            return favourite_goods;
        }

        public void setFavourite_goods(List<FavouriteGoodsBean> favourite_goods) {
            this.favourite_goods = favourite_goods;
        }

        public List<FlashSaleListBean> getFlash_sale_list() {
            return flash_sale_list;
        }

        public void setFlash_sale_list(List<FlashSaleListBean> flash_sale_list) {
            this.flash_sale_list = flash_sale_list;
        }

        /**
         * Returns the raw value. A caller that wants more than a null test has to cast it, and the
         * runtime type is whatever was set.
         */
        public Object getNews() {
            return news;
        }

        public void setNews(Object news) {
            this.news = news;
        }

        /**
         * Same shape as the health tab's AdvBean but a separate type, so the two can't stand in
         * for each other.
         */
        public class AdvBean {

            private String ad_code;

            public String getAd_code() {
                return ad_code;
            }

            public void setAd_code(String ad_code) {
                this.ad_code = ad_code;
            }
        }

        /**
         * A goods card of the home tab. It carries goods_remark, where the health tab's card
         * carries goods_name.
         */
        public class FavouriteGoodsBean {

            private int goods_id;
            private String goods_remark;
            /**
             * An int flag that reads 0 when never set.
             */
            private int is_collected;
            private String original_img;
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

        /**
         * A flash sale card with no favourite flag.
         */
        public class FlashSaleListBean {

            private int goods_id;
            private String goods_remark;
            private String original_img;
            /**
             * Price kept as text, like every price field in these replies, so parse it before
             * doing any arithmetic.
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
    }
}
