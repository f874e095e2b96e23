/*
 * Assigns HomeFragment's tlTabs, vpContent and wu from a view tree when it is built, and sets all
 * three back to null on unbind. The fields are written directly, so none of them can be private in
 * HomeFragment.
 */
package com.example.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.taiji.R;

/**
 * Connects HomeFragment's tab strip, pager and empty view to the views in its layout. unbind
 * reverses this.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so all three must
    // exist in the layout passed as source.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before it clears the fields, so afterward it holds
    // nothing of the fragment.
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.wu = null;
  }
}
