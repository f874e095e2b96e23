/*
 * Binds GenghuanPhoneCodeActivity's phone, codeview and genghuan views and forwards debounced
 * genghuan clicks to onViewClicked, which starts the send-number request. unbind clears the fields
 * and detaches the listener.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.jyn.vcview.VerificationCodeView;

public class GenghuanPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind checks it to detect a repeated call.
   */
  private GenghuanPhoneCodeActivity target;

  private View genghuanView;

  @UiThread
  public GenghuanPhoneCodeActivity_ViewBinding(GenghuanPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenghuanPhoneCodeActivity_ViewBinding(final GenghuanPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // genghuan is fetched untyped first, so the same view can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.genghuan, "field 'genghuan' and method 'onViewClicked'");
    target.genghuan = Utils.castView(view, R.id.genghuan, "field 'genghuan'", TextView.class);
    genghuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws if codeview is missing or is not a VerificationCodeView.
    target.codeview = Utils.findRequiredViewAsType(source, R.id.codeview, "field 'codeview'", VerificationCodeView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenghuanPhoneCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genghuan = null;
    target.codeview = null;
    target.phone = null;

    // The listener is removed explicitly because it captures target, and would otherwise keep the
    // activity reachable from the view.
    genghuanView.setOnClickListener(null);
    genghuanView = null;
  }
}
