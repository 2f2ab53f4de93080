/*
 * Holds the user's cart grouped into CartListBean groups, each with a category name and a list of
 * ListBean lines. Besides the server fields, groups and lines carry client-side state: a group's
 * selected flag and its set of ticked line ids, and each line's select flag. Nothing in this class
 * keeps a group's flag, its set and its lines' flags in step, so code changing one must update the
 * others itself. Groups and lines are non-static inner classes, so each needs its enclosing object
 * when made with new.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's cart (GET /api/v1/cart/index), grouped by shop. status -5 = not logged in.
 */
public class ShopCartBean {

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
         * camelCase key, as sent.
         */
        private List<CartListBean> cartList;

        /**
         * Null until set, so check it before iterating.
         */
        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        public class CartListBean {

            /**
             * Group heading text; null until set.
             */
            private String cate_name;
            /**
             * Ids of the lines ticked in this group; kept by the app, not sent by the server.
             */
            private Set<Integer> deletedId;
            /**
             * Lines of this group; null until set.
             */
            private List<ListBean> list;
            /**
             * Whole group ticked on the client; not sent by the server.
             */
            private boolean selected;

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            /**
             * Never null: Gson leaves the field unset, so the set is made on first use.
             */
            public Set<Integer> getDeletedId() {
                // The first call stores a new empty HashSet, so later calls return that same set
                // and changes through it persist: getDeletedId().add(7) followed by
                // getDeletedId().contains(7) gives true.
                if (deletedId == null) {
                    deletedId = new HashSet<>();
                }
                return deletedId;
            }

            /**
             * Accepts null; the next getDeletedId then stores a fresh empty set, dropping any
             * earlier ids.
             */
            public void setDeletedId(Set<Integer> deletedId) {
                this.deletedId = deletedId;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * false until set, since a boolean field starts false.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public class ListBean {

                /**
                 * ShopCartOrderBean has fields named goods_id, goods_num, id and spec_key with the
                 * same types, so these values can be copied onto an order entry field by field.
                 */
                private int goods_id;
                private String goods_name;
                private int goods_num;
                /**
                 * Cart line id.
                 */
                private int id;
                private int is_return;
                /**
                 * Numeric text such as "12.50".
                 */
                private String member_goods_price;
                private String original_img;
                /**
                 * Ticked on the client; not sent by the server.
                 */
                private boolean select;
                private String spec_key;
                private String spec_key_name;

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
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

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIs_return() {
                    return is_return;
                }

                public void setIs_return(int is_return) {
                    this.is_return = is_return;
                }

                public String getMember_goods_price() {
                    return member_goods_price;
                }

                public void setMember_goods_price(String member_goods_price) {
                    this.member_goods_price = member_goods_price;
                }

                public String getOriginal_img() {
                    return original_img;
                }

                public void setOriginal_img(String original_img) {
                    this.original_img = original_img;
                }

                /**
                 * Line-level tick, separate from the group's isSelected and from its deletedId
                 * set.
                 */
                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                /**
                 * Raw spec key, kept apart from spec_key_name; neither is derived from the other
                 * here.
                 */
                public String getSpec_key() {
                    return spec_key;
                }

                public void setSpec_key(String spec_key) {
                    this.spec_key = spec_key;
                }

                public String getSpec_key_name() {
                    return spec_key_name;
                }

                public void setSpec_key_name(String spec_key_name) {
                    this.spec_key_name = spec_key_name;
                }
            }
        }
    }
}
