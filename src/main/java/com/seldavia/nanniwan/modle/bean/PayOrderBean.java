/*
 * Holds the payment page of an order. Result carries an order object with the amount due and a
 * separate object with the user's balance. Both amounts are text, so comparing them needs parsing
 * first; for example, a balance of "50.00" covers a due of "30.00" only once both are parsed as
 * numbers. Members are plain fields behind getters and setters, and the nested classes are inner,
 * not static.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Payment page of an order: amount due and the user's balance.
 */
public class PayOrderBean {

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
         * Each part is a one-field object rather than a bare value, so order and user_money_pay
         * can each be null on its own.
         */
        private OrderBean order;
        private UserMoneyPayBean user_money_pay;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public UserMoneyPayBean getUser_money_pay() {
            return user_money_pay;
        }

        public void setUser_money_pay(UserMoneyPayBean user_money_pay) {
            this.user_money_pay = user_money_pay;
        }

        public class OrderBean {

            private String order_amount;

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }
        }

        public class UserMoneyPayBean {

            private String user_balance;

            public String getUser_balance() {
                return user_balance;
            }

            public void setUser_balance(String user_balance) {
                this.user_balance = user_balance;
            }
        }
    }
}
