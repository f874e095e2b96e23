/*
 * Holds an errcode, a msg and a StrBean that wraps a list of entries, each carrying an int points
 * value and a boolean is_change. msg sits beside str, so one reply can carry a message and a list
 * together, or either one alone. The nested object and the list start null and are kept by
 * reference.
 */
package com.example.bean;

import java.util.List;

/**
 * 积分福利课程
 */
public class JifuBean {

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
            /**
             * points is a plain int with no lower bound, and a missing value reads as 0.
             */
            private int points;
            /**
             * The getter is named isIs_change so that JavaBean introspection still derives the
             * property name is_change from it; a missing value reads as false.
             */
            private boolean is_change;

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

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public boolean isIs_change() {
                return is_change;
            }

            public void setIs_change(boolean is_change) {
                this.is_change = is_change;
            }
        }
    }
}
