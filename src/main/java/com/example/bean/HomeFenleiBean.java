/*
 * Holds an errcode and a StrBean that pairs one CategoryBean with a list of CourseBean entries.
 * The category and the courses are set separately, so nothing ties the courses to the category or
 * ensures that either is present. Callers go through getStr, then getCategory or getCourse, and
 * check each step for null because every reference field starts null.
 */
package com.example.bean;

import java.util.List;

/**
 * 首页会员分类课程
 */
public class HomeFenleiBean {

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
         * Stored by reference, and an absent list stays null rather than becoming empty, so check
         * for null before iterating.
         */
        private List<CourseBean> course;
        private CategoryBean category;

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        /**
         * Course entry whose int fields id, play_num and mem_level default to 0 and whose string
         * fields default to null when their setters are not called.
         */
        public static class CourseBean {
            private int id;
            private String cover_url;
            private String name;
            private int play_num;
            private String description;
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

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getMem_level() {
                return mem_level;
            }

            public void setMem_level(int mem_level) {
                this.mem_level = mem_level;
            }
        }

        /**
         * Category header holding only strings; unlike CourseBean it has no id, so it cannot be
         * matched to courses by a key here.
         */
        public static class CategoryBean {
            private String logo;
            private String name;
            private String description;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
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
        }
    }
}
