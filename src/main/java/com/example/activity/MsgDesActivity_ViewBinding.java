/*
 * Binds the WebView with id wab to MsgDesActivity's web field and nulls it on unbind. The field
 * name differs from the id, and the error text names the field.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class MsgDesActivity_ViewBinding implements Unbinder {
  private MsgDesActivity target;

  @UiThread
  public MsgDesActivity_ViewBinding(MsgDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDesActivity_ViewBinding(MsgDesActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.wab, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDesActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
