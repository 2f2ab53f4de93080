/*
 * Holds one page of travel packages: status and msg, and a result whose goods_list gives the id,
 * name, price and image of each package. The page number travels in the request, not in this
 * reply, so the caller has to track which page it asked for.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of travel packages (GET /api/v1/travel with p).
 */
public class TravelerStrategyBean {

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
         * One page only; an empty list is the usual sign that no further page exists, while null
         * means the key was absent.
         */
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public class GoodsListBean {

            private int goods_id;
            private String goods_name;
            /**
             * Kept as text exactly as received, so no rounding or number formatting happens here;
             * parse it before doing any arithmetic.
             */
            private String market_price;
            /**
             * Image address as sent by the server, possibly relative; loading code resolves it.
             */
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

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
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
