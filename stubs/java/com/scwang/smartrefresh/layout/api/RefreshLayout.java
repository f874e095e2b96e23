/*
 * Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: written from this app's calls; the object
 * handed to the listeners, on which finishRefresh/finishLoadMore end the refresh or load after a delay.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
