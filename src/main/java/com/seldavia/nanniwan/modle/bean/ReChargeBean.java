/*
 * Holds the recharge page reply. Result carries the user's balance and deposit as text, the list
 * of recharge options, and the service contact's name, avatar path and id. Each option pairs an
 * amount with a price, both as text. Members are plain fields with getters and setters. The nested
 * classes are inner, not static, so each option belongs to an enclosing result.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Recharge page: balance, deposit, the amounts on offer and the service contact.
 */
public class ReChargeBean {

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
         * Options in the order received; null until set.
         */
        private List<ChargeListBean> charge_list;
        /**
         * Deposit as text, separate from the balance in user_money.
         */
        private String pledge_money;
        private String user_money;
        private String waiter_head_pic;
        private String waiter_name;
        /**
         * Numeric id of the service contact; a value that is never set reads 0.
         */
        private int waiter_uid;

        public List<ChargeListBean> getCharge_list() {
            return charge_list;
        }

        public void setCharge_list(List<ChargeListBean> charge_list) {
            this.charge_list = charge_list;
        }

        public String getPledge_money() {
            return pledge_money;
        }

        public void setPledge_money(String pledge_money) {
            this.pledge_money = pledge_money;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getWaiter_head_pic() {
            return waiter_head_pic;
        }

        public void setWaiter_head_pic(String waiter_head_pic) {
            this.waiter_head_pic = waiter_head_pic;
        }

        public String getWaiter_name() {
            return waiter_name;
        }

        public void setWaiter_name(String waiter_name) {
            this.waiter_name = waiter_name;
        }

        public int getWaiter_uid() {
            return waiter_uid;
        }

        public void setWaiter_uid(int waiter_uid) {
            this.waiter_uid = waiter_uid;
        }

        public class ChargeListBean {

            /**
             * Sent back as the amount to recharge.
             */
            private String amount;
            /**
             * Price as text, a separate value from amount. Nothing here ties the two together.
             */
            private String price;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
