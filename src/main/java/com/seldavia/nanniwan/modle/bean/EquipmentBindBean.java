package com.seldavia.nanniwan.modle.bean;

/**
 * Whether the user has a device bound (status -5 = not logged in).
 */
public class EquipmentBindBean {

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
         * A JSON boolean: true = a device is bound.
         */
        private boolean determine_flg;

        public boolean isDetermine_flg() {
            return determine_flg;
        }

        public void setDetermine_flg(boolean determine_flg) {
            this.determine_flg = determine_flg;
        }
    }
}
