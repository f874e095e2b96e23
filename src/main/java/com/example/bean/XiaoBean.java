/*
 * Mutable three-level holder: errcode, a StrBean and a list of ListBean rows, each pairing an
 * area_name String with an area_code int.
 */
package com.example.bean;

import java.util.List;

/**
 * 地区列表
 */
public class XiaoBean {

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
         * Null until setList is called, and stored by reference.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String area_name;
            /**
             * Kept as an int, so a code written with leading zeros, such as 0101, is held as 101,
             * and any comparison is numeric.
             */
            private int area_code;

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public int getArea_code() {
                return area_code;
            }

            public void setArea_code(int area_code) {
                this.area_code = area_code;
            }
        }
    }
}
