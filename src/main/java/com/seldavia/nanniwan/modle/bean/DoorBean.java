/*
 * Carries the on-site service form of an order: the envelope plus a ResultBean with one address
 * string used to prefill the form.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * On-site service form of an order, prefilled with the order's address.
 */
public class DoorBean {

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
         * Null until set, and String.valueOf on it gives the text "null", so check it before
         * putting it into a field.
         */
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
