/*
 * Holds the health tab reply. The top level has status and msg, and result holds three lists:
 * banner entries, navigation tiles and goods cards. Each list element is a small bean of Strings
 * plus int ids and flags. No logic runs here, so an unset list stays null and an unset int reads
 * 0.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * The health tab (GET /api/v1/health without p): banner, navigation images and goods.
 */
public class HealthCareBean {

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
     * Inner class, as are its nested beans. A hand-built instance needs the outer reply, as in
     * health.new ResultBean(), and each list item needs this ResultBean in turn.
     */
    public class ResultBean {

        /**
         * Banner entries, each holding only an ad_code String. Null until set.
         */
        private List<AdvBean> adv;
        /**
         * Goods cards shown on the tab. Null until set, so check it before walking the list.
         */
        private List<FavouriteGoodsBean> favourite_goods;
        /**
         * Four entries at least.
         */
        private List<NavBean> nav;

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

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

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
         * A goods card of the health tab. It carries goods_name, where the home tab's card carries
         * goods_remark. shop_price is text rather than a number.
         */
        public class FavouriteGoodsBean {

            private int goods_id;
            private String goods_name;
            /**
             * An int flag that reads 0 when never set. The goods detail reply uses the same key.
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

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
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
         * One navigation tile holding only an image String. The comment on nav expects four or
         * more of these.
         */
        public class NavBean {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
