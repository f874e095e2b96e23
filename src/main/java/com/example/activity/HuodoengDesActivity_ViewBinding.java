/*
 * Binds HuodoengDesActivity's web, name and time fields from the layout and clears them again in
 * unbind. The one-argument constructor searches the activity's decor view, so setContentView must
 * already have run.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class HuodoengDesActivity_ViewBinding implements Unbinder {
  private HuodoengDesActivity target;

  @UiThread
  public HuodoengDesActivity_ViewBinding(HuodoengDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuodoengDesActivity_ViewBinding(HuodoengDesActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, findRequiredViewAsType throws with a
    // message naming the field.
    target.web = Utils.findRequiredViewAsType(source, R.id.wab, "field 'web'", WebView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodoengDesActivity target = this.target;
    // Because target is nulled below, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.name = null;
    target.time = null;
  }
}
