/*
 * Binds img, name and wab of MingShijieActivity by resource id and nulls them on unbind. A missing
 * or wrongly typed view throws an exception naming the field, and unbinding twice throws.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class MingShijieActivity_ViewBinding implements Unbinder {
  private MingShijieActivity target;

  @UiThread
  public MingShijieActivity_ViewBinding(MingShijieActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingShijieActivity_ViewBinding(MingShijieActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.wab = Utils.findRequiredViewAsType(source, R.id.wab, "field 'wab'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingShijieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.wab = null;
  }
}
