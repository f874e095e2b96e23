/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout): written from this app's calls. The app only calls
 * setupWithViewPager(ViewPager), which material's TabLayout does (one tab per page title, tab taps switch
 * pages). Style it in XML with TabLayout's own app:tab* attributes; it needs an AppCompat/Material theme.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
