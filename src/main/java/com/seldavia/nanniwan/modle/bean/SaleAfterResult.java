/*
 * Holds the reply to an after-sale request: status, message and a ResultBean that carries only the
 * new request's id, as text. The id and the message are null until set.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to an after-sale request, with its id.
 */
public class SaleAfterResult {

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
         * Text, since it travels as a String extra.
         */
        private String id;

        /**
         * Returns the id text as stored; null if none was set.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
