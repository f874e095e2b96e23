/*
 * Connects LunDesActivity's annotated fields to views in its layout and routes taps on zan and
 * buxihuan to onViewClicked; unbind reverses all of it. The one-argument constructor binds against
 * the activity's decor view, so the layout must already be set when it runs.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.example.view.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LunDesActivity_ViewBinding implements Unbinder {
  private LunDesActivity target;

  /**
   * Kept so unbind can detach the zan click listener; the next field does the same for buxihuan.
   */
  private View view7f080306;

  private View view7f080082;

  @UiThread
  public LunDesActivity_ViewBinding(LunDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunDesActivity_ViewBinding(final LunDesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.guanli = Utils.findRequiredViewAsType(source, R.id.guanli, "field 'guanli'", TextView.class);
    target.guanli2 = Utils.findRequiredViewAsType(source, R.id.guanli2, "field 'guanli2'", TextView.class);
    // content is looked up with an id from the com.ms.banner R class, not the app's own R.
    target.content = Utils.findRequiredViewAsType(source, com.ms.banner.R.id.content, "field 'content'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.pinglun2 = Utils.findRequiredViewAsType(source, R.id.pinglun2, "field 'pinglun2'", TextView.class);
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.oinglun_recy, "field 'oinglunRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.woyaopinglun = Utils.findRequiredViewAsType(source, R.id.woyaopinglun, "field 'woyaopinglun'", EditText.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", LinearLayout.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onViewClicked'");
    target.zan = Utils.castView(view, R.id.zan, "field 'zan'", TextView.class);
    view7f080306 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked, so a
    // fast double tap does not send two vote requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buxihuan, "field 'buxihuan' and method 'onViewClicked'");
    target.buxihuan = Utils.castView(view, R.id.buxihuan, "field 'buxihuan'", TextView.class);
    view7f080082 = view;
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
    LunDesActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.guanli = null;
    target.guanli2 = null;
    target.content = null;
    target.layoutNineGrid = null;
    target.pinglun2 = null;
    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.woyaopinglun = null;
    target.mainView = null;
    target.pinglun = null;
    target.zan = null;
    target.buxihuan = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
