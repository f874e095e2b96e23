/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): written from
 * this app's calls. The served 2.x (io.github.scwang90) is built on the old support library and does not
 * load beside AndroidX, so this is a small pull-to-refresh of its own. Its first XML child is the content.
 * Pulling the content down at its top starts onRefresh, pulling it up at its bottom starts onLoadMore;
 * finishRefresh/finishLoadMore(delay) close them again.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** States shown by the header and footer. */
    public static final int STATE_PULL = 0, STATE_RELEASE = 1, STATE_LOADING = 2, STATE_FINISH = 3;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private View content;
    private boolean enableRefresh = true, enableLoadMore = true, headerMovesContent = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;
    private int dragDir;   // 1 pulling down, -1 pulling up
    private int busyDir;   // 1 refreshing, -1 loading more
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first XML child is taken as the content. The library also accepts a header and
        // a footer as XML children around the content, which this stub would not recognise.
        if (getChildCount() > 0) content = getChildAt(0);
    }

    /**
     * Takes only a ClassicsHeader, whereas the library accepts any RefreshHeader.
     */
    public RefreshLayout setRefreshHeader(ClassicsHeader h) {
        if (header != null) removeView(header);
        header = h;
        addView(h, new LayoutParams(LayoutParams.MATCH_PARENT, dp(60), Gravity.TOP));
        moveTo(offset);
        return this;
    }

    /**
     * Takes only a ClassicsFooter, whereas the library accepts any RefreshFooter.
     */
    public RefreshLayout setRefreshFooter(ClassicsFooter f) {
        if (footer != null) removeView(footer);
        footer = f;
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50), Gravity.BOTTOM));
        moveTo(offset);
        return this;
    }

    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        headerMovesContent = enabled;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Opens the header and calls onRefresh, as a released pull does. */
    public boolean autoRefresh() {
        if (busyDir != 0 || header == null || !enableRefresh) return false;
        busyDir = 1;
        header.onStateChanged(STATE_LOADING);
        animateTo(height(header));
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Opens the footer and calls onLoadMore, as a released pull-up does. */
    public boolean autoLoadMore() {
        if (busyDir != 0 || footer == null || !enableLoadMore) return false;
        busyDir = -1;
        footer.onStateChanged(STATE_LOADING);
        animateTo(-height(footer));
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(1, header);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(-1, footer);
            }
        }, delayed);
        return this;
    }

    private void finish(int dir, View label) {
        if (busyDir != dir) return;
        busyDir = 0;
        if (label instanceof ClassicsHeader) ((ClassicsHeader) label).onStateChanged(STATE_FINISH);
        if (label instanceof ClassicsFooter) ((ClassicsFooter) label).onStateChanged(STATE_FINISH);
        animateTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (busyDir != 0) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragDir = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && dragDir == 0) {
            pickDirection(e.getY());
        }
        return dragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (busyDir != 0) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDir == 0 && !pickDirection(e.getY())) return true;
                float dy = (e.getY() - downY) / 2;
                moveTo(dragDir > 0 ? Math.max(0, dy) : Math.min(0, dy));
                if (dragDir > 0) {
                    header.onStateChanged(offset >= height(header) ? STATE_RELEASE : STATE_PULL);
                } else {
                    footer.onStateChanged(-offset >= height(footer) ? STATE_RELEASE : STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = e.getActionMasked() == MotionEvent.ACTION_UP;
                if (!(released && dragDir > 0 && offset >= height(header) && autoRefresh())
                        && !(released && dragDir < 0 && -offset >= height(footer) && autoLoadMore())) {
                    animateTo(0);
                }
                dragDir = 0;
                return true;
        }
        return super.onTouchEvent(e);
    }

    /** Starts a drag once the finger passed the slop towards an end the content cannot scroll past. */
    private boolean pickDirection(float y) {
        float dy = y - downY;
        boolean atTop = content == null || !content.canScrollVertically(-1);
        boolean atBottom = content == null || !content.canScrollVertically(1);
        if (dy > touchSlop && enableRefresh && header != null && atTop) {
            dragDir = 1;
            header.onStateChanged(STATE_PULL);
        } else if (dy < -touchSlop && enableLoadMore && footer != null && atBottom) {
            dragDir = -1;
            footer.onStateChanged(STATE_PULL);
        }
        return dragDir != 0;
    }

    private void moveTo(float y) {
        offset = y;
        if (content != null) content.setTranslationY(y > 0 && !headerMovesContent ? 0 : y);
        if (header != null) header.setTranslationY(y - height(header));
        if (footer != null) {
            int h = height(footer);
            if (footer.getSpinnerStyle() == SpinnerStyle.Scale) {
                footer.setPivotY(h);
                footer.setScaleY(Math.min(1f, Math.max(0f, -y) / h));
            } else {
                footer.setTranslationY(h + Math.min(0, y));
            }
        }
    }

    private void animateTo(float y) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, y).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                moveTo((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private static int height(View v) {
        return v.getLayoutParams().height;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
