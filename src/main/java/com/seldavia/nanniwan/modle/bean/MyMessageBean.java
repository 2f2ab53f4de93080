/*
 * Holds the messages reply. The top level has status and msg. The result's messages list gives,
 * for each message, its text, its send time and the sender's id, nickname and picture. Nothing
 * here sorts or filters the list.
 */
package com.seldavia.nanniwan.modle.bean;

import java.util.List;

/**
 * Messages left on the user's own cooperative home page.
 */
public class MyMessageBean {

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
     * Inner class. Build one by hand with reply.new ResultBean(). The list stays null until set.
     */
    public class ResultBean {

        private List<MessagesBean> messages;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        /**
         * One message. add_time is a long, so multiply it by 1000 before passing it to
         * java.util.Date, which takes milliseconds. For example, 1,600,000,000 seconds becomes
         * 1,600,000,000,000 ms.
         */
        public class MessagesBean {

            /**
             * Unix time in seconds.
             */
            private long add_time;
            private String content;
            /**
             * The sender's id as an int, 0 when never set.
             */
            private int start_user_id;
            private String start_user_nickname;
            /**
             * The sender's picture as a String, null until set.
             */
            private String start_user_pic;

            public long getAdd_time() {
                return add_time;
            }

            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStart_user_id() {
                return start_user_id;
            }

            public void setStart_user_id(int start_user_id) {
                this.start_user_id = start_user_id;
            }

            public String getStart_user_nickname() {
                return start_user_nickname;
            }

            public void setStart_user_nickname(String start_user_nickname) {
                this.start_user_nickname = start_user_nickname;
            }

            public String getStart_user_pic() {
                return start_user_pic;
            }

            public void setStart_user_pic(String start_user_pic) {
                this.start_user_pic = start_user_pic;
            }
        }
    }
}
