/*
 * Finds R.id.view in the activity's decor view, or in a given root, and assigns it to web. unbind
 * clears web and the target reference, so a second unbind throws IllegalStateException.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class AssciationDesActivity_ViewBinding implements Unbinder {
  private AssciationDesActivity target;

  @UiThread
  public AssciationDesActivity_ViewBinding(AssciationDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssciationDesActivity_ViewBinding(AssciationDesActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view is not a WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.view, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssciationDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
