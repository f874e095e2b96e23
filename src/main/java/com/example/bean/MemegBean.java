/*
 * Holds just an int errcode and a msg string, the same pair that other replies carry next to their
 * payload; errcode reads as 0 when never set.
 */
package com.example.bean;

/**
 * 通用返回结果
 */
public class MemegBean {

    private int errcode;
    private String msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
