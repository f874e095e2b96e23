/*
 * Models a chapter listing: errcode plus a StrBean wrapping a list of ChapterListBean entries,
 * each with id, name, duration and play count. Accessors are plain field reads and writes, so
 * unset ints read as 0 and unset references as null.
 */
package com.example.bean;

import java.util.List;

/**
 * 音频目录
 */
public class MvluYinBeana {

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
         * The list is stored and returned as the same object, and it is null until setChapterList
         * runs.
         */
        private List<ChapterListBean> chapterList;

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        public static class ChapterListBean {
            private int id;
            private String name;
            /**
             * duration is a String while play_num is an int, so any arithmetic on duration
             * requires parsing it first; this class does none.
             */
            private String duration;
            /**
             * Defaults to 0 when unset, and the setter accepts any int.
             */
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
