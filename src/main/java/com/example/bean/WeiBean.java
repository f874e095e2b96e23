/*
 * Holder for an int errcode, a msg string and a StrBean of six fields. It is the only bean in this
 * package with a msg beside errcode.
 */
package com.example.bean;

/**
 * 微信支付下单结果
 */
public class WeiBean {

    private int errcode;
    private String msg;
    private StrBean str;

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

    public StrBean getStr() {
        return str;
    }

    public void setStr(StrBean str) {
        this.str = str;
    }

    public static class StrBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * sign is only stored and returned. Nothing here computes it or checks it against the
         * other fields.
         */
        private String sign;
        /**
         * timestamp is a long while the other five fields are Strings, so callers that need it as
         * text must convert it, for example with String.valueOf.
         */
        private long timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
