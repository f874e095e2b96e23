/*
 * Models a post-list response: errcode plus a StrBean wrapping ListBean entries with author avatar
 * and nick_name, title, creation time, an ImagesBean list, top and down counts, a reply count and
 * an is_type flag. ListBean has the same fields and types as MineHuatiBean's ListBean except xuan
 * and xuansetlect, but the two are separate classes, so an instance of one is never assignable to
 * the other. Accessors only store and return values.
 */
package com.example.bean;

import java.util.List;

/**
 * 太极论道列表
 */
public class OneWayBean {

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
         * Null until setList runs; getList returns the stored object, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private String avatar;
            private String nick_name;
            private String title;
            /**
             * A long, not the String form used by MsgBean and PingjiaBean.
             */
            private long create_time;
            /**
             * Each element wraps only a cover_url; the list itself is null when never set.
             */
            private List<ImagesBean> images;
            /**
             * These ints default to 0, and the setters take any value without bounds.
             */
            private int top;
            private int down;
            private int reply_count;
            /**
             * Boxed Boolean with three states: null, true and false. Auto-unboxing a null value
             * throws NullPointerException.
             */
            private Boolean is_type;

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

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public int getDown() {
                return down;
            }

            public void setDown(int down) {
                this.down = down;
            }

            public int getReply_count() {
                return reply_count;
            }

            public void setReply_count(int reply_count) {
                this.reply_count = reply_count;
            }

            public Boolean getIs_type() {
                return is_type;
            }

            public void setIs_type(Boolean is_type) {
                this.is_type = is_type;
            }

            public static class ImagesBean {
                /**
                 * Stored as given, with no URL format check.
                 */
                private String cover_url;

                public String getCover_url() {
                    return cover_url;
                }

                public void setCover_url(String cover_url) {
                    this.cover_url = cover_url;
                }
            }
        }
    }
}
