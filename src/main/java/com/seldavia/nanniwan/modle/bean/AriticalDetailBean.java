/*
 * Mirrors the article-detail reply: a status code, a msg text and a single result object. That
 * object holds the title, display date, click and like counts, and the list of content entries.
 * Field names match the JSON keys, and no accessor checks or converts its value.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Article detail (GET /api/v1/article/article_info).
 */
public class AriticalDetailBean {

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
     * A non-static inner class, tied to an enclosing AriticalDetailBean.
     */
    public class ResultBean {

        /**
         * Display date text, set on a TextView as it is.
         */
        private String add_time;
        /**
         * An int, unlike zan_num; passing it straight to TextView.setText(int) would treat it as a
         * resource id, so it must be turned into text first.
         */
        private int click_num;
        /**
         * Image URLs or paths that make up the article body.
         */
        private List<String> content;
        private String title;
        /**
         * Text, because it goes straight to setText.
         */
        private String zan_num;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }
    }
}
