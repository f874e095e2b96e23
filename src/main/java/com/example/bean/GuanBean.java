/*
 * Holds a reply made of an int errcode and a nested StrBean that carries three strings. The outer
 * object keeps only the reference, so getStr returns null until setStr runs, and cover_url,
 * version and email are reached through that nested object.
 */
package com.example.bean;

/**
 * 关于我们
 */
public class GuanBean {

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

    /**
     * Plain string holder in which every field stays null until its setter is called, and no
     * format is checked for the version or email text.
     */
    public static class StrBean {
        private String cover_url;
        private String version;
        private String email;

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
