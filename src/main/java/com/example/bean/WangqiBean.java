/*
 * Mutable three-level holder: errcode and a StrBean that wraps a list of ListBean rows with five
 * fields, read and written through plain accessors.
 */
package com.example.bean;

import java.util.List;

/**
 * 往期活动列表
 */
public class WangqiBean {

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
         * Has the same five fields as XainBean's PastActivityBean but is a distinct class, so
         * converting between them means copying each field.
         */
        public static class ListBean {
            private int id;
            private String cover_url;
            /**
             * period is an int and start_time is a String. The bean neither parses start_time nor
             * ties it to period.
             */
            private int period;
            private String title;
            /**
             * Kept as raw text, so ordering rows by time requires the caller to parse it. Plain
             * string order matches time order only for a fixed-width format.
             */
            private String start_time;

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

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }
    }
}
