/*
 * Looks up GaunyuwomenActivity's four bound views by id and clears the fields in unbind. The
 * one-argument constructor searches from the window's decor view, so it must run after the
 * activity's content view is set.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class GaunyuwomenActivity_ViewBinding implements Unbinder {
  private GaunyuwomenActivity target;

  @UiThread
  public GaunyuwomenActivity_ViewBinding(GaunyuwomenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaunyuwomenActivity_ViewBinding(GaunyuwomenActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not the declared type.
    target.useLogo = Utils.findRequiredViewAsType(source, R.id.useLogo, "field 'useLogo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.banemnehao = Utils.findRequiredViewAsType(source, R.id.banemnehao, "field 'banemnehao'", TextView.class);
    target.baquan = Utils.findRequiredViewAsType(source, R.id.baquan, "field 'baquan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaunyuwomenActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useLogo = null;
    target.name = null;
    target.banemnehao = null;
    target.baquan = null;
  }
}
