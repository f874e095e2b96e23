/*
 * Holds one parsed response: an int errcode and a str object that groups three parts, the course
 * itself, the current user's standing toward it, and its ordered chapter list. Each nested class
 * is a plain holder with getters and setters and no logic. A part missing from the response stays
 * null, and numeric fields left unset stay 0, so callers must check before reading deeper.
 */
package com.example.bean;

import java.util.List;

/**
 * 课程详情
 */
public class kechengBean {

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

    /**
     * Joins the course, the user's state and the chapter list; each may be null on its own,
     * independent of the others.
     */
    public static class StrBean {
        private CourseBean course;
        private UserInfoBean userInfo;
        private List<ChapterListBean> chapterList;

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        /**
         * The course fields are read as sent, and nothing here ties them to the user's fields or
         * to the chapters.
         */
        public static class CourseBean {
            private int id;
            private String name;
            private String description;
            private String cover_url;
            private int watch_set;
            /**
             * A second mem_level also lives in UserInfoBean, and any comparison between the two is
             * left to callers.
             */
            private int mem_level;
            /**
             * The price is held as a String, so it has to be parsed before any arithmetic or
             * comparison.
             */
            private String android_money;
            private int type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public int getWatch_set() {
                return watch_set;
            }

            public void setWatch_set(int watch_set) {
                this.watch_set = watch_set;
            }

            public int getMem_level() {
                return mem_level;
            }

            public void setMem_level(int mem_level) {
                this.mem_level = mem_level;
            }

            public String getAndroid_money() {
                return android_money;
            }

            public void setAndroid_money(String android_money) {
                this.android_money = android_money;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * These are all ints rather than booleans, so the server's values are kept exactly as
         * numbers. Callers compare against them instead of testing for true or false.
         */
        public static class UserInfoBean {
            /**
             * An absent key leaves 0, which is indistinguishable here from an explicit 0 sent by
             * the server.
             */
            private int is_collect;
            private int is_exchange;
            private int user_type;
            private int mem_level;
            private int is_buy;

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_exchange() {
                return is_exchange;
            }

            public void setIs_exchange(int is_exchange) {
                this.is_exchange = is_exchange;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public int getMem_level() {
                return mem_level;
            }

            public void setMem_level(int mem_level) {
                this.mem_level = mem_level;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }
        }

        /**
         * Entries keep the order in which the list arrived, and nothing here sorts or removes
         * duplicates by id.
         */
        public static class ChapterListBean {
            private int id;
            private String name;
            /**
             * Duration is text while play_num is an int, so only play_num can be summed or
             * compared without parsing.
             */
            private String duration;
            private int play_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
            }
        }
    }
}
