/*
 * Looks up eleven views of FufeishiActivity by id under a root view, assigns them to its fields,
 * and nulls the same eleven fields on unbind. The one-argument constructor uses the window's decor
 * view as the root, so it only works once the activity's layout is in place.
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
import com.example.view.GFda;

public class FufeishiActivity_ViewBinding implements Unbinder {
  private FufeishiActivity target;

  @UiThread
  public FufeishiActivity_ViewBinding(FufeishiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FufeishiActivity_ViewBinding(FufeishiActivity target, View source) {
    this.target = target;

    // The view under R.id.video_view must be a GFda. A view of another class under that id makes
    // this lookup throw while binding.
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'jcVideoPlayerStandard'", GFda.class);
    target.fenshiRecy = Utils.findRequiredViewAsType(source, R.id.fenshi_recy, "field 'fenshiRecy'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bofangxiang = Utils.findRequiredViewAsType(source, R.id.bofangxiang, "field 'bofangxiang'", TextView.class);
    target.zhangjiemingzi = Utils.findRequiredViewAsType(source, R.id.zhangjiemingzi, "field 'zhangjiemingzi'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.mulvLin = Utils.findRequiredViewAsType(source, R.id.mulv_lin, "field 'mulvLin'", LinearLayout.class);
    // vipLin is given a TextView, so the layout's vip_lin view must be a TextView or a subclass of
    // it, whatever the field name suggests.
    target.vipLin = Utils.findRequiredViewAsType(source, R.id.vip_lin, "field 'vipLin'", TextView.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.goumai, "field 'goumai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FufeishiActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds none of the bound views, so its code must not use these
    // fields after unbind.
    target.jcVideoPlayerStandard = null;
    target.fenshiRecy = null;
    target.lin = null;
    target.fanhui = null;
    target.name = null;
    target.bofangxiang = null;
    target.zhangjiemingzi = null;
    target.jiage = null;
    target.mulvLin = null;
    target.vipLin = null;
    target.goumai = null;
  }
}
