/*
 * Flat holder whose str is a List<String> directly rather than a nested StrBean as in the other
 * beans here, so getStr returns the strings themselves.
 */
package com.example.bean;

import java.util.List;

/**
 * 搜索历史
 */
public class SuosoulishiBean {

    private int errcode;
    private List<String> str;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<String> getStr() {
        return str;
    }

    public void setStr(List<String> str) {
        this.str = str;
    }
}
