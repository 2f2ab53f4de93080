/*
 * Holds the reply describing one order line for an after-sale request: status, message and a
 * nested ResultBean. ResultBean mixes int ids and counts, which read as 0 when unset, with text
 * fields that read as null, so a 0 here cannot by itself tell a real value from a missing one. The
 * price stays numeric text and is not parsed here.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * The order line for an after-sale request.
 */
public class SaleAfterBean {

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
         * Id of the goods, separate from order_goods_id, which names the line, and order_id, which
         * names the order.
         */
        private int goods_id;
        private String goods_img;
        private String goods_name;
        /**
         * Quantity bought on this line; 0 if never set.
         */
        private int goods_num;
        /**
         * 1 = returnable within 7 days.
         */
        private int is_return;
        /**
         * Numeric text such as "12.50".
         */
        private String member_goods_price;
        /**
         * Id of this line, as distinct from order_id for the whole order; both are 0 until set.
         */
        private int order_goods_id;
        private int order_id;
        private String spec_key_name;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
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

        /**
         * Returns the raw flag; the field's comment gives 1 as returnable within 7 days, and no
         * other value is interpreted here.
         */
        public int getIs_return() {
            return is_return;
        }

        public void setIs_return(int is_return) {
            this.is_return = is_return;
        }

        public String getMember_goods_price() {
            return member_goods_price;
        }

        /**
         * Stores the text unchanged; "12.50" stays a String and is not checked to be numeric.
         */
        public void setMember_goods_price(String member_goods_price) {
            this.member_goods_price = member_goods_price;
        }

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(int order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }
    }
}
