/*
 * Two-level holder: an errcode and a StrBean with a title string and a content string, both stored
 * and returned as given.
 */
package com.example.bean;

/**
 * 协会通知/新闻/活动/赛事详情
 */
public class XiehuiDesBean {

    private int errcode;
    /**
     * Null until setStr is called, so getStr().getTitle() throws NullPointerException on a bean
     * whose str was never set.
     */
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
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
