/*
 * Mutable holder whose StrBean groups three parts: course settings, the current chapter and user
 * flags. It has the same shape as ShidesBean's StrBean, except that it has no chapter list, its
 * CourseInfoBean adds cover_url, and its ChapterInfoBean adds duration. Because the classes are
 * separate, an instance of one cannot stand in for the other even where the fields match.
 */
package com.example.bean;

/**
 * 音频课程章节
 */
public class YinBean {

    private int errcode;
    /**
     * Null until setStr is called, and each of the three parts is also null until its own setter
     * runs. A chain such as getStr().getChapterInfo().getVideo_address() therefore needs a null
     * check at every level.
     */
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
        private CourseInfoBean courseInfo;
        private ChapterInfoBean chapterInfo;
        private UserInfoBean userInfo;

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
        }

        public ChapterInfoBean getChapterInfo() {
            return chapterInfo;
        }

        public void setChapterInfo(ChapterInfoBean chapterInfo) {
            this.chapterInfo = chapterInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class CourseInfoBean {
            private String cover_url;
            private int watch_set;
            private int mem_level;
            /**
             * An int with no range check here, so a zero or negative value is stored as is.
             */
            private int try_time;
            /**
             * Held as a String, unlike the int fields beside it, so comparing or adding amounts
             * needs parsing first. Double.parseDouble("9.9") gives 9.9, while text with
             * non-numeric characters throws NumberFormatException.
             */
            private String android_money;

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

            public int getTry_time() {
                return try_time;
            }

            public void setTry_time(int try_time) {
                this.try_time = try_time;
            }

            public String getAndroid_money() {
                return android_money;
            }

            public void setAndroid_money(String android_money) {
                this.android_money = android_money;
            }
        }

        public static class ChapterInfoBean {
            private String name;
            private int play_num;
            private String video_address;
            /**
             * duration is text, not a number, so summing chapter lengths means parsing each string
             * in whatever format it holds.
             */
            private String duration;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
            }

            public String getVideo_address() {
                return video_address;
            }

            public void setVideo_address(String video_address) {
                this.video_address = video_address;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }
        }

        /**
         * Has the same four int fields as ShidesBean's UserInfoBean in a different order. Field
         * order has no effect on the accessors.
         */
        public static class UserInfoBean {
            private int user_type;
            private int mem_level;
            /**
             * An int, not a boolean, so any value is stored. It reads 0 before setIs_exchange is
             * called.
             */
            private int is_exchange;
            private int is_buy;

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

            public int getIs_exchange() {
                return is_exchange;
            }

            public void setIs_exchange(int is_exchange) {
                this.is_exchange = is_exchange;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }
        }
    }
}
