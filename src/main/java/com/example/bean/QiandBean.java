/*
 * Models a sign-in and tasks response: errcode plus a StrBean holding seven task entries and an
 * int user_point total. Each task entry has its own nested class, from SignInBean to
 * InviteNewsUserBean, yet all seven have the same shape: an int point and a boolean is_carry read
 * through isIs_carry. Because the classes are distinct types, code that treats every task the same
 * way must repeat itself for each type or read point and is_carry from each one separately. A task
 * entry that was never set is null, so calls such as getSign_in().getPoint() need a null check.
 */
package com.example.bean;

/**
 * 签到与任务
 */
public class QiandBean {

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
         * Each task field is null until its own setter runs.
         */
        private SignInBean sign_in;
        private WatchCourseBean watch_course;
        private ShareCourseBean share_course;
        private OpenGoldBean open_gold;
        private OpenPlatinumBean open_platinum;
        private OpenDiamondBean open_diamond;
        private InviteNewsUserBean invite_news_user;
        /**
         * user_point is stored separately from the per-task point values; nothing here computes it
         * from them or keeps them in step.
         */
        private int user_point;

        public SignInBean getSign_in() {
            return sign_in;
        }

        public void setSign_in(SignInBean sign_in) {
            this.sign_in = sign_in;
        }

        public WatchCourseBean getWatch_course() {
            return watch_course;
        }

        public void setWatch_course(WatchCourseBean watch_course) {
            this.watch_course = watch_course;
        }

        public ShareCourseBean getShare_course() {
            return share_course;
        }

        public void setShare_course(ShareCourseBean share_course) {
            this.share_course = share_course;
        }

        public OpenGoldBean getOpen_gold() {
            return open_gold;
        }

        public void setOpen_gold(OpenGoldBean open_gold) {
            this.open_gold = open_gold;
        }

        public OpenPlatinumBean getOpen_platinum() {
            return open_platinum;
        }

        public void setOpen_platinum(OpenPlatinumBean open_platinum) {
            this.open_platinum = open_platinum;
        }

        public OpenDiamondBean getOpen_diamond() {
            return open_diamond;
        }

        public void setOpen_diamond(OpenDiamondBean open_diamond) {
            this.open_diamond = open_diamond;
        }

        public InviteNewsUserBean getInvite_news_user() {
            return invite_news_user;
        }

        public void setInvite_news_user(InviteNewsUserBean invite_news_user) {
            this.invite_news_user = invite_news_user;
        }

        public int getUser_point() {
            return user_point;
        }

        public void setUser_point(int user_point) {
            this.user_point = user_point;
        }

        /**
         * point defaults to 0 and is_carry to false, so an unset entry reads the same as one that
         * holds zero points and a false is_carry.
         */
        public static class SignInBean {
            private int point;
            private boolean is_carry;

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            /**
             * The getter is named isIs_carry because the boolean getter prefix "is" is added in
             * front of the field name is_carry.
             */
            public boolean isIs_carry() {
                return is_carry;
            }

            public void setIs_carry(boolean is_carry) {
                this.is_carry = is_carry;
            }
        }

        /**
         * Same two fields as SignInBean, but a WatchCourseBean cannot be assigned to SignInBean or
         * to any other task type.
         */
        public static class WatchCourseBean {
            private int point;
            private boolean is_carry;

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public boolean isIs_carry() {
                return is_carry;
            }

            public void setIs_carry(boolean is_carry) {
                this.is_carry = is_carry;
            }
        }

        /**
         * Same shape as the other task classes, with its own point and is_carry values.
         */
        public static class ShareCourseBean {
            private int point;
            private boolean is_carry;

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public boolean isIs_carry() {
                return is_carry;
            }

            public void setIs_carry(boolean is_carry) {
                this.is_carry = is_carry;
            }
        }

        /**
         * OpenGoldBean, OpenPlatinumBean and OpenDiamondBean are three separate types with
         * identical fields; each one is read through its own getter on StrBean.
         */
        public static class OpenGoldBean {
            private int point;
            private boolean is_carry;

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public boolean isIs_carry() {
                return is_carry;
            }

            public void setIs_carry(boolean is_carry) {
                this.is_carry = is_carry;
            }
        }

        /**
         * Same point and is_carry pair as the other task classes.
         */
        public static class OpenPlatinumBean {
            private int point;
            private boolean is_carry;

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public boolean isIs_carry() {
                return is_carry;
            }

            public void setIs_carry(boolean is_carry) {
                this.is_carry = is_carry;
            }
        }

        /**
         * Its defaults match the others: point 0 and is_carry false.
         */
        public static class OpenDiamondBean {
            private int point;
            private boolean is_carry;

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public boolean isIs_carry() {
                return is_carry;
            }

            public void setIs_carry(boolean is_carry) {
                this.is_carry = is_carry;
            }
        }

        /**
         * Last of the seven task classes; its setters accept any int for point, negatives
         * included.
         */
        public static class InviteNewsUserBean {
            private int point;
            private boolean is_carry;

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public boolean isIs_carry() {
                return is_carry;
            }

            public void setIs_carry(boolean is_carry) {
                this.is_carry = is_carry;
            }
        }
    }
}
