/*
 * Binds AssociationActivity's views. The constructor looks up six required views by id in the
 * decor view or a given root and assigns them to the activity's fields, and unbind sets the same
 * six fields to null. A missing view or a wrong type fails at bind time. Calling unbind twice
 * throws IllegalStateException, because the first call clears target.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.taiji.R;

public class AssociationActivity_ViewBinding implements Unbinder {
  private AssociationActivity target;

  @UiThread
  public AssociationActivity_ViewBinding(AssociationActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must already
    // have run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationActivity_ViewBinding(AssociationActivity target, View source) {
    this.target = target;

    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.topLin = null;
    target.tlTabs = null;
    target.wu = null;
    target.vpContent = null;
    target.adress = null;
  }
}
