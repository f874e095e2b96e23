/*
 * Models a search response: errcode plus a StrBean holding a courseData list of CourseDataBean
 * entries with id, cover URL, name, android_money, description, play count, watch_set and
 * mem_level. Accessors only set and return fields, so an empty result and an unset one look
 * different: an empty list versus null.
 */
package com.example.bean;

import java.util.List;

/**
 * 搜索结果
 */
public class SeacherBean {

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
         * Named courseData rather than list, so this StrBean is not shaped like the list wrappers
         * in the other beans; getCourseData returns the stored object itself.
         */
        private List<CourseDataBean> courseData;

        public List<CourseDataBean> getCourseData() {
            return courseData;
        }

        public void setCourseData(List<CourseDataBean> courseData) {
            this.courseData = courseData;
        }

        public static class CourseDataBean {
            private int id;
            private String cover_url;
            private String name;
            /**
             * A String, so no numeric parsing or range check happens here.
             */
            private String android_money;
            private String description;
            /**
             * play_num and watch_set match the int fields of the same names in MineListBean's
             * entries, but the two classes are not related by type.
             */
            private int play_num;
            private int watch_set;
            /**
             * mem_level is an int that defaults to 0 when unset; this class attaches no meaning to
             * particular levels.
             */
            private int mem_level;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAndroid_money() {
                return android_money;
            }

            public void setAndroid_money(String android_money) {
                this.android_money = android_money;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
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
        }
    }
}
