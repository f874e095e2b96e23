/*
 * Holds one parsed response with the same outer shape as Zhubean: an int errcode and a str whose
 * list has one entry per record, each with a phone and a create_time. Its classes are separate
 * types, so lists from the two responses can't be mixed without copying.
 */
package com.example.bean;

import java.util.List;

/**
 * 邀请付费记录
 */
public class fufei {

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
            private String phone;
            /**
             * Kept as text, so any parsing, sorting or formatting of the time falls to the code
             * that reads it.
             */
            private String create_time;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
