/*
 * Carries the reply to following or unfollowing a user: the envelope plus a ResultBean with the
 * new follow state.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to following or unfollowing a user, with the new state.
 */
public class FocusUserBean {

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
         * "1" = following now.
         */
        private String focus_status;

        /**
         * The state is text, so test it with "1".equals(getFocus_status()), not ==. That form also
         * returns false when the state is null.
         */
        public String getFocus_status() {
            return focus_status;
        }

        public void setFocus_status(String focus_status) {
            this.focus_status = focus_status;
        }
    }
}
