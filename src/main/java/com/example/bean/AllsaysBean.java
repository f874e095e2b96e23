/*
 * Holds one first-level comment in str: author, time, content and reply count, plus its replies as
 * CommentTwoListBean items. HuifuAdpater3 reads the avatar, nick_name, content and create_time of
 * each reply.
 */
package com.example.bean;

import java.util.List;

/**
 * road/twoComment 一级评论及其回复
 */
public class AllsaysBean {

    /**
     * Int result code; it stays 0 when never set.
     */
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
        private String avatar;
        private String nick_name;
        /**
         * Timestamp as a long; it is turned into text by UtilBox.times when shown.
         */
        private long create_time;
        private String content;
        /**
         * Kept apart from comment_two_list, so this count and the list size can differ.
         */
        private int comment_two_count;
        /**
         * Stays null until set, so callers must check it before iterating.
         */
        private List<CommentTwoListBean> comment_two_list;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getComment_two_count() {
            return comment_two_count;
        }

        public void setComment_two_count(int comment_two_count) {
            this.comment_two_count = comment_two_count;
        }

        public List<CommentTwoListBean> getComment_two_list() {
            return comment_two_list;
        }

        public void setComment_two_list(List<CommentTwoListBean> comment_two_list) {
            this.comment_two_list = comment_two_list;
        }

        public static class CommentTwoListBean {
            /**
             * Reply id; HuifuAdpater3 does not read it.
             */
            private int id;
            private String avatar;
            private String nick_name;
            private String content;
            /**
             * Long timestamp of the reply; HuifuAdpater3 joins it to "" before UtilBox.times.
             */
            private long create_time;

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
        }
    }
}
