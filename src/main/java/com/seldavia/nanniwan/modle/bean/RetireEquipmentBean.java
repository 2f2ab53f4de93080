package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to asking to return a rented device, with the id of the request.
 */
public class RetireEquipmentBean {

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
        private String rent_id;

        public String getRent_id() {
            return rent_id;
        }

        public void setRent_id(String rent_id) {
            this.rent_id = rent_id;
        }
    }
}
