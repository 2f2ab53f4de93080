/*
 * Holds a reply naming a rented device to hand back, with a status code, a message and one nested
 * ResultBean behind plain accessors. ResultBean has the same four text fields as
 * RetireDoorBean.ResultBean (serial number, goods name, picture and pledge cash) but no return id,
 * so the two types are not interchangeable. Unset fields stay null, and status stays 0.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * The rented device to return.
 */
public class ReturnEquipmentBean {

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
         * Serial number as text, which keeps any leading zeros or letters.
         */
        private String equipment_sn;
        private String goods_name;
        private String original_img;
        /**
         * Money as text; parse it before any arithmetic.
         */
        private String pledge_cash;

        public String getEquipment_sn() {
            return equipment_sn;
        }

        public void setEquipment_sn(String equipment_sn) {
            this.equipment_sn = equipment_sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getPledge_cash() {
            return pledge_cash;
        }

        public void setPledge_cash(String pledge_cash) {
            this.pledge_cash = pledge_cash;
        }
    }
}
