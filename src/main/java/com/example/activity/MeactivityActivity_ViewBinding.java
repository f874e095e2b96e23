/*
 * Connects MeactivityActivity's four view fields to views in its layout by id and clears them
 * again. Both constructors store the activity and look each view up under a root view; the
 * one-argument form uses the window's decor view as that root. Each lookup is a required
 * ButterKnife lookup, so a missing id or a view of another type fails when binding. unbind can run
 * once: it nulls the stored target and then the four fields.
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

public class MeactivityActivity_ViewBinding implements Unbinder {
  private MeactivityActivity target;

  @UiThread
  public MeactivityActivity_ViewBinding(MeactivityActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeactivityActivity_ViewBinding(MeactivityActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeactivityActivity target = this.target;
    // The target is cleared on the first unbind, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer refers to the activity once unbinding
    // begins.
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
