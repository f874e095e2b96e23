/*
 * Binds MinSayActivity's three layout fields by id and attaches click listeners to two of them
 * that call onViewClicked. Both constructors store the activity and look up views under a root
 * view; the one-argument form uses the window's decor view. The two clickable views are also kept
 * in fields of their own, so unbind can remove their listeners after the activity's fields are
 * nulled. unbind can run once, since it clears the stored target first and throws if that target
 * is already null.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class MinSayActivity_ViewBinding implements Unbinder {
  private MinSayActivity target;

  /**
   * Kept so unbind can detach this view's listener even after the activity's field has been
   * nulled.
   */
  private View zhaopinLin2View;

  private View zhaoLinView;

  @UiThread
  public MinSayActivity_ViewBinding(MinSayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinSayActivity_ViewBinding(final MinSayActivity target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps because the view is needed both as the activity field and as the
    // view the listener is attached to.
    view = Utils.findRequiredView(source, R.id.zhaopin_lin2, "field 'zhaopinLin2' and method 'onViewClicked'");
    target.zhaopinLin2 = Utils.castView(view, R.id.zhaopin_lin2, "field 'zhaopinLin2'", LinearLayout.class);
    zhaopinLin2View = view;
    // The anonymous listener captures target and forwards the click to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhao_lin, "field 'zhaoLin' and method 'onViewClicked'");
    target.zhaoLin = Utils.castView(view, R.id.zhao_lin, "field 'zhaoLin'", LinearLayout.class);
    zhaoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // zhaopinLin3 is only bound, so it gets no listener and unbind has nothing to remove for it.
    target.zhaopinLin3 = Utils.findRequiredViewAsType(source, R.id.zhaopin_lin3, "field 'zhaopinLin3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinSayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhaopinLin2 = null;
    target.zhaoLin = null;
    target.zhaopinLin3 = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target.
    zhaopinLin2View.setOnClickListener(null);
    zhaopinLin2View = null;
    zhaoLinView.setOnClickListener(null);
    zhaoLinView = null;
  }
}
