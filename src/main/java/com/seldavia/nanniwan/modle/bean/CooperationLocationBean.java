/*
 * Carries cooperative positions in three layers: the envelope, a ResultBean with a list, and one
 * LolaListBean per point holding its latitude and longitude.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Positions of the cooperatives, shown on the map when adding a device.
 */
public class CooperationLocationBean {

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
         * camelCase key, as sent.
         */
        private List<LolaListBean> lolaList;

        public List<LolaListBean> getLolaList() {
            return lolaList;
        }

        public void setLolaList(List<LolaListBean> lolaList) {
            this.lolaList = lolaList;
        }

        public class LolaListBean {

            /**
             * Both coordinates are strings. Double.parseDouble turns "31.2" into 31.2 before a
             * point can go on a map, and it throws NumberFormatException on empty or malformed
             * text.
             */
            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
