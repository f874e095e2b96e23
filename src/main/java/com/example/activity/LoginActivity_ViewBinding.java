/*
 * Assigns LoginActivity's view fields from lookups by id inside a source view. Clicks on the
 * code_send, xieyi and login views are routed to onViewClicked through DebouncingOnClickListener.
 * unbind undoes all of this: it clears the fields, removes the three listeners and drops the held
 * views. It can run only once, because the target reference is cleared on the first call.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Holds the code_send view so unbind can remove its listener.
   */
  private View view7f0800a1;

  private View view7f0802f7;

  private View view7f080169;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the source, so the lookup covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the failure raised when the view is missing or has
    // the wrong type.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'loginPhone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_send, "field 'codeSend' and method 'onViewClicked'");
    target.codeSend = Utils.castView(view, R.id.code_send, "field 'codeSend'", TextView.class);
    view7f0800a1 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only assigned here; its click listener is set in LoginActivity.onCreate.
    target.renView = Utils.findRequiredViewAsType(source, R.id.ren_view, "field 'renView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.code = null;
    target.codeSend = null;
    target.xieyi = null;
    target.login = null;
    target.renView = null;

    // Removing each listener keeps the views from holding a reference to the destroyed activity.
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
