/*
 * Models a message-list response: errcode plus a StrBean wrapping ListBean items, each with id,
 * title, content and creation time. Accessors only set and return fields.
 */
package com.example.bean;

import java.util.List;

/**
 * 消息通知列表
 */
public class MsgBean {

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
         * Null until setList is called; an empty list and a null list are different states here.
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
             * int id that reads 0 both when the value is 0 and when it was never set.
             */
            private int id;
            private String title;
            private String content;
            /**
             * Kept as a String, unlike the long create_time in MineHuatiBean and OneWayBean, so no
             * conversion or parsing happens in this class.
             */
            private String create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
