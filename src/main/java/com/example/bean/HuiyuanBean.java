/*
 * Pairs two strings, huiyuuan and type, each null until set, with no check on their values and no
 * link between them.
 */
package com.example.bean;

/**
 * 开通会员页的价格选项（由 app 组装，不从接口解析）
 */
public class HuiyuanBean {

    private String huiyuuan;
    private String type;

    public String getHuiyuuan() {
        return huiyuuan;
    }

    public void setHuiyuuan(String huiyuuan) {
        this.huiyuuan = huiyuuan;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
