/*
 * Holds an errcode and a StrBean that pairs one ActivityInfoBean with a list of MasterListBean
 * entries. The detail and the list are set separately, so either may be null while the other is
 * filled, and nothing links the list entries back to the detail by id. Readers go through getStr,
 * then getActivityInfo or getMasterList, and check each step for null.
 */
package com.example.bean;

import java.util.List;

/**
 * 我的线下活动详情
 */
public class MeHuodongBean {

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
         * A single detail object, not a list, which is null until setActivityInfo is called.
         */
        private ActivityInfoBean activityInfo;
        private List<MasterListBean> masterList;

        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(ActivityInfoBean activityInfo) {
            this.activityInfo = activityInfo;
        }

        public List<MasterListBean> getMasterList() {
            return masterList;
        }

        public void setMasterList(List<MasterListBean> masterList) {
            this.masterList = masterList;
        }

        /**
         * All text fields are kept as given, and start_time and location get no parsing or
         * validation here.
         */
        public static class ActivityInfoBean {
            private String title;
            private String cover_url;
            private String start_time;
            private String location;
            private String description;
            /**
             * status is a plain int with no range check, and an unset value reads as 0, the same
             * as a supplied 0.
             */
            private int status;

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

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Holds only avatar and name strings with no id, so entries can be told apart only by
         * their content or their position in the list.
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
