/*
 * Holds one page of cooperative goods: the envelope, a ResultBean with the list, and one
 * CooperGoodsBean per entry. Each entry joins the goods (name, count, picture) with the user
 * offering them (nickname, avatar, id) and a distance. Getters hand back stored values without any
 * conversion, so numeric text such as the distance still has to be parsed by the caller.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of cooperative goods near the user.
 */
public class CooperativeListBean {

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

        private List<CooperGoodsBean> cooper_goods;

        public List<CooperGoodsBean> getCooper_goods() {
            return cooper_goods;
        }

        public void setCooper_goods(List<CooperGoodsBean> cooper_goods) {
            this.cooper_goods = cooper_goods;
        }

        public class CooperGoodsBean {

            /**
             * Metres.
             */
            private String distance;
            private String goods_name;
            /**
             * An int that reads 0 both when the count is zero and when it was never set, so the
             * two cases can't be told apart.
             */
            private int goods_num;
            private String head_pic;
            private String nickname;
            private String original_img;
            /**
             * The only id in the entry, which carries no goods id. It is 0 when never set.
             */
            private int other_user_id;

            /**
             * Returned as text in metres, so showing 1500 as 1.5 km means parsing it and dividing
             * by 1000.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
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

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public int getOther_user_id() {
                return other_user_id;
            }

            public void setOther_user_id(int other_user_id) {
                this.other_user_id = other_user_id;
            }
        }
    }
}
