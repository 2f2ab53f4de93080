/*
 * Holds the reply to liking a photo post. Result carries only the like count, as an int that reads
 * 0 if never set.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to liking a photo post, with the new like count.
 */
public class PraiseBean {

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

        private int praise_num;

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }
    }
}
