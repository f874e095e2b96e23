/*
 * Binds ten views of a SearchActivity by looking each one up by id under a root view and casting
 * it to the field's type, then clears those fields again in unbind. The one-argument constructor
 * takes the activity window's decor view as that root, so the content view must already be set
 * when it runs. Each binding object can be unbound once; a second unbind throws.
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
import com.example.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the mark that the fields were
   * already cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw, naming the field in the
    // quoted description.
    target.reFi = Utils.findRequiredViewAsType(source, R.id.re_fi, "field 'reFi'", ImageView.class);
    target.shuru = Utils.findRequiredViewAsType(source, R.id.shuru, "field 'shuru'", EditText.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", TextView.class);
    target.deLishi = Utils.findRequiredViewAsType(source, R.id.de_lishi, "field 'deLishi'", TextView.class);
    target.lishi = Utils.findRequiredViewAsType(source, R.id.lishi, "field 'lishi'", FlowLayout.class);
    target.lishiLin = Utils.findRequiredViewAsType(source, R.id.lishi_lin, "field 'lishiLin'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields means a repeated call fails at the check
    // above instead of touching the activity again.
    this.target = null;

    target.reFi = null;
    target.shuru = null;
    target.sousuo = null;
    target.deLishi = null;
    target.lishi = null;
    target.lishiLin = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
    target.wu = null;
  }
}
