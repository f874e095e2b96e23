/* Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader: written from this app's calls; one line of state text. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassicsHeader extends TextView {
    private static final String[] LABELS = {"下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成"};

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    /** state: one of SmartRefreshLayout.STATE_*. */
    public void onStateChanged(int state) {
        setText(LABELS[state]);
    }
}
