/*
 * Holds the reply to a registration: an int status, a text message and one nested ResultBean, each
 * reached through plain getters and setters that store and return values unchanged, with no
 * checks. Unset fields stay null, or 0 for status. ResultBean carries the avatar picture,
 * nickname, token and user id, all as text. It is a non-static inner class, so code creating one
 * with new needs an enclosing reply, as in reply.new ResultBean().
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to a registration, with the token and the user's id, nickname and avatar.
 */
public class RegisterBean {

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

        private String head_pic;
        private String nickname;
        /**
         * Kept exactly as given; nothing in this class trims, checks or expires the token.
         */
        private String token;
        private String user_id;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
