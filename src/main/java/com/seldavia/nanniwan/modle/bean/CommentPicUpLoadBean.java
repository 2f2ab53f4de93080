/*
 * Carries the reply to uploading one review picture: the envelope plus a ResultBean holding that
 * picture's server URL, so each picture gets its own reply.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to uploading one review picture, with its URL on the server.
 */
public class CommentPicUpLoadBean {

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
         * The only result field. It stays null when nothing set it, because Java leaves object
         * fields null.
         */
        private String comment_img_url;

        public String getComment_img_url() {
            return comment_img_url;
        }

        public void setComment_img_url(String comment_img_url) {
            this.comment_img_url = comment_img_url;
        }
    }
}
