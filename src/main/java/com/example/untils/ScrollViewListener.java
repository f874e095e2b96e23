package com.example.untils;

/**
 * Reports current and previous scroll offsets, in pixels, on each scroll change.
 */
public interface ScrollViewListener {

    /**
     * ScrollView当前滑动的位置
     * @param x
     * @param y
     * @param oldX
     * @param oldY
     */
    void onScrollChanged(int x, int y, int oldX, int oldY);
}
