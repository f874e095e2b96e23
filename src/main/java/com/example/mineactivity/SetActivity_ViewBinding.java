/*
 * Connects SetActivity's annotated fields to views found by id, and routes taps on the msg,
 * huancun, gaunyuwom and xieyi views to onViewClicked. The constructor binds, and unbind undoes
 * the binding exactly once. Only the four click views are kept here so their listeners can be
 * removed later.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View msgView;
  private View huancunView;
  private View gaunyuwomView;
  private View xieyiView;

  /**
   * Uses the activity's decor view as the root for every id lookup.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field and
    // method in the message; castView also checks the view's type.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", LinearLayout.class);
    msgView = view;
    // The debouncing listener drops repeat taps that come in quick succession, so a double tap
    // opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.huancunText = Utils.findRequiredViewAsType(source, R.id.huancun_text, "field 'huancunText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huancun, "field 'huancun' and method 'onViewClicked'");
    target.huancun = Utils.castView(view, R.id.huancun, "field 'huancun'", LinearLayout.class);
    huancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaunyuwom, "field 'gaunyuwom' and method 'onViewClicked'");
    target.gaunyuwom = Utils.castView(view, R.id.gaunyuwom, "field 'gaunyuwom'", TextView.class);
    gaunyuwomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last two views are bound without listeners because SetActivity attaches its own click
    // handlers to them in onCreate.
    target.zuixinbanben = Utils.findRequiredViewAsType(source, R.id.zuixinbanben, "field 'zuixinbanben'", LinearLayout.class);
    target.tuichudenglu = Utils.findRequiredViewAsType(source, R.id.tuichudenglu, "field 'tuichudenglu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.huancunText = null;
    target.huancun = null;
    target.gaunyuwom = null;
    target.banben = null;
    target.xieyi = null;
    target.zuixinbanben = null;
    target.tuichudenglu = null;

    // Listeners are removed so the views no longer hold callbacks that reference the activity.
    msgView.setOnClickListener(null);
    msgView = null;
    huancunView.setOnClickListener(null);
    huancunView = null;
    gaunyuwomView.setOnClickListener(null);
    gaunyuwomView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
