/*
 * Connects XiehuiListActivity's fields to the views of its layout by id and sends clicks on the
 * two picker links to onViewClicked. The constructor does every lookup at once, and any missing id
 * fails right there. It keeps the two clicked views so unbind can detach their listeners. unbind
 * then nulls each bound field and may run only once.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiehuiListActivity_ViewBinding implements Unbinder {
  private XiehuiListActivity target;

  private View hebeishengLinClickView;

  private View hebeishengLin2ClickView;

  @UiThread
  public XiehuiListActivity_ViewBinding(XiehuiListActivity target) {
    // With only the activity given, its window's decor view is searched, so the content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiehuiListActivity_ViewBinding(final XiehuiListActivity target, View source) {
    this.target = target;

    View view;
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.chengshi = Utils.findRequiredViewAsType(source, R.id.chengshi, "field 'chengshi'", TextView.class);
    // One lookup serves both the field and the click listener; the view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.hebeisheng_lin, "field 'hebeishengLin' and method 'onViewClicked'");
    target.hebeishengLin = Utils.castView(view, R.id.hebeisheng_lin, "field 'hebeishengLin'", LinearLayout.class);
    hebeishengLinClickView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chengshi2 = Utils.findRequiredViewAsType(source, R.id.chengshi2, "field 'chengshi2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hebeisheng_lin2, "field 'hebeishengLin2' and method 'onViewClicked'");
    target.hebeishengLin2 = Utils.castView(view, R.id.hebeisheng_lin2, "field 'hebeishengLin2'", LinearLayout.class);
    hebeishengLin2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiehuiListActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
    target.fanhui = null;
    target.adress = null;
    target.topLin = null;
    target.chengshi = null;
    target.hebeishengLin = null;
    target.chengshi2 = null;
    target.hebeishengLin2 = null;

    // Listeners are removed from the kept views so later clicks no longer call into the activity.
    hebeishengLinClickView.setOnClickListener(null);
    hebeishengLinClickView = null;
    hebeishengLin2ClickView.setOnClickListener(null);
    hebeishengLin2ClickView = null;
  }
}
