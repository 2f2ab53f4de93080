/*
 * Holds the goods of one order to review: the order id and a list of OrderGoodsListBean, each with
 * its line id and picture. Each entry also holds a CommentItemBean that the app sets, so one
 * object carries both the server's data and the review being written. The inner types are
 * non-static, so each needs its enclosing object when made with new.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * The goods of an order to review (GET /api/v1/order/comment).
 */
public class SubmitCommentBean {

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
         * Null until set; check it before iterating.
         */
        private List<OrderGoodsListBean> order_goods_list;
        /**
         * Order id, 0 until set.
         */
        private int order_id;

        public List<OrderGoodsListBean> getOrder_goods_list() {
            return order_goods_list;
        }

        public void setOrder_goods_list(List<OrderGoodsListBean> order_goods_list) {
            this.order_goods_list = order_goods_list;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public class OrderGoodsListBean {

            /**
             * The review being written; set by the app, not by the server.
             */
            private CommentItemBean commentItemBean;
            /**
             * Line id within the order; 0 until set.
             */
            private int order_goods_id;
            private String original_img;

            /**
             * Returns null until setCommentItemBean stores a value, so callers must check before
             * using it.
             */
            public CommentItemBean getCommentItemBean() {
                return commentItemBean;
            }

            public void setCommentItemBean(CommentItemBean commentItemBean) {
                this.commentItemBean = commentItemBean;
            }

            public int getOrder_goods_id() {
                return order_goods_id;
            }

            public void setOrder_goods_id(int order_goods_id) {
                this.order_goods_id = order_goods_id;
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
