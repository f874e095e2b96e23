/*
 * Connects ErjipinglunDesActivity's view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id in the given source view and assigns the typed result to the
 * matching field; the field name is used in the failure message. unbind nulls every field and the
 * stored target, so a second unbind throws IllegalStateException.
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
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErjipinglunDesActivity_ViewBinding implements Unbinder {
  private ErjipinglunDesActivity target;

  @UiThread
  public ErjipinglunDesActivity_ViewBinding(ErjipinglunDesActivity target) {
    // Searching from the decor view needs the content view to be set already, which onCreate does
    // with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErjipinglunDesActivity_ViewBinding(ErjipinglunDesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // class. A layout missing one of these ids therefore fails here, not on first use.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.guanli = Utils.findRequiredViewAsType(source, R.id.guanli, "field 'guanli'", TextView.class);
    target.guanli2 = Utils.findRequiredViewAsType(source, R.id.guanli2, "field 'guanli2'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.recyLin = Utils.findRequiredViewAsType(source, R.id.recy_lin, "field 'recyLin'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.pinglun2 = Utils.findRequiredViewAsType(source, R.id.pinglun2, "field 'pinglun2'", TextView.class);
    target.woyaopinglun = Utils.findRequiredViewAsType(source, R.id.woyaopinglun, "field 'woyaopinglun'", EditText.class);
    target.codeSend = Utils.findRequiredViewAsType(source, R.id.code_send, "field 'codeSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErjipinglunDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind on this binder reaches the throw
    // above.
    this.target = null;

    target.img = null;
    target.guanli = null;
    target.guanli2 = null;
    target.pinglun = null;
    target.content = null;
    target.recyView = null;
    target.recyLin = null;
    target.mRefreshLayout = null;
    target.pinglun2 = null;
    target.woyaopinglun = null;
    target.codeSend = null;
  }
}
