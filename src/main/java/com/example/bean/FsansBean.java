/*
 * Response with errcode, msg and str, where str wraps the ListBean rows that FansAdpater binds.
 * Each row's avatar goes into a circle-cropped image and its name into a text view.
 */
package com.example.bean;

import java.util.List;

/**
 * 粉丝团列表
 */
public class FsansBean {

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
            /**
             * Row id; FansAdpater shows only avatar and name.
             */
            private int id;
            /**
             * FansAdpater joins this to "" before loading, so a null avatar ends on the moren
             * error image.
             */
            private String avatar;
            private String name;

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
        }
    }
}
