/*
 * Binds GenghuanPhoneActivity's phone and genghuan views and sends clicks on genghuan to
 * onViewClicked. unbind removes the click listener and drops every reference it holds.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class GenghuanPhoneActivity_ViewBinding implements Unbinder {
  private GenghuanPhoneActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view it was attached to.
   */
  private View genghuanView;

  @UiThread
  public GenghuanPhoneActivity_ViewBinding(GenghuanPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenghuanPhoneActivity_ViewBinding(final GenghuanPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.genghuan, "field 'genghuan' and method 'onViewClicked'");
    target.genghuan = Utils.castView(view, R.id.genghuan, "field 'genghuan'", TextView.class);
    genghuanView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenghuanPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws before it can touch a nulled
    // genghuanView.
    this.target = null;

    target.genghuan = null;
    target.phone = null;

    genghuanView.setOnClickListener(null);
    genghuanView = null;
  }
}
