/*
 * Holds a response of a message, an integer status and a result carrying one user's profile
 * figures. The result has a nickname, a picture string, a money string, an equipment serial string
 * and ten integer counts. There is no logic beyond getters and setters. The result object is null
 * until it is set, so callers reading any count must check getResult() first.
 */
package com.seldavia.nanniwan.modle.bean;

public class MineBean {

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
     * This is an inner, non-static class: an instance needs an enclosing MineBean, so it cannot be
     * built on its own with new ResultBean() outside that class.
     */
    public class ResultBean {

        /**
         * The int counters default to 0 when never set, so a zero here cannot be told apart from a
         * value that was never filled in.
         */
        private int collect_count;
        private int coupon_num;
        private String equipment_sn;
        private int fans_count;
        /**
         * The String fields, unlike the counters, default to null when never set, so reading them
         * without a check can lead to a NullPointerException in callers.
         */
        private String head_pic;
        private String nickname;
        private int notice_count;
        private int pay_points;
        private int return_count;
        private int uncomment_count;
        /**
         * Money is held as a String, so it must be parsed before any comparison or arithmetic, and
         * that parsing can fail on text that is not numeric.
         */
        private String user_money;
        private int wait_pay;
        private int wait_receive;
        private int wait_send;

        /**
         * The accessors are not in field order. Each one only reads or writes its own field with
         * no validation, so negative or other odd values pass through unchanged.
         */
        public int getPay_points() {
            return pay_points;
        }

        public void setPay_points(int pay_points) {
            this.pay_points = pay_points;
        }

        public int getWait_send() {
            return wait_send;
        }

        public void setWait_send(int wait_send) {
            this.wait_send = wait_send;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public int getNotice_count() {
            return notice_count;
        }

        public void setNotice_count(int notice_count) {
            this.notice_count = notice_count;
        }

        public int getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(int collect_count) {
            this.collect_count = collect_count;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getUncomment_count() {
            return uncomment_count;
        }

        public void setUncomment_count(int uncomment_count) {
            this.uncomment_count = uncomment_count;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(int coupon_num) {
            this.coupon_num = coupon_num;
        }

        public int getWait_receive() {
            return wait_receive;
        }

        public void setWait_receive(int wait_receive) {
            this.wait_receive = wait_receive;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getWait_pay() {
            return wait_pay;
        }

        public void setWait_pay(int wait_pay) {
            this.wait_pay = wait_pay;
        }

        public int getReturn_count() {
            return return_count;
        }

        public void setReturn_count(int return_count) {
            this.return_count = return_count;
        }

        public String getEquipment_sn() {
            return equipment_sn;
        }

        public void setEquipment_sn(String equipment_sn) {
            this.equipment_sn = equipment_sn;
        }
    }
}
