/*
 * Response whose str holds one record's content, title and create_time, all as Strings.
 */
package com.example.bean;

/**
 * 往期活动详情
 */
public class FengciaBean {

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
        private String content;
        private String title;
        /**
         * Kept as text, so it is shown as received unless parsed.
         */
        private String create_time;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
