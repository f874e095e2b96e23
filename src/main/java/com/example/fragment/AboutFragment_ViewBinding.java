/*
 * Fills AboutFragment's web field from a view tree when it is built and empties it on unbind.
 * Because it assigns the field directly from this class, web can't be private in AboutFragment.
 */
package com.example.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

/**
 * Connects AboutFragment's web field to the R.id.view WebView of its layout. unbind reverses this.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Throws if R.id.view is absent or isn't a WebView, so a layout mismatch fails at binding time
    // instead of as a later null.
    target.web = Utils.findRequiredViewAsType(source, R.id.view, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
