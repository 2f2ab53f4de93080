/*
 * Carries one goods detail reply as plain fields with getters and setters. The top level has
 * status and msg. The result groups the goods record, its image list, the spec filters a buyer
 * picks from, a price table per spec combination, a favourite flag and a user record with avatar,
 * nickname and id. The filter lists and the price map work together: the item_id values of the
 * chosen options, joined with "_", form the key into spec_goods_price. Nothing here validates or
 * computes anything. Every value is whatever was set last.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;
import java.util.Map;

/**
 * Goods detail (GET /api/v1/goods/goods_info) with its images, specs and prices per spec.
 */
public class GoodsDetailBean {

    private String msg;
    /**
     * Null until set. Check status and this field before reaching into any nested list or map.
     */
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
     * This is a non-static inner class, as is every nested bean in this file. A hand-built
     * instance needs its enclosing object, as in detail.new ResultBean(), and then resultBean.new
     * GoodsBean() for the goods record.
     */
    public class ResultBean {

        /**
         * One entry per spec dimension, in the order set. Each entry holds the options of that
         * dimension. A goods with two dimensions, such as colour and size, has two entries here,
         * and one option from each makes up a spec_goods_price key.
         */
        private List<FilterSpecBean> filter_spec;
        private GoodsBean goods;
        private List<GoodsImagesListBean> goods_images_list;
        /**
         * Kept as an int, not a boolean. It reads 0 when never set.
         */
        private int is_collected;
        /**
         * Keyed by the chosen item ids joined with "_", e.g. "12_35".
         */
        private Map<String, SpecGoodsBean> spec_goods_price;
        /**
         * The user record shown with the goods. Its user_id is a String, unlike the int ids
         * elsewhere in this reply.
         */
        private WaiterBean waiter;

        public List<FilterSpecBean> getFilter_spec() {
            return filter_spec;
        }

        public void setFilter_spec(List<FilterSpecBean> filter_spec) {
            this.filter_spec = filter_spec;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public List<GoodsImagesListBean> getGoods_images_list() {
            return goods_images_list;
        }

        public void setGoods_images_list(List<GoodsImagesListBean> goods_images_list) {
            this.goods_images_list = goods_images_list;
        }

        public int getIs_collected() {
            return is_collected;
        }

        public void setIs_collected(int is_collected) {
            this.is_collected = is_collected;
        }

        public Map<String, SpecGoodsBean> getSpec_goods_price() {
            return spec_goods_price;
        }

        public void setSpec_goods_price(Map<String, SpecGoodsBean> spec_goods_price) {
            this.spec_goods_price = spec_goods_price;
        }

        public WaiterBean getWaiter() {
            return waiter;
        }

        public void setWaiter(WaiterBean waiter) {
            this.waiter = waiter;
        }

        /**
         * One spec dimension. spec_name labels it and list holds the options that can be chosen.
         */
        public class FilterSpecBean {

            private List<ListBean> list;
            private String spec_name;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            /**
             * One option of a dimension. item is the text shown, and item_id is the number that
             * goes into a spec_goods_price key.
             */
            public class ListBean {

                private String item;
                private int item_id;

                public String getItem() {
                    return item;
                }

                public void setItem(String item) {
                    this.item = item;
                }

                public int getItem_id() {
                    return item_id;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }
            }
        }

        /**
         * The goods record itself. shop_price and shipping_fee are Strings, so sums or comparisons
         * need parsing first. Counts and flags are ints that read 0 when never set.
         */
        public class GoodsBean {

            private int give_points;
            /**
             * Detail image URLs.
             */
            private List<String> goods_content;
            private int goods_id;
            private String goods_name;
            /**
             * 1 = rented out, else sold.
             */
            private int is_rent;
            /**
             * 1 = returnable within 7 days.
             */
            private int is_return;
            private int sales_sum;
            private String shipping_fee;
            private String shop_price;
            /**
             * Stock of the goods as a whole. The stock of one spec combination is held separately
             * in SpecGoodsBean.store_count.
             */
            private int store_count;

            public int getGive_points() {
                return give_points;
            }

            public void setGive_points(int give_points) {
                this.give_points = give_points;
            }

            public List<String> getGoods_content() {
                return goods_content;
            }

            public void setGoods_content(List<String> goods_content) {
                this.goods_content = goods_content;
            }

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

            public int getIs_rent() {
                return is_rent;
            }

            public void setIs_rent(int is_rent) {
                this.is_rent = is_rent;
            }

            public int getIs_return() {
                return is_return;
            }

            public void setIs_return(int is_return) {
                this.is_return = is_return;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public void setSales_sum(int sales_sum) {
                this.sales_sum = sales_sum;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }
        }

        /**
         * Wraps one image URL. goods_images_list holds these in order, apart from the detail image
         * URLs kept in GoodsBean.goods_content.
         */
        public class GoodsImagesListBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }

        /**
         * Price and stock for one spec combination, found by key. Picking item_id 12 in the first
         * dimension and 35 in the second gives "12_35", and spec_goods_price.get("12_35") returns
         * this entry. get returns null for a key the map lacks, and the map itself is null until
         * set.
         */
        public class SpecGoodsBean {

            private int item_id;
            /**
             * The price of this combination as text. It is separate from GoodsBean.shop_price, so
             * show this one once a full combination is chosen.
             */
            private String price;
            /**
             * Stock of this combination only. It reads 0 when never set.
             */
            private int store_count;

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }
        }

        public class WaiterBean {

            private String head_pic;
            private String nickname;
            private String user_id;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
