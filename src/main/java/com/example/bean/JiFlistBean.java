/*
 * Holds an errcode and a StrBean that wraps one list of entries, each a record of two strings and
 * two ints. Nothing here sums, sorts or filters the entries, and the list is stored and returned
 * as the same reference, null until setList runs.
 */
package com.example.bean;

import java.util.List;

/**
 * 积分明细
 */
public class JiFlistBean {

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
         * Each entry is independent; create_time is text, not a parsed time, and hash_table is
         * kept as given without interpretation.
         */
        public static class ListBean {
            private String create_time;
            private String hash_table;
            /**
             * type and point are plain ints with no range check, so a negative point or an unknown
             * type passes through unchanged.
             */
            private int type;
            private int point;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getHash_table() {
                return hash_table;
            }

            public void setHash_table(String hash_table) {
                this.hash_table = hash_table;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }
        }
    }
}
