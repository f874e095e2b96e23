/*
 * Models a course-list response: errcode plus a StrBean holding a list of ListBean courses, each
 * with id, cover URL, play count, name, watch_set, update time and android_money. Accessors store
 * and return values with no validation, so absent data shows up as 0 or null.
 */
package com.example.bean;

import java.util.List;

/**
 * 名师课程列表
 */
public class MineListBean {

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
         * Null until setList is called; the getter hands back the stored list itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Plain int id that defaults to 0 when unset, so 0 cannot be told apart from a missing
             * id here.
             */
            private int id;
            private String cover_url;
            /**
             * update_time and android_money are Strings, not numbers, so this class does no
             * formatting or range checks on them; whatever text was stored is returned unchanged.
             */
            private int play_num;
            private String name;
            private int watch_set;
            private String update_time;
            private String android_money;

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

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getWatch_set() {
                return watch_set;
            }

            public void setWatch_set(int watch_set) {
                this.watch_set = watch_set;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getAndroid_money() {
                return android_money;
            }

            public void setAndroid_money(String android_money) {
                this.android_money = android_money;
            }
        }
    }
}
