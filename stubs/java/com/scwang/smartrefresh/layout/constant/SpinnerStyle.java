/*
 * Stand-in for SmartRefreshLayout 1.x constant.SpinnerStyle: written from this app's calls.
 * Translate slides the footer in with the content; Scale grows it from the bottom edge.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale
}
