/*
 * Shows a two-column staggered grid of ten placeholder entries inside a SmartRefreshLayout, with a
 * back button and a side drawer. onCreate binds the views with ButterKnife, styles the status bar,
 * wires the drawer toggle through initView, sets up the refresh layout and then attaches the
 * adapter. Pull-down refresh is switched off. The load-more callback only closes its footer after
 * 200 ms and fetches nothing. Tapping any grid entry opens ActivityTikTok whatever its position.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.QuanyiSheAdpater;
import com.example.taiji.R;
import com.example.tiktok.ActivityTikTok;
import com.google.android.material.navigation.NavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//权益社
public class QuanyiSheActivity extends AppCompatActivity {


    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.celan)
    ImageView celan;
    @BindView(R.id.nav)
    NavigationView navigationView;
    @BindView(R.id.activity_na)
    DrawerLayout drawerLayout;
    @BindView(R.id.qunayi_recy)
    RecyclerView qunayiRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created once in onCreate over the ten-entry list; nothing else writes to it afterwards.
     */
    private QuanyiSheAdpater quanyiSheAdpater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanyiitem_view);
        // Must run after setContentView and before any bound field is used, because initView and
        // every listener below dereference these fields.
        ButterKnife.bind(this);
        // The second statusBarDarkFont call replaces the earlier false setting, so dark status-bar
        // text is what gets applied.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(false).statusBarDarkFont(true, 0.2f).init();
        initView();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // With this set, the back button ignores touches that arrive while another window covers
        // it.
        fanhui.setFilterTouchesWhenObscured(true);
        fanhui.setFocusableInTouchMode(true);
        fanhui.setFocusable(true);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With pull-down disabled, the onRefresh listener below is not reached by a pull, and only
        // load-more stays active.
        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // 刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(200);
            }
        });
        // 加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Closes the footer after a 200 ms delay without adding items, so the grid keeps
                // its ten entries.
                refreshLayout.finishLoadMore(200);
            }
        });
        // Ten empty strings give the adapter ten positions; what each cell shows depends on how
        // the adapter draws an empty string.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        quanyiSheAdpater = new QuanyiSheAdpater(list, getBaseContext());
        // Two spans laid out vertically, so items fill two columns and cell heights may differ.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        qunayiRecy.setLayoutManager(staggeredGridLayoutManager);
        qunayiRecy.setAdapter(quanyiSheAdpater);
        quanyiSheAdpater.notifyDataSetChanged();
        quanyiSheAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i is ignored, so every entry leads to the same screen.
                startActivity(new Intent(QuanyiSheActivity.this, ActivityTikTok.class));
            }
        });
    }

    /**
     * Called from onCreate after binding, because it needs celan, drawerLayout and navigationView
     * to be non-null.
     */
    private void initView() {
        navigationView.getHeaderView(0);
        celan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the drawer: one tap on celan opens it, and the next tap closes it.
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawer(navigationView);
                } else {
                    drawerLayout.openDrawer(navigationView);
                }
            }
        });
    }
}
