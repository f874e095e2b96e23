/*
 * Two-level holder: an errcode and a StrBean whose single content string is stored and returned
 * unchanged, with no nested list.
 */
package com.example.bean;

/**
 * 协会简介
 */
public class XiehuijianjieBaxn {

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
         * Null until setContent is called.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
