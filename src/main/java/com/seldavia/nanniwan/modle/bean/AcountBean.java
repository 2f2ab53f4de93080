/*
 * Mirrors the account-log reply: a status code, a msg text and a result object that wraps the list
 * of entries. Field names match the JSON keys, so renaming one breaks the mapping. Every field is
 * plain data behind getters and setters, with no checks or conversion.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Account log page (GET /api/v1/user/account_log, one page per p).
 */
public class AcountBean {

    private String msg;
    /**
     * Null when the reply carries no result object.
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
     * A non-static inner class, so each instance is tied to an enclosing AcountBean.
     */
    public class ResultBean {

        /**
         * One page of entries; null when the key is absent.
         */
        private List<AccountListBean> account_list;

        public List<AccountListBean> getAccount_list() {
            return account_list;
        }

        public void setAccount_list(List<AccountListBean> account_list) {
            this.account_list = account_list;
        }

        public class AccountListBean {

            /**
             * Date text of the entry; the key is spelled change_data.
             */
            private String change_data;
            /**
             * Description text of the entry, shown as it is.
             */
            private String desc;
            /**
             * Signed amount text, e.g. "+10.00".
             */
            private String user_money;

            public String getChange_data() {
                return change_data;
            }

            public void setChange_data(String change_data) {
                this.change_data = change_data;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUser_money() {
                return user_money;
            }

            public void setUser_money(String user_money) {
                this.user_money = user_money;
            }
        }
    }
}
