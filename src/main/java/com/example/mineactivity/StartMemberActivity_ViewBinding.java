/*
 * Connects StartMemberActivity's view fields to the views in its layout and routes taps on the
 * three tier images and the two payment rows to onViewClicked. The constructor looks up each view
 * by id in the source view, throwing if one is missing or of the wrong type. It keeps the five
 * clickable views so that unbind can detach their listeners. unbind clears the target's fields and
 * may run only once.
 */
package com.example.mineactivity;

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

public class StartMemberActivity_ViewBinding implements Unbinder {
  private StartMemberActivity target;

  /**
   * Kept for unbind, which clears the click listener on the huangjin view stored here; the four
   * fields below do the same for bojin, zuanshi, lin_zhifubao and lin_weixin.
   */
  private View view2131230990;

  private View view2131230829;

  private View view2131231506;

  private View view2131231066;

  private View view2131231065;

  /**
   * Uses the window's decor view as the source, so it must run after setContentView, which
   * onCreate calls before ButterKnife.bind.
   */
  @UiThread
  public StartMemberActivity_ViewBinding(StartMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartMemberActivity_ViewBinding(final StartMemberActivity target, View source) {
    this.target = target;

    View view;
    target.moneyRecy = Utils.findRequiredViewAsType(source, R.id.money_recy, "field 'moneyRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.huangjin, "field 'huangjin' and method 'onViewClicked'");
    target.huangjin = Utils.castView(view, R.id.huangjin, "field 'huangjin'", ImageView.class);
    view2131230990 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap on a tier image yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bojin, "field 'bojin' and method 'onViewClicked'");
    target.bojin = Utils.castView(view, R.id.bojin, "field 'bojin'", ImageView.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuanshi, "field 'zuanshi' and method 'onViewClicked'");
    target.zuanshi = Utils.castView(view, R.id.zuanshi, "field 'zuanshi'", ImageView.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The payment icons are only looked up here; taps reach onViewClicked through their
    // surrounding rows, lin_zhifubao and lin_weixin.
    target.zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinIcon = Utils.findRequiredViewAsType(source, R.id.weixin_icon, "field 'weixinIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onViewClicked'");
    target.linWeixin = Utils.castView(view, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiarhuiyuan = Utils.findRequiredViewAsType(source, R.id.jiarhuiyuan, "field 'jiarhuiyuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartMemberActivity target = this.target;
    // Nulling target first makes a second call fail with IllegalStateException instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyRecy = null;
    target.huangjin = null;
    target.bojin = null;
    target.zuanshi = null;
    target.zhifubaoIcon = null;
    target.linZhifubao = null;
    target.weixinIcon = null;
    target.linWeixin = null;
    target.jiarhuiyuan = null;

    // Each anonymous listener captures target, so removing the listeners drops those references
    // along with the view fields.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}
