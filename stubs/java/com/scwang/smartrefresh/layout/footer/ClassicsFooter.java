/* Stand-in for SmartRefreshLayout 1.x footer.ClassicsFooter: written from this app's calls; one line of state text. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView {
    private static final String[] LABELS = {"上拉加载更多", "释放立即加载", "正在加载...", "加载完成"};
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    /**
     * Only records the style for getSpinnerStyle; the library's layout uses it to move or scale
     * the footer, and nothing here does.
     */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    /** state: one of SmartRefreshLayout.STATE_*. */
    public void onStateChanged(int state) {
        setText(LABELS[state]);
    }
}
