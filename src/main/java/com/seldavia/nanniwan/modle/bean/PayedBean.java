/*
 * Holds the reply to a payment request in one flat result whose fields serve two payment routes:
 * request_str for Alipay and the other six strings for WeChat pay. No field says which route a
 * reply belongs to, so the caller must know which set to read. Every value is kept as text.
 * ResultBean is an inner, not static, class of the reply.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to a payment request: the Alipay order string or the WeChat pay parameters.
 */
public class PayedBean {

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
         * Together with noncestr, partnerid, prepayid, sign and timestamp, this is one of the six
         * WeChat pay parameters.
         */
        private String appid;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        /**
         * Alipay order string.
         */
        private String request_str;
        private String sign;
        /**
         * Timestamp kept as text, not as a number.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getRequest_str() {
            return request_str;
        }

        public void setRequest_str(String request_str) {
            this.request_str = request_str;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
