/*
 * Mirrors the address-list reply: a status code, a msg text and a result array of DataBean.
 * DataBean also travels between screens as a Parcel. Its Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR is how Android rebuilds it from that
 * Parcel.
 */
package com.seldavia.nanniwan.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's addresses (GET /api/v1/user/address_list). The result is a JSON array of DataBean.
 */
public class AddressListBean {

    private String msg;
    /**
     * Null when the reply has no result; it may also be empty when the user has no address.
     */
    private List<DataBean> result;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getResult() {
        return result;
    }

    public void setResult(List<DataBean> result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One address. Static and Parcelable, because the address picker hands it back to the order
     * screen as an intent extra. Region fields hold names, not ids.
     */
    public static class DataBean implements Parcelable {

        private String address;
        private int address_id;
        private String city;
        private String consignee;
        private String district;
        /**
         * 1 = the default address.
         */
        private int is_default;
        private String mobile;
        private String province;
        /**
         * Street name; the key is spelled twon.
         */
        private String twon;

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so this one keeps
         * the bean creatable by hand and by reflection.
         */
        public DataBean() {
        }

        /**
         * The order must match writeToParcel field for field: String, int, String, String, String,
         * int, String, String, String. Adding a field means inserting it at the same position in
         * both, or every later value is read into the wrong field.
         */
        protected DataBean(Parcel in) {
            address = in.readString();
            address_id = in.readInt();
            city = in.readString();
            consignee = in.readString();
            district = in.readString();
            is_default = in.readInt();
            mobile = in.readString();
            province = in.readString();
            // readString gives back null for a null that was written, so missing region names
            // survive the trip.
            twon = in.readString();
        }

        /**
         * Parcelable requires a public static field named CREATOR; without it, reading the extra
         * fails at runtime.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls; Android fills it when it reads a list or array of
                // addresses.
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero, because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags are ignored, because every field is a plain string or int.
            dest.writeString(address);
            dest.writeInt(address_id);
            dest.writeString(city);
            dest.writeString(consignee);
            dest.writeString(district);
            // Written as an int, so the default flag keeps its value, for example 1, after the
            // trip.
            dest.writeInt(is_default);
            dest.writeString(mobile);
            dest.writeString(province);
            dest.writeString(twon);
        }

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
