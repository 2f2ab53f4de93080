/*
 * Holds one page of a goods item's reviews, nested three deep: the envelope, a DataBean holding
 * the review list, and one CommentlistBean per review with author, text, pictures and like data.
 * getResult simply returns whatever DataBean was set, whatever its class name. Each getter returns
 * the stored reference, so lists are shared with the caller rather than copied.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of a goods item's reviews. The object under result is named DataBean.
 */
public class CommodityCommentBean {

    private String msg;
    private DataBean result;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public class DataBean {

        /**
         * All lower case, as the key is spelled.
         */
        private List<CommentlistBean> commentlist;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public void setCommentlist(List<CommentlistBean> commentlist) {
            this.commentlist = commentlist;
        }

        public class CommentlistBean {

            /**
             * Unix time in seconds.
             */
            private long add_time;
            private int comment_id;
            private String content;
            private String head_pic;
            /**
             * Null, not empty, when nothing set it, so check before iterating.
             */
            private List<String> img;
            /**
             * 1 = the user liked this review already.
             */
            private int is_zaned;
            private String username;
            /**
             * Nothing ties this count to is_zaned. Each setter changes only its own field, so
             * updating one after a like leaves the other as it was.
             */
            private int zan_num;

            /**
             * Returned as stored. For java.util.Date, which counts milliseconds, multiply by 1000,
             * so 1500000000 becomes 1500000000000.
             */
            public long getAdd_time() {
                return add_time;
            }

            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public int getIs_zaned() {
                return is_zaned;
            }

            public void setIs_zaned(int is_zaned) {
                this.is_zaned = is_zaned;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getZan_num() {
                return zan_num;
            }

            public void setZan_num(int zan_num) {
                this.zan_num = zan_num;
            }
        }
    }
}
