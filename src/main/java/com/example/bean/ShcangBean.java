/*
 * Mutable three-level holder: the outer object keeps an int errcode and a StrBean, the StrBean
 * keeps a list of ListBean rows, and each row keeps seven plain fields. Nothing here computes,
 * validates or copies, and each getter returns exactly what its setter last stored.
 */
package com.example.bean;

import java.util.List;

/**
 * 收藏的课程
 */
public class ShcangBean {

    /**
     * Stays 0 until setErrcode is called, so reading 0 cannot tell an explicit zero from a value
     * never set.
     */
    private int errcode;
    /**
     * Null until setStr is called, so callers must check it before calling getList.
     */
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
         * Stored by reference with no copy, so changes made through the list returned by getList
         * also change this bean. It is null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private String cover_url;
            private String name;
            private int play_num;
            private String description;
            /**
             * ty1 and ty2 are plain strings with no parsing or checks here. This row type has
             * them, while the row in WdeBean does not.
             */
            private String ty1;
            private String ty2;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getTy1() {
                return ty1;
            }

            public void setTy1(String ty1) {
                this.ty1 = ty1;
            }

            public String getTy2() {
                return ty2;
            }

            public void setTy2(String ty2) {
                this.ty2 = ty2;
            }
        }
    }
}
