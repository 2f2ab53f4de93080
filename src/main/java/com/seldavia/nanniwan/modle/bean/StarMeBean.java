/*
 * Holds the users who follow the user: status, message and a ResultBean whose list holds one
 * CoopUsrFanBean per follower, with an id, picture, nickname and follow status. The inner types
 * are non-static, so each needs its enclosing object when made with new.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Users that follow the user.
 */
public class StarMeBean {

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
         * Null until set, so check it before iterating.
         */
        private List<CoopUsrFanBean> coop_usr_fan;

        public List<CoopUsrFanBean> getCoop_usr_fan() {
            return coop_usr_fan;
        }

        public void setCoop_usr_fan(List<CoopUsrFanBean> coop_usr_fan) {
            this.coop_usr_fan = coop_usr_fan;
        }

        public class CoopUsrFanBean {

            /**
             * Id of the listed user, 0 until set.
             */
            private int focus_user_id;
            /**
             * 1 = following.
             */
            private int status;
            /**
             * Picture reference as text; null until set.
             */
            private String user_img;
            private String user_nickname;

            public int getFocus_user_id() {
                return focus_user_id;
            }

            public void setFocus_user_id(int focus_user_id) {
                this.focus_user_id = focus_user_id;
            }

            /**
             * Returns this entry's own status; the reply's same-named code is reached only as
             * StarMeBean.this.status.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }
        }
    }
}
