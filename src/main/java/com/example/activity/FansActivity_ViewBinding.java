/*
 * Connects FansActivity's four bound views by id, searching either the window's decor view or a
 * given source view, and assigns them to its fields. unbind nulls those fields and the target, and
 * a second call throws IllegalStateException.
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

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class, and the message
    // names the field. recycler_view must be a SwipeRecyclerView, because FansActivity sets the
    // swipe menu on it.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'swipeMenuRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind reaches the throw above.
    this.target = null;

    target.wu = null;
    target.swipeMenuRecyclerView = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
