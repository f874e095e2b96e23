/*
 * Shows the signed-in user's activity entries in a two-column grid. onCreate sets up the refresh
 * layout, the grid, the divider and an adapter over listBeans, then calls inviDate once. inviDate
 * posts the stored user_id and the current page with the stored token, parses the reply into
 * HuodongBean, appends its items to listBeans, switches between the empty view wu and the content
 * view you, and notifies the adapter. Neither the refresh listener nor the load-more listener
 * changes page or calls inviDate. A negative errcode sends the user to login and clears the stored
 * user_id.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.MeactivityAdpater;
import com.example.bean.HuodongBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeactivityActivity extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    private MeactivityAdpater homeListAdpater;
    /**
     * The adapter is built over this same list, so items appended here are what it shows, and item
     * clicks read ids from it by position.
     */
    List<HuodongBean.StrBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Sent as the "page" request parameter; when it is above 1, an empty page from the server
     * shows a "no more data" toast instead of refreshing the adapter.
     */
    public int page = 1;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meacticity_view);
        ButterKnife.bind(this);
        setTitle("我的活动");
        setLeftIcon(R.mipmap.fanhui);
        //初始化Header
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        //初始化底部
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshly) {

                // Only ends the pull-down animation after 2000 ms; no request is made, so the list
                // is not reloaded.
                refreshly.finishRefresh(2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshly) {

                // Only ends the load-more animation after 500 ms; page is not advanced and nothing
                // is fetched.
                refreshly.finishLoadMore(500);
            }
        });
        homeListAdpater = new MeactivityAdpater(listBeans, MeactivityActivity.this);
        // A span count of 2 lays the items out in two columns.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), RecyclerView.HORIZONTAL, 5, R.color.view_line);

        communityAdpaterItem.setLayoutManager(gridLayoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(homeListAdpater);

        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is joined with "" to turn it into a String, then passed as the "id"
                // extra; the position indexes listBeans, which matches the adapter's order because
                // the adapter shares that list.
                startActivity(new Intent(getBaseContext(), XianActivity2.class).putExtra("id", listBeans.get(position).getId() + ""));
            }
        });
        // The single load for this screen, made once the views and adapter exist so the callback
        // can update them.
        inviDate();
    }

    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, no request is sent and the screen keeps its
        // current views.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> perpos = new HashMap<>();
        // Joining with "" makes a null stored value become the text "null" rather than a missing
        // parameter.
        perpos.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        perpos.put("page", page + "");
        OkGo.<String>post(MyUrl.huodonglist).headers("token", SharedPreferenceUtil.getStringData("token")).params(perpos).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String order = response.body();
                Gson gson = new Gson();
                HuodongBean bean = gson.fromJson(order, HuodongBean.class);
                // A negative errcode is handled as the session having been taken over: toast, open
                // LoginActivity, and clear user_id; this activity itself is not finished.
                if (bean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                if (bean.getErrcode() == 0) {
                    // A null list shows the empty view and returns before anything is appended.
                    if (bean.getStr().getList() == null) {
                        wu.setVisibility(View.VISIBLE);
                        you.setVisibility(View.GONE);
                        return;
                    }
                    // Items are appended, not replaced, so each successful call adds to what is
                    // already shown.
                    listBeans.addAll(bean.getStr().getList());
                    // Visibility follows the total list size, not this page's size, so earlier
                    // items keep you visible.
                    if (listBeans.size() == 0) {
                        wu.setVisibility(View.VISIBLE);
                        you.setVisibility(View.GONE);
                    } else {
                        wu.setVisibility(View.GONE);
                        you.setVisibility(View.VISIBLE);
                    }
                    // Example: page 2 with an empty list shows the toast and returns without
                    // notifying; page 2 with items notifies here and again below; page 1 skips
                    // this block and is notified once below.
                    if (page > 1) {
                        if (bean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                            return;
                        }
                        homeListAdpater.notifyDataSetChanged();
                    }
                    homeListAdpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors go only to the default StringCallback handling; page and the list are
                // left unchanged.
                super.onError(response);
            }
        });
    }

}
