/*
 * Holds the vegetable garden tab's reply: status, msg, and a result with a nav list of tabs and a
 * goods_list map whose keys are tab ids. A screen shows the tabs from nav and, for the selected
 * tab, looks up its goods in the map by that tab's id, so the two parts are joined only through
 * NavBean.id. Prices and remarks stay strings as received.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;
import java.util.Map;

/**
 * The vegetable garden tab: four navigation tabs and the goods of each, keyed by tab id.
 */
public class VegetableBean {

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
         * A JSON object keyed by nav id.
         */
        private Map<Integer, GoodsListBean> goods_list;
        /**
         * Tab order on screen follows this list; the map has no order of its own.
         */
        private List<NavBean> nav;

        /**
         * Look up a tab's goods with getGoods_list().get(nav.getId()); an int id autoboxes to
         * Integer and matches, for example id 3 finds key 3, while a tab with no key returns null.
         */
        public Map<Integer, GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(Map<Integer, GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        /**
         * Wraps a tab's goods so each map value is an object holding a list, not the list itself.
         */
        public class GoodsListBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One product card within a tab.
             */
            public class ListBean {

                private int goods_id;
                private String goods_remark;
                /**
                 * An int flag as received, not a boolean; callers compare it to a number.
                 */
                private int is_collected;
                private String original_img;
                /**
                 * Price text as received; parse before any arithmetic.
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
        }

        /**
         * One navigation tab with its icon address and label.
         */
        public class NavBean {

            /**
             * The key into goods_list for this tab's products.
             */
            private int id;
            private String image;
            private String mobile_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getMobile_name() {
                return mobile_name;
            }

            public void setMobile_name(String mobile_name) {
                this.mobile_name = mobile_name;
            }
        }
    }
}
