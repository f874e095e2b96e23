/*
 * Mutable three-level holder: errcode, a StrBean and a list of ListBean rows with six fields, all
 * set and read through accessors that store values as given.
 */
package com.example.bean;

import java.util.List;

/**
 * 已购课程
 */
public class WdeBean {

    private int errcode;
    /**
     * Null until setStr is called. getStr().getList() throws NullPointerException if either level
     * was never set.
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Shares id, cover_url, name, play_num and description with ShcangBean's row, adds status,
         * and has no ty1 or ty2.
         */
        public static class ListBean {
            private int id;
            /**
             * An int that the bean does not restrict, so any value, including a negative one, is
             * stored as is.
             */
            private int status;
            private String cover_url;
            private String name;
            /**
             * An int, so values above 2147483647 cannot be held. The setter accepts any int it is
             * given.
             */
            private int play_num;
            private String description;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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
        }
    }
}
