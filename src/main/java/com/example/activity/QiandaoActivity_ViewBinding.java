/*
 * Connects QiandaoActivity's annotated fields to the views under a root view, and sends taps on
 * the qiandao and fuli layouts to onViewClicked through DebouncingOnClickListener. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * removes both listeners, and it may run only once.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class QiandaoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null. A null target marks the binding as already cleared.
   */
  private QiandaoActivity target;

  /**
   * Holds the qiandao layout so that unbind can remove its click listener.
   */
  private View view7f0801f0;

  /**
   * Holds the fuli layout so that unbind can remove its click listener.
   */
  private View view7f0800f0;

  @UiThread
  public QiandaoActivity_ViewBinding(QiandaoActivity target) {
    // Searching from the decor view only works once the activity's content view is set, which
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiandaoActivity_ViewBinding(final QiandaoActivity target, View source) {
    this.target = target;

    View view;
    // If a view with this id is missing or is not a RecyclerView, the lookup throws, naming the
    // field in the message.
    target.qiandaoView = Utils.findRequiredViewAsType(source, R.id.qiandao_view, "field 'qiandaoView'", RecyclerView.class);
    // Lookup and cast are separate steps because the raw view is also stored and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    view7f0801f0 = view;
    // DebouncingOnClickListener ignores taps that arrive too soon after a previous one, so quick
    // double taps on qiandao send a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuli, "field 'fuli' and method 'onViewClicked'");
    target.fuli = Utils.castView(view, R.id.fuli, "field 'fuli'", LinearLayout.class);
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining view is only looked up and cast; none of them gets a listener here.
    target.qiandaofen = Utils.findRequiredViewAsType(source, R.id.qiandaofen, "field 'qiandaofen'", TextView.class);
    target.meiriqiandao = Utils.findRequiredViewAsType(source, R.id.meiriqiandao, "field 'meiriqiandao'", TextView.class);
    target.meiriqiandaoTe = Utils.findRequiredViewAsType(source, R.id.meiriqiandao_te, "field 'meiriqiandaoTe'", TextView.class);
    target.watchCourse = Utils.findRequiredViewAsType(source, R.id.watch_course, "field 'watchCourse'", TextView.class);
    target.watchCourseTe = Utils.findRequiredViewAsType(source, R.id.watch_course_te, "field 'watchCourseTe'", TextView.class);
    target.shareCourse = Utils.findRequiredViewAsType(source, R.id.share_course, "field 'shareCourse'", TextView.class);
    target.shareCourseTe = Utils.findRequiredViewAsType(source, R.id.share_course_te, "field 'shareCourseTe'", TextView.class);
    target.openGold = Utils.findRequiredViewAsType(source, R.id.open_gold, "field 'openGold'", TextView.class);
    target.openGoldTe = Utils.findRequiredViewAsType(source, R.id.open_gold_te, "field 'openGoldTe'", TextView.class);
    target.openPlatinum = Utils.findRequiredViewAsType(source, R.id.open_platinum, "field 'openPlatinum'", TextView.class);
    target.openPlatinumTe = Utils.findRequiredViewAsType(source, R.id.open_platinum_te, "field 'openPlatinumTe'", TextView.class);
    target.inviteNewsUser = Utils.findRequiredViewAsType(source, R.id.invite_news_user, "field 'inviteNewsUser'", TextView.class);
    target.inviteNewsUserTe = Utils.findRequiredViewAsType(source, R.id.invite_news_user_te, "field 'inviteNewsUserTe'", TextView.class);
    target.zuanshi = Utils.findRequiredViewAsType(source, R.id.zuanshi, "field 'zuanshi'", TextView.class);
    target.qiandaoText = Utils.findRequiredViewAsType(source, R.id.qiandao_text, "field 'qiandaoText'", TextView.class);
    target.inviteNewsUserte = Utils.findRequiredViewAsType(source, R.id.invite_news_userte, "field 'inviteNewsUserte'", TextView.class);
    target.inviteNewsUserwan = Utils.findRequiredViewAsType(source, R.id.invite_news_userwan, "field 'inviteNewsUserwan'", TextView.class);
  }

  /**
   * Must run at most once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    QiandaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partial unbind counts as done.
    this.target = null;

    target.qiandaoView = null;
    target.qiandao = null;
    target.fuli = null;
    target.qiandaofen = null;
    target.meiriqiandao = null;
    target.meiriqiandaoTe = null;
    target.watchCourse = null;
    target.watchCourseTe = null;
    target.shareCourse = null;
    target.shareCourseTe = null;
    target.openGold = null;
    target.openGoldTe = null;
    target.openPlatinum = null;
    target.openPlatinumTe = null;
    target.inviteNewsUser = null;
    target.inviteNewsUserTe = null;
    target.zuanshi = null;
    target.qiandaoText = null;
    target.inviteNewsUserte = null;
    target.inviteNewsUserwan = null;

    // Removing the listeners stops taps on these views from calling back into the released
    // activity.
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
  }
}
