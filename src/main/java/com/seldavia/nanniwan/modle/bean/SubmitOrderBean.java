/*
 * Holds the reply to placing an order: status, message and a ResultBean with the new order's int
 * id, all behind plain accessors.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to placing an order, with the new order's id (status -5 = not logged in).
 */
public class SubmitOrderBean {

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
         * An int, so a missing id reads as 0 rather than null; the outer getResult itself is null
         * until set.
         */
        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
