/*
 * Holds the reply for the home tab's headline ticker. Result carries one shared headline image and
 * the list of headlines, each with a title and a file address. Members are plain private fields
 * behind getters and setters. The nested classes are inner, not static, so each instance needs an
 * enclosing instance.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Headlines for the home tab's ticker.
 */
public class NewsBean {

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
         * One image for the whole ticker, separate from the per-item file_url values.
         */
        private String headline_img;
        private List<HeadlineListBean> headline_list;

        public String getHeadline_img() {
            return headline_img;
        }

        public void setHeadline_img(String headline_img) {
            this.headline_img = headline_img;
        }

        public List<HeadlineListBean> getHeadline_list() {
            return headline_list;
        }

        public void setHeadline_list(List<HeadlineListBean> headline_list) {
            this.headline_list = headline_list;
        }

        public class HeadlineListBean {

            /**
             * Address of the file tied to this headline, kept as raw text.
             */
            private String file_url;
            private String title;

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
