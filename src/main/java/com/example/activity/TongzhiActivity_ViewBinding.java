/*
 * Looks up the four views TongzhiActivity needs by resource id, stores them in its fields, and
 * clears those fields again on unbind. Binding from the activity alone searches its window's decor
 * view. Each lookup throws if the view is absent or is of another type.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TongzhiActivity_ViewBinding implements Unbinder {
  private TongzhiActivity target;

  @UiThread
  public TongzhiActivity_ViewBinding(TongzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongzhiActivity_ViewBinding(TongzhiActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongzhiActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
