/*
 * Read-only pair of an errcode and a StrBean with phone and level strings; with no setters or
 * constructors, outside code can fill these private fields only by reflection.
 */
package com.example.bean;

/**
 * 我的：当前用户
 */
public class MineBean {

    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String phone;
        private String level;

        public String getPhone() {
            return phone;
        }

        public String getLevel() {
            return level;
        }
    }
}
