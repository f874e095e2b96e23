/*
 * Binds WangqiListActivity's swipe list, refresh layout and two alternate containers by resource
 * id, and nulls them on unbind. Binding against the activity alone searches its window's decor
 * view. Any lookup throws when the id is missing or holds a view of another type.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WangqiListActivity_ViewBinding implements Unbinder {
  private WangqiListActivity target;

  @UiThread
  public WangqiListActivity_ViewBinding(WangqiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WangqiListActivity_ViewBinding(WangqiListActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WangqiListActivity target = this.target;
    // Target is cleared before the fields, so unbinding twice throws here rather than repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
