/*
 * Holds the user's devices and the rent due. It is nested as the envelope, then a ResultBean with
 * the equipment list and three account strings (pay date, rent amount, balance), then one
 * EquipmentsBean per device. Each device row pairs a rent flag with a numeric sale state and a
 * deposit. Getters return values as stored, with no parsing.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * The user's devices and the monthly rent due (GET /api/v1/equipment).
 */
public class EquipmentIndexBean {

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

        private List<EquipmentsBean> equipments;
        /**
         * Date kept as the text the reply sent; nothing here parses it.
         */
        private String pay_date;
        /**
         * Money as text, like user_money below, so parse both before checking whether the balance
         * covers the rent.
         */
        private String pay_rent_amount;
        private String user_money;

        public List<EquipmentsBean> getEquipments() {
            return equipments;
        }

        public void setEquipments(List<EquipmentsBean> equipments) {
            this.equipments = equipments;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getPay_rent_amount() {
            return pay_rent_amount;
        }

        public void setPay_rent_amount(String pay_rent_amount) {
            this.pay_rent_amount = pay_rent_amount;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public class EquipmentsBean {

            /**
             * Serial kept as a string, so leading zeros survive.
             */
            private String equipment_sn;
            private String goods_name;
            /**
             * 1 = rented, else bought.
             */
            private int is_rent;
            private String original_img;
            /**
             * Deposit amount as text, so parse it before adding amounts up.
             */
            private String pledge_cash;
            /**
             * Reads 0 when never set.
             */
            private int rent_id;
            /**
             * 1 bought, 2 renting, 3 bought out, 4 review failed, 5 under review, 6 book a visit, 7 visit in progress, 9 returnable.
             */
            private int sale_status;
            private int used_days;

            public String getEquipment_sn() {
                return equipment_sn;
            }

            public void setEquipment_sn(String equipment_sn) {
                this.equipment_sn = equipment_sn;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * Any value other than 1 counts as bought, including the 0 of a field never set.
             */
            public int getIs_rent() {
                return is_rent;
            }

            public void setIs_rent(int is_rent) {
                this.is_rent = is_rent;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public String getPledge_cash() {
                return pledge_cash;
            }

            public void setPledge_cash(String pledge_cash) {
                this.pledge_cash = pledge_cash;
            }

            public int getRent_id() {
                return rent_id;
            }

            public void setRent_id(int rent_id) {
                this.rent_id = rent_id;
            }

            /**
             * Returned raw. The codes skip 8, so a switch over them needs a default branch for 8
             * and for any other value.
             */
            public int getSale_status() {
                return sale_status;
            }

            public void setSale_status(int sale_status) {
                this.sale_status = sale_status;
            }

            public int getUsed_days() {
                return used_days;
            }

            public void setUsed_days(int used_days) {
                this.used_days = used_days;
            }
        }
    }
}
