/*
 * Holds an int errcode and a str that is a plain String, unlike the replies in which str is a
 * nested object.
 */
package com.example.bean;

/**
 * 课程简介
 */
public class JianjieBean {

    private int errcode;
    private String str;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
