package com.seldavia.nanniwan.modle.bean;

/**
 * The bare reply envelope that many endpoints answer with: status (1 = success) and msg.
 */
public class BaseMessageBean {

    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
