/*
 * Finds the seven form views of HuiyuandengjiActivty by id, stores them in its fields, and routes
 * clicks on boy_lin, nv_lin and submint_view to its onViewClicked. Those three clickable views are
 * also kept in this object, so unbind can detach their listeners as well as null the activity's
 * fields.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class HuiyuandengjiActivty_ViewBinding implements Unbinder {
  private HuiyuandengjiActivty target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for the other two view
   * fields below.
   */
  private View boyLinView;

  private View nvLinView;

  private View submintBtnView;

  @UiThread
  public HuiyuandengjiActivty_ViewBinding(HuiyuandengjiActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuandengjiActivty_ViewBinding(final HuiyuandengjiActivty target, View source) {
    this.target = target;

    View view;
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", ImageView.class);
    // Lookup and type check are split here because the found view also needs a listener. The
    // message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.boy_lin, "field 'boyLin' and method 'onViewClicked'");
    target.boyLin = Utils.castView(view, R.id.boy_lin, "field 'boyLin'", LinearLayout.class);
    boyLinView = view;
    // ButterKnife's debouncing listener drops a click that comes right after one it has just
    // handled. Other clicks pass the clicked view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nv = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nv_lin, "field 'nvLin' and method 'onViewClicked'");
    target.nvLin = Utils.castView(view, R.id.nv_lin, "field 'nvLin'", LinearLayout.class);
    nvLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submint_view, "field 'submintView' and method 'onViewClicked'");
    target.submintView = Utils.castView(view, R.id.submint_view, "field 'submintView'", TextView.class);
    submintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuandengjiActivty target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xingming = null;
    target.phone = null;
    target.boy = null;
    target.boyLin = null;
    target.nv = null;
    target.nvLin = null;
    target.submintView = null;

    // Removing the listeners drops the anonymous handlers, which still point at target through the
    // captured variable.
    boyLinView.setOnClickListener(null);
    boyLinView = null;
    nvLinView.setOnClickListener(null);
    nvLinView = null;
    submintBtnView.setOnClickListener(null);
    submintBtnView = null;
  }
}
