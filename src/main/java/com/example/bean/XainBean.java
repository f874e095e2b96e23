/*
 * Mutable holder whose StrBean combines one ActivityInfoBean, an is_regist flag, a list of
 * PastActivityBean rows and a list of MasterListBean rows. Each nested class is static with
 * private fields and plain accessors, so the parts can be built separately and assigned through
 * the setters in any order. Nothing links the parts: the detail's id is not checked against the
 * ids in pastActivity, and the int flag holds any value given.
 */
package com.example.bean;

import java.util.List;

/**
 * 线下活动详情
 */
public class XainBean {

    private int errcode;
    /**
     * Null until setStr is called, so reading any of the four parts first needs a null check on
     * this field.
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
        private ActivityInfoBean activityInfo;
        /**
         * An int rather than a boolean, so besides 0 and 1 any other int is stored unchanged. It
         * reads 0 before it is set.
         */
        private int is_regist;
        /**
         * Both lists are stored and returned by reference and are null until set. A null list and
         * an empty list must be handled separately.
         */
        private List<PastActivityBean> pastActivity;
        private List<MasterListBean> masterList;

        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(ActivityInfoBean activityInfo) {
            this.activityInfo = activityInfo;
        }

        public int getIs_regist() {
            return is_regist;
        }

        public void setIs_regist(int is_regist) {
            this.is_regist = is_regist;
        }

        public List<PastActivityBean> getPastActivity() {
            return pastActivity;
        }

        public void setPastActivity(List<PastActivityBean> pastActivity) {
            this.pastActivity = pastActivity;
        }

        public List<MasterListBean> getMasterList() {
            return masterList;
        }

        public void setMasterList(List<MasterListBean> masterList) {
            this.masterList = masterList;
        }

        /**
         * android_money is a String next to the int status. Code that needs the amount as a number
         * must parse it, and Integer or Double parsing throws NumberFormatException on text that
         * is not a number.
         */
        public static class ActivityInfoBean {
            private int id;
            private String title;
            private String cover_url;
            private String start_time;
            private String description;
            /**
             * location and description are free text, with no length or format limits applied
             * here.
             */
            private String location;
            private int status;
            private String android_money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAndroid_money() {
                return android_money;
            }

            public void setAndroid_money(String android_money) {
                this.android_money = android_money;
            }
        }

        /**
         * Field for field the same as WangqiBean's ListBean but a separate class, so a list of one
         * cannot be assigned where a list of the other is expected.
         */
        public static class PastActivityBean {
            private int id;
            private String cover_url;
            private int period;
            private String title;
            private String start_time;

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

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }

        /**
         * Holds only two strings. avatar and name are stored as given, with no check that either
         * is present.
         */
        public static class MasterListBean {
            private String avatar;
            private String name;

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
