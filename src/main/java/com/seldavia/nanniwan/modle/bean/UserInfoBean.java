/*
 * Holds the user's profile reply: status, msg, and a result with birthday, email, avatar address,
 * nickname and a numeric sex code. All values are plain strings or ints as received, with no
 * checking or conversion.
 */
package com.seldavia.nanniwan.modle.bean;

/**
 * The user's profile (GET /api/v1/user/base_info).
 */
public class UserInfoBean {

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
         * A string in the server's format, not a parsed date.
         */
        private String birthday;
        private String email;
        /**
         * Avatar image address as sent.
         */
        private String head_pic;
        private String nickname;
        /**
         * 0 private, 1 male, 2 female.
         */
        private int sex;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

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

        /**
         * Returns 0 when sex was never set, which reads the same as the private choice.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
