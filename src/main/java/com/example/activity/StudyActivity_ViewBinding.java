/*
 * Looks up StudyActivity's four views, the wu and you containers, the RecyclerView and the refresh
 * layout, by id under a root view and assigns them to its fields; unbind sets those fields back to
 * null.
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

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  @UiThread
  public StudyActivity_ViewBinding(StudyActivity target) {
    // Defaults the root to the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyActivity_ViewBinding(StudyActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyActivity target = this.target;
    // Only the first unbind clears the fields; the target is nulled so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
