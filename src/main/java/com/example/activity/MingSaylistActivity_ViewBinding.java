/*
 * Binds four views of MingSaylistActivity by resource id and nulls them on unbind, with the same
 * required-view lookup and double-unbind guard as the other bindings.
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

public class MingSaylistActivity_ViewBinding implements Unbinder {
  private MingSaylistActivity target;

  @UiThread
  public MingSaylistActivity_ViewBinding(MingSaylistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingSaylistActivity_ViewBinding(MingSaylistActivity target, View source) {
    this.target = target;

    // wu and you are the empty and content containers the activity toggles; a missing id throws an
    // exception that names the field.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingSaylistActivity target = this.target;
    // Fails on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
