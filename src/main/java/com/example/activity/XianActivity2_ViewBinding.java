/*
 * Binds XianActivity2's twelve view fields to views found by id and clears them again on unbind.
 * The one-argument constructor delegates to the two-argument one, which sets each field on the
 * target. unbind may run only once per binding.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class XianActivity2_ViewBinding implements Unbinder {
  private XianActivity2 target;

  @UiThread
  public XianActivity2_ViewBinding(XianActivity2 target) {
    // Without an explicit view, lookups search the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianActivity2_ViewBinding(XianActivity2 target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout must contain all twelve ids.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ImageView.class);
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacher_view, "field 'teacherView'", RecyclerView.class);
    target.jingView = Utils.findRequiredViewAsType(source, R.id.jing_view, "field 'jingView'", RecyclerView.class);
    target.baomingView = Utils.findRequiredViewAsType(source, R.id.baoming_view, "field 'baomingView'", TextView.class);
    target.quixao = Utils.findRequiredViewAsType(source, R.id.quixao, "field 'quixao'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.mingshi = Utils.findRequiredViewAsType(source, R.id.mingshi, "field 'mingshi'", LinearLayout.class);
    target.wangqifengcai = Utils.findRequiredViewAsType(source, R.id.wangqifengcai, "field 'wangqifengcai'", LinearLayout.class);
    target.fengvai = Utils.findRequiredViewAsType(source, R.id.fengvai, "field 'fengvai'", TextView.class);
    target.didian = Utils.findRequiredViewAsType(source, R.id.didian, "field 'didian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianActivity2 target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any later use of one gives
    // a NullPointerException.
    target.mainView = null;
    target.teacherView = null;
    target.jingView = null;
    target.baomingView = null;
    target.quixao = null;
    target.name = null;
    target.time = null;
    target.msg = null;
    target.mingshi = null;
    target.wangqifengcai = null;
    target.fengvai = null;
    target.didian = null;
  }
}
