/*
 * Sets JieShaoActivity's re text view from the layout and clears it on unbind; unbinding twice
 * throws IllegalStateException.
 */
package com.example.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class JieShaoActivity_ViewBinding implements Unbinder {
  private JieShaoActivity target;

  @UiThread
  public JieShaoActivity_ViewBinding(JieShaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieShaoActivity_ViewBinding(JieShaoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a TextView.
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieShaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re = null;
  }
}
