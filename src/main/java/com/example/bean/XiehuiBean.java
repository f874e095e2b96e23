/*
 * Mutable three-level holder: errcode, a StrBean and a list of ListBean rows, each with an int id
 * and three strings. Every accessor reads or writes one field, with no checks, copies or derived
 * values.
 */
package com.example.bean;

import java.util.List;

/**
 * 协会列表
 */
public class XiehuiBean {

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
         * Null until setList is called, and shared by reference with whoever set it.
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
             * Defaults to 0, so a row built without calling setId carries id 0.
             */
            private int id;
            private String name;
            private String cover_url;
            /**
             * content is free text stored unchanged. Any markup inside it is neither parsed nor
             * stripped here.
             */
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
