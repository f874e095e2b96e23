/*
 * Holds an errcode and a plain String str, unlike most of these responses, where str is a nested
 * StrBean.
 */
package com.example.bean;

/**
 * 取消报名结果
 */
public class QuxiaoBean {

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
