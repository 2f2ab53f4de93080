/*
 * Holds an order's shipping reply. The top level has status and msg. The result has two parts: an
 * order summary with address, goods image, carrier name and invoice_no, and the delivery trace.
 * The trace gives an overall status code and a list of timed steps. Readers must null-check
 * delivery before walking its list.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Shipping trace of an order.
 */
public class LogisticsBean {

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
     * Inner class, as are its nested beans. Hand-built instances need logistics.new ResultBean(),
     * then result.new DeliveryBean(), and so on down the levels.
     */
    public class ResultBean {

        /**
         * null while there is no trace yet.
         */
        private DeliveryBean delivery;
        /**
         * The order summary. Null until set.
         */
        private OrderBean order;

        public DeliveryBean getDelivery() {
            return delivery;
        }

        public void setDelivery(DeliveryBean delivery) {
            this.delivery = delivery;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * deliverystatus is a String, so compare it with "3".equals(...) rather than as an int.
         */
        public class DeliveryBean {

            /**
             * "1" in transit, "2" out for delivery, "3" delivered, "4" failed.
             */
            private String deliverystatus;
            /**
             * Trace steps in the order set. This code doesn't sort them by time.
             */
            private List<ListBean> list;

            public String getDeliverystatus() {
                return deliverystatus;
            }

            public void setDeliverystatus(String deliverystatus) {
                this.deliverystatus = deliverystatus;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One trace step. Both fields are Strings and null until set.
             */
            public class ListBean {

                /**
                 * Trace text.
                 */
                private String status;
                /**
                 * Kept exactly as set, with no parsing or format check.
                 */
                private String time;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }

        /**
         * Order summary. Every field is a String and null until set.
         */
        public class OrderBean {

            private String address;
            private String goods_img;
            private String invoice_no;
            private String shipping_name;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getInvoice_no() {
                return invoice_no;
            }

            public void setInvoice_no(String invoice_no) {
                this.invoice_no = invoice_no;
            }

            public String getShipping_name() {
                return shipping_name;
            }

            public void setShipping_name(String shipping_name) {
                this.shipping_name = shipping_name;
            }
        }
    }
}
