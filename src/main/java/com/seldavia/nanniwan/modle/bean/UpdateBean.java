/*
 * Holds the version check's reply: status, msg, and a result with a description, the published
 * version code and the download address. Gson matches fields by name, so these names must stay
 * equal to the reply's keys.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * The version check's answer, parsed with Gson by the app itself.
 */
public class UpdateBean {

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
         * Text shown to the user about the published build.
         */
        private String desc;
        /**
         * Version code of the published build.
         */
        private int inner_ver;
        /**
         * APK download URL.
         */
        private String url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns 0 when the reply lacked inner_ver, which is lower than any real version code.
         */
        public int getInner_ver() {
            return inner_ver;
        }

        public void setInner_ver(int inner_ver) {
            this.inner_ver = inner_ver;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
