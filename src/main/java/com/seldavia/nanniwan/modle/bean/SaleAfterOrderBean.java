/*
 * Holds after-sale requests in three levels: the reply's ResultBean holds a list of OrderListBean,
 * one per order, and each of those holds a list of ListBean, one per requested goods line. Orders
 * carry their number, money amounts as text and the waiter's name, picture and uid; lines carry
 * goods data, an id and a status code. All three inner types are non-static, so each instance made
 * with new needs its enclosing object, as in order.new ListBean().
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of the user's after-sale requests, grouped by order.
 */
public class SaleAfterOrderBean {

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
         * Null until set, so code iterating it must check for null first.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public class OrderListBean {

            /**
             * Money as text, like shipping_price and total_amount; none of them is parsed or
             * summed here.
             */
            private String discount_amount;
            /**
             * Goods lines of this one order; null until set.
             */
            private List<ListBean> list;
            private String order_sn;
            private String shipping_price;
            private String total_amount;
            private String waiter_head_pic;
            private String waiter_name;
            /**
             * The only int among the order fields, so a missing uid reads as 0.
             */
            private int waiter_uid;

            public String getDiscount_amount() {
                return discount_amount;
            }

            public void setDiscount_amount(String discount_amount) {
                this.discount_amount = discount_amount;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getShipping_price() {
                return shipping_price;
            }

            public void setShipping_price(String shipping_price) {
                this.shipping_price = shipping_price;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getWaiter_head_pic() {
                return waiter_head_pic;
            }

            public void setWaiter_head_pic(String waiter_head_pic) {
                this.waiter_head_pic = waiter_head_pic;
            }

            public String getWaiter_name() {
                return waiter_name;
            }

            public void setWaiter_name(String waiter_name) {
                this.waiter_name = waiter_name;
            }

            public int getWaiter_uid() {
                return waiter_uid;
            }

            public void setWaiter_uid(int waiter_uid) {
                this.waiter_uid = waiter_uid;
            }

            public class ListBean {

                private String goods_name;
                private int goods_num;
                /**
                 * Price as text, not parsed here.
                 */
                private String goods_price;
                /**
                 * Id of the request line, 0 until set.
                 */
                private int id;
                private String original_img;
                private String spec_key_name;
                /**
                 * -1 review failed, 0 under review, 1 return the goods, 2 shipped back, 3 refunded.
                 */
                private int status;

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

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getOriginal_img() {
                    return original_img;
                }

                public void setOriginal_img(String original_img) {
                    this.original_img = original_img;
                }

                public String getSpec_key_name() {
                    return spec_key_name;
                }

                public void setSpec_key_name(String spec_key_name) {
                    this.spec_key_name = spec_key_name;
                }

                /**
                 * Returns the line's own status; inside ListBean a bare status means this field,
                 * while the reply's code of the same name is reached only as
                 * SaleAfterOrderBean.this.status.
                 */
                public int getStatus() {
                    return status;
                }

                /**
                 * Stores any int; values outside -1 to 3 are not rejected here.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }
}
