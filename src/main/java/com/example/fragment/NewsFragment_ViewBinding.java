/*
 * Fills NewsFragment's four view fields from the inflated layout when it is constructed, and sets
 * them back to null in unbind. The target is kept only so that unbind can clear it.
 */
package com.example.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the four views of NewsFragment. Each lookup throws if the id is missing or the view
 * has another type.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Lookups run in this order, so a missing id throws before any later field is set.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
