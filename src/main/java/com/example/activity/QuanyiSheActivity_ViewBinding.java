/*
 * Connects QuanyiSheActivity's six annotated view fields to views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under the given root and casts the view to the field's type. unbind
 * drops the stored target first and then nulls each field, so a second unbind call throws
 * IllegalStateException.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.google.android.material.navigation.NavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuanyiSheActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; null marks the bindings as already
     * cleared.
     */
    private QuanyiSheActivity target;

    @UiThread
    public QuanyiSheActivity_ViewBinding(QuanyiSheActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuanyiSheActivity_ViewBinding(QuanyiSheActivity target, View source) {
        this.target = target;

        // The field description string is only used to word the error raised when the id is
        // missing or the view has the wrong type.
        target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
        target.celan = Utils.findRequiredViewAsType(source, R.id.celan, "field 'celan'", ImageView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_na, "field 'drawerLayout'", DrawerLayout.class);
        target.qunayiRecy = Utils.findRequiredViewAsType(source, R.id.qunayi_recy, "field 'qunayiRecy'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuanyiSheActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a repeated call hits the check above.
        this.target = null;

        target.fanhui = null;
        target.celan = null;
        target.navigationView = null;
        target.drawerLayout = null;
        target.qunayiRecy = null;
        target.mRefreshLayout = null;
    }
}
