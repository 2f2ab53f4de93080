/*
 * Holds the reply to a picture upload. Result carries one string, the stored path, and the outer
 * object has the usual status and msg.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to uploading a picture, with its stored path.
 */
public class ProductSubmitBean {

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
         * Stored path as text; null until set.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
