/*
 * Holds an errcode and a StrBean that wraps one list of entries, each with an int id and the
 * strings avatar, nick_name and position. The entries keep no link to each other, so any order
 * among them comes only from the list as it was set. The nested object and the list both start
 * null.
 */
package com.example.bean;

import java.util.List;

/**
 * 协会组织架构
 */
public class JiaBean {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * position is free text, not a number, so sorting entries by it gives text order only; id
         * reads 0 when never set.
         */
        public static class ListBean {
            private int id;
            private String avatar;
            private String nick_name;
            private String position;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }
    }
}
