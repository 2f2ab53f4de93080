/*
 * Holds a reply giving the address, phone number and name to send returned goods to, wrapped with
 * a status code and message. The three values live in the inner ResultBean and pass through their
 * accessors unchanged; each is null until set.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Where to send returned goods.
 */
public class SaleAfter3Bean {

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

        private String server_address;
        /**
         * Text, not a number, so leading zeros and a plus sign survive.
         */
        private String server_mobile;
        private String server_name;

        public String getServer_address() {
            return server_address;
        }

        public void setServer_address(String server_address) {
            this.server_address = server_address;
        }

        public String getServer_mobile() {
            return server_mobile;
        }

        public void setServer_mobile(String server_mobile) {
            this.server_mobile = server_mobile;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }
    }
}
