/*
 * Mirrors one page of an article-list reply: a status code, a msg text and a result object
 * wrapping the page's articles. Each article carries a title, a description, a thumb and a content
 * URL. Field names match the JSON keys, and the accessors do no checks.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * One page of articles of a category (GET /api/v1/article/article_list).
 */
public class ArticlesListBean {

    private String msg;
    /**
     * Null when the reply has no result object.
     */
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
         * The articles of the requested page; null when the key is absent, and it may be empty
         * when the page holds no articles.
         */
        private List<ArticleListBean> article_list;

        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<ArticleListBean> article_list) {
            this.article_list = article_list;
        }

        /**
         * A non-static inner class, so each item is tied to an enclosing ResultBean.
         */
        public class ArticleListBean {

            /**
             * URL that the in-app web view opens.
             */
            private String content;
            private String description;
            private String thumb;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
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
