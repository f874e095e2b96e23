/*
 * Holds a reply made of an errcode and a StrBean that bundles six independent lists, each with its
 * own element type. Each list is set and read on its own, and none is created here, so any of them
 * may be null while the others are filled. The element types share fields such as id, cover_url,
 * name and play_num but are distinct classes, so an item from one list cannot be used where
 * another list's type is expected without copying its fields by hand.
 */
package com.example.bean;

import java.util.List;

/**
 * 首页数据
 */
public class HomeListBean {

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
     * Six list references with no shared state and no order required between the setters; setting
     * one list leaves the others untouched, and each getter returns the reference last stored.
     */
    public static class StrBean {
        /**
         * Each list is kept as the caller's own reference, not a copy, so adding or removing items
         * through the original list changes what the getter returns.
         */
        private List<BannersBean> banners;
        private List<NoticeBean> notice;
        private List<MemCourseBean> memCourse;
        private List<MasterCourseBean> masterCourse;
        private List<FreeCourseBean> freeCourse;
        private List<MemCateBean> memCate;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<MemCourseBean> getMemCourse() {
            return memCourse;
        }

        public void setMemCourse(List<MemCourseBean> memCourse) {
            this.memCourse = memCourse;
        }

        public List<MasterCourseBean> getMasterCourse() {
            return masterCourse;
        }

        public void setMasterCourse(List<MasterCourseBean> masterCourse) {
            this.masterCourse = masterCourse;
        }

        public List<FreeCourseBean> getFreeCourse() {
            return freeCourse;
        }

        public void setFreeCourse(List<FreeCourseBean> freeCourse) {
            this.freeCourse = freeCourse;
        }

        public List<MemCateBean> getMemCate() {
            return memCate;
        }

        public void setMemCate(List<MemCateBean> memCate) {
            this.memCate = memCate;
        }

        /**
         * Holds a single cover_url string and nothing else, so an entry carries no id here.
         */
        public static class BannersBean {
            private String cover_url;

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }
        }

        /**
         * Holds a single title string, and no id or body text is kept for an entry.
         */
        public static class NoticeBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Carries mem_level but no description, the reverse of FreeCourseBean, so code that
         * renders both kinds cannot expect the same fields.
         */
        public static class MemCourseBean {
            private int id;
            private String cover_url;
            private String name;
            private int play_num;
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

            public int getMem_level() {
                return mem_level;
            }

            public void setMem_level(int mem_level) {
                this.mem_level = mem_level;
            }
        }

        /**
         * Adds an int master_id beside the course id; both default to 0 when unset, so a 0 does
         * not show that a real id was supplied.
         */
        public static class MasterCourseBean {
            private int id;
            private String cover_url;
            private String name;
            private int play_num;
            private int master_id;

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

            public int getMaster_id() {
                return master_id;
            }

            public void setMaster_id(int master_id) {
                this.master_id = master_id;
            }
        }

        /**
         * Carries description but neither mem_level nor master_id, unlike the other two course
         * types in this reply.
         */
        public static class FreeCourseBean {
            private int id;
            private String cover_url;
            private String name;
            private int play_num;
            private String description;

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
        }

        /**
         * Minimal id and name pair, in which id reads 0 if never set.
         */
        public static class MemCateBean {
            private int id;
            private String name;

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
        }
    }
}
