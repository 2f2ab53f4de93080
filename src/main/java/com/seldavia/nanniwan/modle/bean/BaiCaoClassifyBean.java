/*
 * Mirrors the category-list reply: a status code, a msg text and a result array of id-and-name
 * pairs. Field names match the JSON keys.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Categories of the herb park articles. The result is a JSON array.
 */
public class BaiCaoClassifyBean {

    private String msg;
    /**
     * Null when the reply has no result array.
     */
    private List<ResultBean> result;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A non-static inner class; each entry pairs a numeric cat_id with its display name.
     */
    public class ResultBean {

        private int cat_id;
        private String cat_name;

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
