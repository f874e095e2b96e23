/*
 * Binds InviteActivity's three text views and routes clicks on the invite-friend and record views
 * to its onViewClicked through debouncing listeners. The two clickable views are kept in fields so
 * unbind can remove their listeners as well as clearing the activity's fields.
 */
package com.example.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Holds the yaoqing_haoyou view so unbind can detach its click listener.
   */
  private View view7f0802ff;

  /**
   * Holds the yaoqing_jilv view for the same reason.
   */
  private View view7f080300;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the type cast are split so that the same View object can also receive the
    // listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.yaoqing_haoyou, "field 'yaoqingHaoyou' and method 'onViewClicked'");
    target.yaoqingHaoyou = Utils.castView(view, R.id.yaoqing_haoyou, "field 'yaoqingHaoyou'", TextView.class);
    view7f0802ff = view;
    // The debouncing listener swallows rapid repeated taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_jilv, "field 'yaoqingJilv' and method 'onViewClicked'");
    target.yaoqingJilv = Utils.castView(view, R.id.yaoqing_jilv, "field 'yaoqingJilv'", TextView.class);
    view7f080300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yaoqingm = Utils.findRequiredViewAsType(source, R.id.yaoqingm, "field 'yaoqingm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yaoqingHaoyou = null;
    target.yaoqingJilv = null;
    target.yaoqingm = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f080300.setOnClickListener(null);
    view7f080300 = null;
  }
}
