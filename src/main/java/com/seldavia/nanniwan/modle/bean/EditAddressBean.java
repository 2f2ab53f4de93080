/*
 * Holds one saved address for editing, nested as the envelope, a ResultBean, and an
 * AddressInfoBean. The inner bean carries the consignee, the phone, the default flag and the
 * region chain from province down to street. Getters return values as stored, and the int fields
 * read 0 when never set.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * One address for editing (GET /api/v1/user/address_edit/). Region fields hold names, not ids.
 */
public class EditAddressBean {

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

        private AddressInfoBean address_info;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public class AddressInfoBean {

            private String address;
            /**
             * The only id here, and it reads 0 when never set.
             */
            private int address_id;
            private String city;
            private String consignee;
            private String district;
            /**
             * 1 = the default address.
             */
            private int is_default;
            /**
             * Kept as text, so leading zeros and a leading plus sign survive, which an int would
             * drop.
             */
            private String mobile;
            /**
             * Region names run province, city, district, twon from widest to narrowest. A full
             * address line joins them in that order and then appends address.
             */
            private String province;
            /**
             * Street name; the key is spelled twon.
             */
            private String twon;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getAddress_id() {
                return address_id;
            }

            public void setAddress_id(int address_id) {
                this.address_id = address_id;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            /**
             * An int flag, so a checkbox reads getIs_default() == 1, and setting it back takes 1
             * or 0.
             */
            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getTwon() {
                return twon;
            }

            public void setTwon(String twon) {
                this.twon = twon;
            }
        }
    }
}
