/*
 * Serializable row model for the nine-grid list, holding image URLs, a show-all flag and two
 * string flags, xuan and xuansetlect. Only the two string flags have accessors.
 */
package com.example.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NineGridTestModel implements Serializable {

    private static final long serialVersionUID = 2189052605715370758L;
    public String xuan;

    public String getXuan() {
        return xuan;
    }

    public void setXuan(String xuan) {
        this.xuan = xuan;
    }

    public String getXuansetlect() {
        return xuansetlect;
    }

    public void setXuansetlect(String xuansetlect) {
        this.xuansetlect = xuansetlect;
    }

    public String xuansetlect;
    /**
     * Starts as an empty list, so readers need no null check unless it is replaced.
     */
    public List<String> urlList = new ArrayList<>();

    public boolean isShowAll = false;

}
