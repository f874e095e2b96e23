/*
 * Models a detail response: errcode plus a StrBean that groups a MasterInfoBean profile, a fan
 * count, an isFans flag and a list of CategoryBean entries. Callers go through getStr(), then
 * getMasterInfo() or getCategory(), and each step can return null when that part was never set, so
 * every level needs its own null check. Accessors do no validation or copying.
 */
package com.example.bean;

import java.util.List;

/**
 * 名师详情
 */
public class MinhiiDesBean {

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
        private MasterInfoBean masterInfo;
        private int fansCount;
        /**
         * Stored as an int rather than a boolean; this class gives no meaning to particular
         * values, and it defaults to 0 when unset.
         */
        private int isFans;
        /**
         * Null until set; the getter returns the stored list object itself, so edits made through
         * it change this bean.
         */
        private List<CategoryBean> category;

        public MasterInfoBean getMasterInfo() {
            return masterInfo;
        }

        public void setMasterInfo(MasterInfoBean masterInfo) {
            this.masterInfo = masterInfo;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getIsFans() {
            return isFans;
        }

        public void setIsFans(int isFans) {
            this.isFans = isFans;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class MasterInfoBean {
            private String avatar;
            /**
             * An int that defaults to 0, the same type as the students field in MingBean's list
             * entries.
             */
            private int students;
            private String name;
            private String description;
            /**
             * A String, so no numeric checks or formatting happen in this class.
             */
            private String android_money;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getStudents() {
                return students;
            }

            public void setStudents(int students) {
                this.students = students;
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

            public String getAndroid_money() {
                return android_money;
            }

            public void setAndroid_money(String android_money) {
                this.android_money = android_money;
            }
        }

        public static class CategoryBean {
            private int id;
            private String name;
            /**
             * type is a String, not an enum, so any text is accepted and comparisons must use
             * equals rather than ==.
             */
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
