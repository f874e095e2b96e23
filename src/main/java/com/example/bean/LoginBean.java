/*
 * Holds an errcode, a msg and a StrBean with two strings, user_id and token. The nested object is
 * null until setStr runs, so reading the token from a reply without str needs a null check on
 * getStr first.
 */
package com.example.bean;

/**
 * 登录结果
 */
public class LoginBean {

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
        /**
         * user_id is a String here, not an int like the ids in the other beans, so comparing it
         * with those ids needs a conversion.
         */
        private String user_id;
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
