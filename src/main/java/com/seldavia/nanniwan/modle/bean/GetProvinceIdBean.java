/*
 * Holds the reply that maps the region names of an address to numeric ids. The top level has
 * status and msg. Inside result there is one int id for each level: province, city, district and
 * town. Nothing here looks anything up or checks a value, so result is null until it is set.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Region ids for the region names of an address.
 */
public class GetProvinceIdBean {

    private String msg;
    /**
     * Null until set. Read status first, and touch result only when it is present.
     */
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

    /**
     * This is an inner class, not a static one. Code that builds one by hand needs an enclosing
     * reply, as in reply.new ResultBean(). Each id is an int that reads 0 when never set, so 0
     * can't be told apart from a missing level.
     */
    public class ResultBean {

        private int city_id;
        private int dist_id;
        private int prov_id;
        /**
         * The key is spelled twon_id.
         */
        private int twon_id;

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getDist_id() {
            return dist_id;
        }

        public void setDist_id(int dist_id) {
            this.dist_id = dist_id;
        }

        public int getProv_id() {
            return prov_id;
        }

        public void setProv_id(int prov_id) {
            this.prov_id = prov_id;
        }

        public int getTwon_id() {
            return twon_id;
        }

        public void setTwon_id(int twon_id) {
            this.twon_id = twon_id;
        }
    }
}
