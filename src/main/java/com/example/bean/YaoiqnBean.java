/*
 * Two-level holder: an errcode and a StrBean with one invitation_code string, stored and returned
 * exactly as set.
 */
package com.example.bean;

/**
 * 邀请码
 */
public class YaoiqnBean {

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

    public static class StrBean {
        /**
         * A String, so any leading zeros or letters in the code are kept as given.
         */
        private String invitation_code;

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }
    }
}
