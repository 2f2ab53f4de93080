/*
 * Holds one page of the favourites reply. The top level has status and msg, and result holds a
 * count and the page's goods list. Each entry has a collect_id plus the remark, image and price
 * shown on a card. Nothing here pages or sorts, so the page is exactly what was set.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of the user's favourite goods.
 */
public class MyCollectionBean {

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
         * count is an int set apart from list, so it need not equal list.size(). It reads 0 when
         * never set.
         */
        private int count;
        /**
         * The entries of this page. Null until set.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One favourite entry. It has no goods_id field, only collect_id.
         */
        public class ListBean {

            private int collect_id;
            private String goods_remark;
            private String original_img;
            /**
             * Price as text, like the other shop_price fields.
             */
            private String shop_price;

            public int getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(int collect_id) {
                this.collect_id = collect_id;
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
