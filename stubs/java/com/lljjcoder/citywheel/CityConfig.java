/*
 * Stand-in for citypicker's citywheel.CityConfig: written from this app's calls. The picker here is a
 * list, not a wheel: the title, button and item settings are used, the wheel looks (background, visible
 * count, cyclic, shadows, line) have nothing to apply to and are accepted only.
 */
package com.lljjcoder.citywheel;

public class CityConfig {
    /**
     * The library's WheelType also has PRO and PRO_CITY_DIS, and it defaults to PRO_CITY_DIS. This
     * stub has only PRO_CITY and makes it the default.
     */
    public enum WheelType {
        PRO_CITY
    }

    public final String title, titleTextColor, titleBackgroundColor;
    public final String confirmText, confirmTextColor, cancelText, cancelTextColor;
    public final int titleTextSize, confirmTextSize, cancelTextSize;
    public final int customItemLayout, customItemTextViewId;
    public final boolean showGAT;
    public final WheelType wheelType;

    private CityConfig(Builder b) {
        title = b.title;
        titleTextColor = b.titleTextColor;
        titleBackgroundColor = b.titleBackgroundColor;
        confirmText = b.confirmText;
        confirmTextColor = b.confirmTextColor;
        cancelText = b.cancelText;
        cancelTextColor = b.cancelTextColor;
        titleTextSize = b.titleTextSize;
        confirmTextSize = b.confirmTextSize;
        cancelTextSize = b.cancelTextSize;
        customItemLayout = b.customItemLayout;
        customItemTextViewId = b.customItemTextViewId;
        showGAT = b.showGAT;
        wheelType = b.wheelType;
    }

    public static class Builder {
        private String title = "选择地区", titleTextColor, titleBackgroundColor;
        private String confirmText = "确定", confirmTextColor, cancelText = "取消", cancelTextColor;
        private int titleTextSize, confirmTextSize, cancelTextSize;
        private int customItemLayout, customItemTextViewId;
        private boolean showGAT;
        private WheelType wheelType = WheelType.PRO_CITY;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextSize(int sp) {
            titleTextSize = sp;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder confirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int sp) {
            confirmTextSize = sp;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder cancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int sp) {
            cancelTextSize = sp;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            wheelType = type;
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            customItemTextViewId = textViewId;
            return this;
        }

        public Builder setShowGAT(boolean show) {
            showGAT = show;
            return this;
        }

        public Builder showBackground(boolean show) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder drawShadows(boolean draw) {
            return this;
        }

        public Builder setLineColor(String color) {
            return this;
        }

        public Builder setLineHeigh(int height) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
