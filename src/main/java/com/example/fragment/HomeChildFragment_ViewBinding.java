/*
 * Connects a HomeChildFragment to the views in its layout. The constructor looks up each required
 * view by id, casts it to the type of the matching field and stores it on the fragment. Five of
 * these views also get a debouncing click listener that forwards to the fragment's onViewClicked,
 * and they are kept in private fields so unbind can detach those listeners later. unbind may run
 * only once after construction: it nulls every fragment field this class filled and removes the
 * listeners, and a second call throws IllegalStateException.
 */
package com.example.fragment;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeChildFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind and is null afterwards; unbind checks for that null to
     * reject a second call.
     */
    private HomeChildFragment target;

    /**
     * These fields hold the views that received click listeners, kept only so unbind can call
     * setOnClickListener(null) on them after the fragment's own fields have been nulled.
     */
    private View seaterViewRef;
    private View mingjaijiangtanRef;
    private View ditumoshiRef;
    private View chiheawnleRef;
    private View zhappinxinxi2Ref;

    @UiThread
    public HomeChildFragment_ViewBinding(final HomeChildFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error. The view is fetched uncast because the
        // listener goes on the plain View, while the field needs the cast done on the next line.
        view = Utils.findRequiredView(source, R.id.seater_view, "field 'seaterView' and method 'onViewClicked'");
        target.seaterView = Utils.castView(view, R.id.seater_view, "field 'seaterView'", TextView.class);
        seaterViewRef = view;
        // DebouncingOnClickListener ignores a click that arrives before its re-enable has run on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onViewClicked, so the fragment can tell them
                // apart only by the view passed in as p0.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call; a view whose class differs from the requested type fails here at
        // binding rather than later when it is used.
        target.homeOne = Utils.findRequiredViewAsType(source, R.id.home_one, "field 'homeOne'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
        // This follows the same sequence as seaterView: look up, cast, remember the view in its
        // Ref field and attach a listener. Each Ref must be assigned here, or unbind would
        // dereference null when unregistering.
        view = Utils.findRequiredView(source, R.id.mingjaijiangtan, "field 'mingjaijiangtan' and method 'onViewClicked'");
        target.mingjaijiangtan = Utils.castView(view, R.id.mingjaijiangtan, "field 'mingjaijiangtan'", LinearLayout.class);
        mingjaijiangtanRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ditumoshi, "field 'ditumoshi' and method 'onViewClicked'");
        target.ditumoshi = Utils.castView(view, R.id.ditumoshi, "field 'ditumoshi'", LinearLayout.class);
        ditumoshiRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chiheawnle, "field 'chiheawnle' and method 'onViewClicked'");
        target.chiheawnle = Utils.castView(view, R.id.chiheawnle, "field 'chiheawnle'", LinearLayout.class);
        chiheawnleRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhappinxinxi2, "field 'zhappinxinxi2' and method 'onViewClicked'");
        target.zhappinxinxi2 = Utils.castView(view, R.id.zhappinxinxi2, "field 'zhappinxinxi2'", LinearLayout.class);
        zhappinxinxi2Ref = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are plain lookups with no listener, so they need no Ref field, and
        // unbind only nulls them.
        target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
        target.xiaoxi = Utils.findRequiredViewAsType(source, R.id.xiaoxi, "field 'xiaoxi'", LinearLayout.class);
        target.lin11 = Utils.findRequiredViewAsType(source, R.id.lin11, "field 'lin11'", LinearLayout.class);
        target.tuijian1 = Utils.findRequiredViewAsType(source, R.id.tuijian1, "field 'tuijian1'", RecyclerView.class);
        target.tuijian2 = Utils.findRequiredViewAsType(source, R.id.tuijian2, "field 'tuijian2'", RecyclerView.class);
        target.tuijian3 = Utils.findRequiredViewAsType(source, R.id.tuijian3, "field 'tuijian3'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.lin11Top = Utils.findRequiredViewAsType(source, R.id.lin11_top, "field 'lin11Top'", LinearLayout.class);
        target.tuijianTwo = Utils.findRequiredViewAsType(source, R.id.tuijian_two, "field 'tuijianTwo'", RecyclerView.class);
        target.homeTwo = Utils.findRequiredViewAsType(source, R.id.home_two, "field 'homeTwo'", LinearLayout.class);
        target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
        target.shulaing = Utils.findRequiredViewAsType(source, R.id.shulaing, "field 'shulaing'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        target.youLin = Utils.findRequiredViewAsType(source, R.id.you_lin, "field 'youLin'", LinearLayout.class);
        target.quanyishequ = Utils.findRequiredViewAsType(source, R.id.quanyishequ, "field 'quanyishequ'", LinearLayout.class);
        target.gedixuetang = Utils.findRequiredViewAsType(source, R.id.gedixuetang, "field 'gedixuetang'", LinearLayout.class);
        target.zhihuilvxiu = Utils.findRequiredViewAsType(source, R.id.zhihuilvxiu, "field 'zhihuilvxiu'", LinearLayout.class);
        target.shangcheng = Utils.findRequiredViewAsType(source, R.id.shangcheng, "field 'shangcheng'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local so that this.target can be cleared before the fields are
        // reset. The null check turns a second call into an IllegalStateException instead of a
        // NullPointerException on the already-cleared Ref fields.
        HomeChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field the constructor assigned is cleared here, so the fragment keeps no
        // views from a destroyed layout. A field added to the constructor needs a matching line
        // here.
        target.seaterView = null;
        target.homeOne = null;
        target.bannerView = null;
        target.mingjaijiangtan = null;
        target.ditumoshi = null;
        target.chiheawnle = null;
        target.zhappinxinxi2 = null;
        target.tvBanner = null;
        target.xiaoxi = null;
        target.lin11 = null;
        target.tuijian1 = null;
        target.tuijian2 = null;
        target.tuijian3 = null;
        target.mRefreshLayout = null;
        target.lin11Top = null;
        target.tuijianTwo = null;
        target.homeTwo = null;
        target.you = null;
        target.img = null;
        target.vip = null;
        target.shulaing = null;
        target.name = null;
        target.msg = null;
        target.youLin = null;
        target.quanyishequ = null;
        target.gedixuetang = null;
        target.zhihuilvxiu = null;
        target.shangcheng = null;

        // The listeners are anonymous classes that capture target, so removing them from the
        // retained views stops those views from referencing the fragment. Each Ref is then
        // dropped.
        seaterViewRef.setOnClickListener(null);
        seaterViewRef = null;
        mingjaijiangtanRef.setOnClickListener(null);
        mingjaijiangtanRef = null;
        ditumoshiRef.setOnClickListener(null);
        ditumoshiRef = null;
        chiheawnleRef.setOnClickListener(null);
        chiheawnleRef = null;
        zhappinxinxi2Ref.setOnClickListener(null);
        zhappinxinxi2Ref = null;
    }
}
