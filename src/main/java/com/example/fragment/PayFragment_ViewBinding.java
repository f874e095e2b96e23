/*
 * Attaches PayFragment's five view fields to views found by id in the inflated layout, and
 * releases them again. findRequiredViewAsType looks up and casts each view, and reports the quoted
 * field name if it is missing or of another type. unbind sets the same fields back to null.
 */
package com.example.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  @UiThread
  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.oinglun_recy, "field 'oinglunRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // Calling unbind again finds target already cleared and throws, so each binding can be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.topLin = null;
    target.addHuati = null;
    target.queding = null;
  }
}
