/*
 * Looks up five required views in a MemberFragment layout by id, casts each to its field's type
 * and stores it on the fragment, and unbind later nulls the same five fields. No listeners are
 * attached here; anniu gets its click handler in MemberFragment.init.
 */
package com.example.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberFragment_ViewBinding implements Unbinder {
    private MemberFragment target;

    @UiThread
    public MemberFragment_ViewBinding(MemberFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from source or the view has a
        // different class, so a layout lacking any of these five fails at binding time.
        target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
        target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
        target.anniu = Utils.findRequiredViewAsType(source, R.id.anniu, "field 'anniu'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberFragment target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wu = null;
        target.communityAdpaterItem = null;
        target.mRefreshLayout = null;
        target.you = null;
        target.anniu = null;
    }
}
