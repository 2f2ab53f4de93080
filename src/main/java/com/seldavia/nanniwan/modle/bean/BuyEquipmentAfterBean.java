/*
 * Carries the reply to buying out a rented device: the envelope plus a ResultBean with the amount
 * to pay, the payment number and the user's balance, all three held as strings.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to choosing to buy a rented device: the amount to pay and the payment number.
 */
public class BuyEquipmentAfterBean {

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
         * Money kept as text, so comparing pay_amount with user_money needs both parsed to numbers
         * first, because String order puts "9.00" after "10.00".
         */
        private String pay_amount;
        /**
         * Null until the reply sets it.
         */
        private String pay_no;
        private String user_money;

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_no() {
            return pay_no;
        }

        public void setPay_no(String pay_no) {
            this.pay_no = pay_no;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }
    }
}
