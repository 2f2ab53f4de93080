/*
 * Holds one reply page of the user's own photo posts as a three-level tree. The outer object
 * carries the status code and message, result wraps the list, and each list element is one post.
 * Every member is a plain private field behind a getter and setter, with no logic or checks. The
 * nested types are inner, not static, classes, so each instance is tied to an enclosing instance
 * and can only be created from outside through that instance.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of the user's own photo posts.
 */
public class MyPhotoListBean {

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
         * Stays null until set, so check it before iterating or reading its size.
         */
        private List<CoopPostsBean> coop_posts;

        public List<CoopPostsBean> getCoop_posts() {
            return coop_posts;
        }

        public void setCoop_posts(List<CoopPostsBean> coop_posts) {
            this.coop_posts = coop_posts;
        }

        public class CoopPostsBean {

            private String content;
            private String img;
            private int post_id;
            /**
             * Like count as an int; a value that is never set reads 0.
             */
            private int praise_num;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getPost_id() {
                return post_id;
            }

            public void setPost_id(int post_id) {
                this.post_id = post_id;
            }

            public int getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }
        }
    }
}
