/*
 * Holds the activity from binding until unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root view for both texts.
 */
package com.example.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

/**
 * Connects YaoqingyouliActivity's two rule texts to the views in the layout. unbind reverses this.
 */
public class YaoqingyouliActivity_ViewBinding implements Unbinder {
  private YaoqingyouliActivity target;

  @UiThread
  public YaoqingyouliActivity_ViewBinding(YaoqingyouliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoqingyouliActivity_ViewBinding(YaoqingyouliActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is not a TextView; the
    // message names the field.
    target.guize1 = Utils.findRequiredViewAsType(source, R.id.guize1, "field 'guize1'", TextView.class);
    target.guize12 = Utils.findRequiredViewAsType(source, R.id.guize12, "field 'guize12'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoqingyouliActivity target = this.target;
    // Because the first unbind nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guize1 = null;
    target.guize12 = null;
  }
}
