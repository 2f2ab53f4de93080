package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Request body of a review submission (POST /api/v1/order/comment), serialised with Gson: the
 * field names are the JSON keys the server receives.
 */
public class CommentSubmitBean {

    private List<CommentBean> comment;
    /**
     * 1 = post without the user's name.
     */
    private int hide_username;
    private int order_id;

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public int getHide_username() {
        return hide_username;
    }

    public void setHide_username(int hide_username) {
        this.hide_username = hide_username;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public static class CommentBean {

        /**
         * Uploaded URLs, or local paths of pictures not uploaded.
         */
        private List<String> comment_img;
        /**
         * Left out of the JSON when null.
         */
        private String content;
        /**
         * 1 to 5 stars.
         */
        private int goods_rank;
        private int order_goods_id;

        public List<String> getComment_img() {
            return comment_img;
        }

        public void setComment_img(List<String> comment_img) {
            this.comment_img = comment_img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getGoods_rank() {
            return goods_rank;
        }

        public void setGoods_rank(int goods_rank) {
            this.goods_rank = goods_rank;
        }

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(int order_goods_id) {
            this.order_goods_id = order_goods_id;
        }
    }
}
