/*
 * Holds an errcode and a StrBean that describes one post, with author fields, a title, a list of
 * images and the first level of comments. Each comment carries a count of its own replies but not
 * the replies themselves, which are not held here. Counts and lists are set separately, and
 * nothing here keeps them consistent.
 */
package com.example.bean;

import java.util.List;

/**
 * 论道详情
 */
public class LundaoDeaBean {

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
        private int id;
        private String avatar;
        private String nick_name;
        /**
         * create_time is a long kept exactly as received; no unit or time zone is applied here,
         * and an unset value reads as 0.
         */
        private long create_time;
        private String title;
        /**
         * Each image is wrapped in its own ImagesBean holding one cover_url, so getting the URLs
         * means mapping over the list rather than reading strings directly.
         */
        private List<ImagesBean> images;
        /**
         * is_type is a plain int with no range check, and an unset value reads as 0.
         */
        private int is_type;
        /**
         * comment_one_count and comment_total_count are stored apart from comment_one_list, and
         * nothing here makes a count equal the list size, so a count of 12 beside a list of 10
         * entries is accepted as it is.
         */
        private int comment_one_count;
        private int comment_total_count;
        /**
         * Stored by reference and null until set, so an empty list and a missing one are different
         * states here.
         */
        private List<CommentOneListBean> comment_one_list;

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

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public int getIs_type() {
            return is_type;
        }

        public void setIs_type(int is_type) {
            this.is_type = is_type;
        }

        public int getComment_one_count() {
            return comment_one_count;
        }

        public void setComment_one_count(int comment_one_count) {
            this.comment_one_count = comment_one_count;
        }

        public int getComment_total_count() {
            return comment_total_count;
        }

        public void setComment_total_count(int comment_total_count) {
            this.comment_total_count = comment_total_count;
        }

        public List<CommentOneListBean> getComment_one_list() {
            return comment_one_list;
        }

        public void setComment_one_list(List<CommentOneListBean> comment_one_list) {
            this.comment_one_list = comment_one_list;
        }

        /**
         * Single cover_url holder that stays null until its setter runs.
         */
        public static class ImagesBean {
            private String cover_url;

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }
        }

        /**
         * One first-level comment; its create_time is also a long while its id is an int, and only
         * the count of replies beneath it is kept.
         */
        public static class CommentOneListBean {
            private int id;
            private String avatar;
            private String nick_name;
            private String content;
            private long create_time;
            /**
             * comment_two_count is a plain int with no link to any list, since this class holds no
             * second-level entries.
             */
            private int comment_two_count;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getComment_two_count() {
                return comment_two_count;
            }

            public void setComment_two_count(int comment_two_count) {
                this.comment_two_count = comment_two_count;
            }
        }
    }
}
