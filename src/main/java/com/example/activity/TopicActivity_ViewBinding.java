/*
 * Fills TopicActivity's seven view fields from the layout by resource id and nulls them all on
 * unbind, so the activity's click and refresh code can use them once binding has run. The
 * one-argument constructor searches the activity window's decor view. A view that is missing or
 * not of the stated class makes the lookup throw, so a layout change that drops or retypes one of
 * these ids fails at bind time rather than at first use.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.oinglun_recy, "field 'oinglunRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.delect = Utils.findRequiredViewAsType(source, R.id.delect, "field 'delect'", TextView.class);
    target.xuanLin = Utils.findRequiredViewAsType(source, R.id.xuan_lin, "field 'xuanLin'", LinearLayout.class);
    target.queLin = Utils.findRequiredViewAsType(source, R.id.que_lin, "field 'queLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLin = null;
    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.all = null;
    target.delect = null;
    target.xuanLin = null;
    target.queLin = null;
  }
}
