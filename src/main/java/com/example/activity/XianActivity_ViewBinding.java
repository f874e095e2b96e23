/*
 * Binds XianActivity's twelve view fields, the same names and ids as for XianActivity2, and clears
 * them on unbind. The one-argument constructor passes the window's decor view as the search root,
 * and unbind may run only once.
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

public class XianActivity_ViewBinding implements Unbinder {
  private XianActivity target;

  @UiThread
  public XianActivity_ViewBinding(XianActivity target) {
    // The decor view covers the whole window content, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianActivity_ViewBinding(XianActivity target, View source) {
    this.target = target;

    // Every id here is required: a missing view or one of another type stops binding with an error
    // that names the field.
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
    XianActivity target = this.target;
    // Because this.target is nulled right after this check, calling unbind twice throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references from this binding, so its
    // fields must not be read until it is bound again.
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
