/*
 * Models a comment-list response: errcode plus a StrBean holding a count and a list of ListBean
 * comments, each with content, creation time and a nested UserInfoBean for avatar and nick_name.
 * Accessors store and return values without checks.
 */
package com.example.bean;

import java.util.List;

/**
 * 课程评论列表
 */
public class PingjiaBean {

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
         * count and list are set separately, so nothing here keeps count equal to list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String content;
            /**
             * A String, so comparing two of these with compareTo is a text comparison, not a time
             * comparison.
             */
            private String create_time;
            /**
             * Null until setUser_info runs, so getUser_info().getNick_name() throws
             * NullPointerException for a comment whose user info was never set.
             */
            private UserInfoBean user_info;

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

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            public static class UserInfoBean {
                /**
                 * avatar and nick_name stay null when not supplied.
                 */
                private String avatar;
                private String nick_name;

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
            }
        }
    }
}
