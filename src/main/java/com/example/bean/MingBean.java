/*
 * Models a list response of named entries: errcode plus a StrBean wrapping ListBean items with id,
 * avatar, name and a students count. Every accessor reads or writes one field directly, with no
 * checks.
 */
package com.example.bean;

import java.util.List;

/**
 * 名师列表
 */
public class MingBean {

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
         * Null until setList runs, so callers must check for null before iterating.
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
             * An id of 0 means either a real 0 or a value that was never set; this class cannot
             * tell them apart.
             */
            private int id;
            private String avatar;
            private String name;
            /**
             * Int count that defaults to 0; the setter accepts any value, negatives included.
             */
            private int students;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStudents() {
                return students;
            }

            public void setStudents(int students) {
                this.students = students;
            }
        }
    }
}
