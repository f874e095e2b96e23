/*
 * Two-level holder: an errcode and a StrBean with two independent rule strings, one per field,
 * each with its own getter and setter.
 */
package com.example.bean;

/**
 * 邀请有礼规则
 */
public class YaoyouliBean {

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
        private String user_invite_rule;
        /**
         * Set separately from user_invite_rule. Either may be null while the other is filled, so
         * callers must check each one.
         */
        private String member_invite_rule;

        public String getUser_invite_rule() {
            return user_invite_rule;
        }

        public void setUser_invite_rule(String user_invite_rule) {
            this.user_invite_rule = user_invite_rule;
        }

        public String getMember_invite_rule() {
            return member_invite_rule;
        }

        public void setMember_invite_rule(String member_invite_rule) {
            this.member_invite_rule = member_invite_rule;
        }
    }
}
