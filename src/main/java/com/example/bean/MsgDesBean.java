/*
 * Holds a single message's errcode plus a StrBean with content and title strings; each accessor
 * reads or writes one field, and unset values stay null or 0.
 */
package com.example.bean;

/**
 * 消息详情
 */
public class MsgDesBean {

    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public void setStr(StrBean str) {
        this.str = str;
    }

    public static class StrBean {
        /**
         * content and title are stored as given, with no trimming or length limit.
         */
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
