/*
 * Carries the reply to an avatar upload: the envelope plus a ResultBean whose single field holds
 * the stored head picture path.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to uploading a new avatar, with the stored image path.
 */
public class ChangeIconBean {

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
         * Null until set, so check it before loading the image.
         */
        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }
}
