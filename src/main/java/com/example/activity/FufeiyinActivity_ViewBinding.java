/*
 * Looks up seventeen views of FufeiyinActivity by id, including a ProgressBar and a SeekBar,
 * assigns them to its fields, and nulls all seventeen on unbind. Binding runs entirely in the
 * constructor, so every id must resolve to a view of the expected class before the activity can
 * use any field.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class FufeiyinActivity_ViewBinding implements Unbinder {
  private FufeiyinActivity target;

  @UiThread
  public FufeiyinActivity_ViewBinding(FufeiyinActivity target) {
    // The decor view serves as the root, so this has to run after the activity's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FufeiyinActivity_ViewBinding(FufeiyinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class. A missing id or a wrong
    // class throws, and the quoted field description is what the error message names.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // Bound as a ProgressBar, so the layout's progressBar04_id view must be a ProgressBar or a
    // subclass of it.
    target.progressBar04Id = Utils.findRequiredViewAsType(source, R.id.progressBar04_id, "field 'progressBar04Id'", ProgressBar.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.bofang = Utils.findRequiredViewAsType(source, R.id.bofang, "field 'bofang'", LinearLayout.class);
    target.atartTime = Utils.findRequiredViewAsType(source, R.id.atart_time, "field 'atartTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.zhanting = Utils.findRequiredViewAsType(source, R.id.zhanting, "field 'zhanting'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", TextView.class);
    // mulv and mulvLin come from two separate ids, and both must be LinearLayouts.
    target.mulv = Utils.findRequiredViewAsType(source, R.id.mulv, "field 'mulv'", LinearLayout.class);
    target.quanlecheng = Utils.findRequiredViewAsType(source, R.id.quanlecheng, "field 'quanlecheng'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.mulvLin = Utils.findRequiredViewAsType(source, R.id.mulv_lin, "field 'mulvLin'", LinearLayout.class);
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    // Bound as a SeekBar, so replacing that widget in the layout with a plain ProgressBar breaks
    // binding at once.
    target.seeView = Utils.findRequiredViewAsType(source, R.id.see_view, "field 'seeView'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FufeiyinActivity target = this.target;
    // The first unbind nulls target, so any further call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on the view tree. Code in FufeiyinActivity
    // must not read these fields after this point.
    target.img = null;
    target.progressBar04Id = null;
    target.lin = null;
    target.bofang = null;
    target.atartTime = null;
    target.endTime = null;
    target.fanhui = null;
    target.zhanting = null;
    target.name = null;
    target.shuliang = null;
    target.shipin = null;
    target.mulv = null;
    target.quanlecheng = null;
    target.jiage = null;
    target.mulvLin = null;
    target.fenxiang = null;
    target.seeView = null;
  }
}
