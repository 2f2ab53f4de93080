/*
 * Holds the travel screen's banner reply: status, msg, and a result whose adv list carries one
 * ad_code string per banner slide.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Banner of the travel screen.
 */
public class TraverBannerBean {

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
         * One element per slide, in the order received; null when the key is absent.
         */
        private List<AdvBean> adv;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }

        public class AdvBean {

            /**
             * The only field of a slide, passed on as received.
             */
            private String ad_code;

            public String getAd_code() {
                return ad_code;
            }

            public void setAd_code(String ad_code) {
                this.ad_code = ad_code;
            }
        }
    }
}
