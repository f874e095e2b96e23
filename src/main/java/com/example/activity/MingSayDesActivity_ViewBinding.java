/*
 * Looks up eleven views of a MingSayDesActivity by resource id, stores them in its fields, and
 * clears those fields again on unbind. Each lookup searches the given source view, and its
 * description string names the field in the exception thrown when the view is missing or has
 * another type. The instance keeps the target only so unbind can null its fields, and a second
 * unbind throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MingSayDesActivity_ViewBinding implements Unbinder {
  private MingSayDesActivity target;

  @UiThread
  public MingSayDesActivity_ViewBinding(MingSayDesActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingSayDesActivity_ViewBinding(MingSayDesActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing id throws, and the fields after it stay unset.
    target.honeRecy = Utils.findRequiredViewAsType(source, R.id.hone_recy, "field 'honeRecy'", RecyclerView.class);
    target.zixun2 = Utils.findRequiredViewAsType(source, R.id.zixun2, "field 'zixun2'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.jiarufensi = Utils.findRequiredViewAsType(source, R.id.jiarufensi, "field 'jiarufensi'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
    target.renshuall = Utils.findRequiredViewAsType(source, R.id.renshuall, "field 'renshuall'", TextView.class);
    target.tedDes = Utils.findRequiredViewAsType(source, R.id.ted_des, "field 'tedDes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingSayDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.honeRecy = null;
    target.zixun2 = null;
    target.mRefreshLayout = null;
    target.you = null;
    target.jiarufensi = null;
    target.img = null;
    target.name = null;
    target.msg = null;
    target.renshu = null;
    target.renshuall = null;
    target.tedDes = null;
  }
}
