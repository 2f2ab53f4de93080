package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to the SMS check of a forgotten password, with the token for setting a new one.
 */
public class ForgetBean {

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

        private String new_pwd_token;

        public String getNew_pwd_token() {
            return new_pwd_token;
        }

        public void setNew_pwd_token(String new_pwd_token) {
            this.new_pwd_token = new_pwd_token;
        }
    }
}
