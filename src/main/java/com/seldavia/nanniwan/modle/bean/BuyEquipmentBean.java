/*
 * Holds a response made of a message string, an integer status and a result that wraps a list of
 * equipment entries, each with an id, a serial string, a goods name, an amount string and a day
 * count. Every level is a plain holder that is read and written only through its getters and
 * setters, with no checks or logic. Unset ints read as 0, and unset objects and lists read as
 * null.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

public class BuyEquipmentBean {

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

    /**
     * This is a non-static inner class, so every instance belongs to an enclosing
     * BuyEquipmentBean, and code outside must create one with outer.new ResultBean().
     */
    public class ResultBean {
        /**
         * The list stays null until it is set, so callers should check it before iterating.
         */
        private List<EquipmentListBean> equipment_list;

        public List<EquipmentListBean> getEquipment_list() {
            return equipment_list;
        }

        public void setEquipment_list(List<EquipmentListBean> equipment_list) {
            this.equipment_list = equipment_list;
        }

        public class EquipmentListBean {

            private int equipment_id;
            private String equipment_sn;
            private String goods_name;
            /**
             * The amount is kept as a String rather than a number, so any arithmetic on it needs
             * parsing first.
             */
            private String need_pay_amount;
            private int used_days;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getUsed_days() {
                return used_days;
            }

            public void setUsed_days(int used_days) {
                this.used_days = used_days;
            }

            public String getNeed_pay_amount() {
                return need_pay_amount;
            }

            public void setNeed_pay_amount(String need_pay_amount) {
                this.need_pay_amount = need_pay_amount;
            }

            public String getEquipment_sn() {
                return equipment_sn;
            }

            public void setEquipment_sn(String equipment_sn) {
                this.equipment_sn = equipment_sn;
            }

            public int getEquipment_id() {
                return equipment_id;
            }

            public void setEquipment_id(int equipment_id) {
                this.equipment_id = equipment_id;
            }
        }
    }
}
