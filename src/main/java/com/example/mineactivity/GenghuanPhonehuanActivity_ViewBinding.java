/*
 * Binds GenghuanPhonehuanActivity's genghuan TextView and routes its clicks to the activity's
 * onViewClicked. The constructor stores the view so that unbind can later remove the click
 * listener as well as clear the field. Both genghuan and onViewClicked must be accessible from
 * this class, so neither can be private in the activity.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class GenghuanPhonehuanActivity_ViewBinding implements Unbinder {
  private GenghuanPhonehuanActivity target;

  private View genghuanView;

  @UiThread
  public GenghuanPhonehuanActivity_ViewBinding(GenghuanPhonehuanActivity target) {
    // With only the activity given, the decor view serves as the root, so the lookup searches the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenghuanPhonehuanActivity_ViewBinding(final GenghuanPhonehuanActivity target, View source) {
    this.target = target;

    View view;
    // genghuan is both the bound field and the click target, so it is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.genghuan, "field 'genghuan' and method 'onViewClicked'");
    target.genghuan = Utils.castView(view, R.id.genghuan, "field 'genghuan'", TextView.class);
    genghuanView = view;
    // A debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenghuanPhonehuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genghuan = null;

    // The listener is removed as well, since it captures target and the view could otherwise keep
    // the activity reachable after unbind.
    genghuanView.setOnClickListener(null);
    genghuanView = null;
  }
}
