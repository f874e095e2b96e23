/*
 * Holds one response made of an integer errcode and a nested StrBean with avatar, name and
 * description strings. The accessors only store and return values, so unset strings stay null and
 * errcode stays 0.
 */
package com.example.bean;

/**
 * 名师介绍
 */
public class MinBean {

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
     * Being a static nested class, it can be created without an outer MinBean instance.
     */
    public static class StrBean {
        private String avatar;
        private String name;
        private String description;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
