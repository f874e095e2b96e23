/*
 * Response whose str payload is a plain String rather than a nested object, next to errcode and
 * msg.
 */
package com.example.bean;

/**
 * 支付宝下单结果
 */
public class BeanZhifu {

    private int errcode;
    private String msg;
    /**
     * Text payload; it stays null when never set.
     */
    private String str;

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

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
