/*
 * Holds the order confirmation reply. Result brings the delivery address, the cart lines to be
 * ordered, and the shipping and total fees. Read status before touching result.address, because
 * the address can be absent. Members are plain private fields behind getters and setters. The
 * nested address and cart line classes are inner, not static, so each instance belongs to an
 * enclosing result.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Order confirmation (POST /api/v1/cart/cart2): address, goods and fees. status -1 = no address.
 */
public class OrderSureBean {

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
         * A single address object, not a list. It is null until set, which can happen when the
         * user has no address.
         */
        private AddressBean address;
        /**
         * camelCase key, as sent.
         */
        private List<CartListBean> cartList;
        /**
         * Shipping fee as text; parse it before any arithmetic.
         */
        private String shipping_fee;
        /**
         * Total as text. Nothing here adds shipping_fee to the line prices, so the total is taken
         * as received.
         */
        private String total_fee;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public class AddressBean {

            /**
             * Numeric id of the address; a value that is never set reads 0.
             */
            private int address_id;
            /**
             * The whole address as one line.
             */
            private String address_info;
            /**
             * Name of the recipient.
             */
            private String consignee;
            /**
             * Phone number kept as text, so leading zeros and a plus sign survive, which an int
             * would drop.
             */
            private String mobile;

            public int getAddress_id() {
                return address_id;
            }

            public void setAddress_id(int address_id) {
                this.address_id = address_id;
            }

            public String getAddress_info() {
                return address_info;
            }

            public void setAddress_info(String address_info) {
                this.address_info = address_info;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        public class CartListBean {

            private String goods_name;
            private int goods_num;
            /**
             * Returnable flag as an int; a value that is never set reads 0.
             */
            private int is_return;
            /**
             * Member price of this line as text.
             */
            private String member_goods_price;
            private String original_img;
            private String spec_key_name;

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

            public int getIs_return() {
                return is_return;
            }

            public void setIs_return(int is_return) {
                this.is_return = is_return;
            }

            public String getMember_goods_price() {
                return member_goods_price;
            }

            public void setMember_goods_price(String member_goods_price) {
                this.member_goods_price = member_goods_price;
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
        }
    }
}
