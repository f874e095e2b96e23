/*
 * Response whose str holds a list of ListBean rows. Each row has an id and three Android price
 * strings, one each for month, quarter and years. The prices stay Strings, so any arithmetic on
 * them needs parsing first.
 */
package com.example.bean;

import java.util.List;

/**
 * 会员等级价格
 */
public class BeanSde {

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

        public static class ListBean {
            private int id;
            /**
             * A field that is never set stays null, so a price must be checked before it is shown
             * or parsed.
             */
            private String android_month;
            private String android_quarter;
            private String android_years;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAndroid_month() {
                return android_month;
            }

            public void setAndroid_month(String android_month) {
                this.android_month = android_month;
            }

            public String getAndroid_quarter() {
                return android_quarter;
            }

            public void setAndroid_quarter(String android_quarter) {
                this.android_quarter = android_quarter;
            }

            public String getAndroid_years() {
                return android_years;
            }

            public void setAndroid_years(String android_years) {
                this.android_years = android_years;
            }
        }
    }
}
