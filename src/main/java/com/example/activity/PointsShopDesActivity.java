/*
 * Shows the points-exchange catalogue as a two-column staggered grid and lets the user exchange an
 * item after confirming in a dialog. inviDate loads pages of items into listBeans with the same
 * page counter, refresh, load-more and empty-view handling as the points history screen. inviDate2
 * posts an exchange for one item chosen by its list position, and on success clears the list and
 * reloads from page 1 so item states come back from the server. listBeans, page and the adapter
 * are shared by the listeners, the dialog callback and both request callbacks.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.Adpater.TuijianthressAdpater;
import com.example.bean.JifuBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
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

public class PointsShopDesActivity extends BaseActivity2 {

    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page number of the next catalogue request, starting at 1; load-more raises it and a skipped
     * or failed request lowers it again, e.g. from 3 back to 2.
     */
    private int page = 1;
    private TuijianthressAdpater homeListAdpater;
    /**
     * The same list instance is given to the adapter; click positions index into it, and inviDate2
     * reads the item at that position only when the dialog is confirmed.
     */
    List<JifuBean.StrBean.ListBean> listBeans = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointdes_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("积分福利");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                // Closes the spinner after 200 ms regardless of the request, then empties the list
                // and resets page to 1 so the reload replaces the old items instead of adding to
                // them.
                refreshlayout.finishRefresh(200);
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                page = 1;
                inviDate();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);

                // Raised before the request; inviDate or its error callback lowers it again if the
                // page is not loaded.
                page++;
                inviDate();
            }
        });
        homeListAdpater = new TuijianthressAdpater(listBeans, PointsShopDesActivity.this);
        // Two columns laid out vertically in a staggered grid, so each column may hold items of
        // different heights.
        StaggeredGridLayoutManager homeListLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(homeListLayoutManager);
        communityAdpaterItem.setAdapter(homeListAdpater);

        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class)
                        .putExtra("id", "" + listBeans.get(position).getId()));
            }
        });
        // The confirm button sends the exchange for the clicked position; the neutral and negative
        // callbacks have empty bodies.
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new MaterialDialog.Builder(PointsShopDesActivity.this)
                        .title("兑换课程")
                        .content("是否要兑换课程？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                inviDate2(position);
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        });
        // Initial load of page 1, made after the adapter and click listeners are in place.
        inviDate();
    }

    /**
     * Sends an exchange request for the item at position in listBeans; position must be a valid
     * index into the current list.
     */
    private void inviDate2(int position) {
        // An item the server already marked as exchanged is refused locally with a toast, and no
        // request is sent.
        if (listBeans.get(position).isIs_change()) {
            MyTools.showToast(getBaseContext(), "您已经兑换过了");
            return;
        }
        // No rollback is needed on this early return because the exchange request never touches
        // the page counter.
        if (UtilBox.isWifiProxy(PointsShopDesActivity.this)) return;//使用代理时不发请求
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("id", "" + listBeans.get(position).getId());
        OkGo.<String>post(MyUrl.qiandaomingduihuang).headers("token", SharedPreferenceUtil.getStringData("token")).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                JifuBean jFlistBean = new Gson().fromJson(body, JifuBean.class);
                // A negative errcode is handled as a lost session: the user is sent to login and
                // the stored user_id is cleared.
                if (jFlistBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else {
                    // Any non-negative code shows the server's message; only 0 counts as success
                    // and rebuilds the list from page 1, e.g. after exchanging an item from page
                    // 3, just page 1 is shown again until the user pulls up.
                    MyTools.showToast(getBaseContext(), "" + jFlistBean.getMsg());
                    if (jFlistBean.getErrcode() == 0) {
                        listBeans.clear();
                        homeListAdpater.notifyDataSetChanged();
                        page = 1;
                        inviDate();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed exchange leaves the list and page as they were; nothing beyond the base
                // callback's handling runs.
                super.onError(response);
            }
        });

    }

    private void inviDate() {
        if (UtilBox.isWifiProxy(PointsShopDesActivity.this)) {//使用代理时不发请求
            // Undoes the load-more increment so the same page is asked for next time; page never
            // drops below 1.
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("page", "" + page);
        OkGo.<String>post(MyUrl.qiandaomingfuli).headers("token", SharedPreferenceUtil.getStringData("token")).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                JifuBean jFlistBean = new Gson().fromJson(body, JifuBean.class);
                if (jFlistBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else if (jFlistBean.getErrcode() == 0) {
                    listBeans.addAll(jFlistBean.getStr().getList());
                    // Tests the accumulated list, so the empty view appears only when the
                    // catalogue has no items at all.
                    if (listBeans.size() == 0) {
                        wu.setVisibility(View.VISIBLE);
                        you.setVisibility(View.GONE);
                    } else {
                        wu.setVisibility(View.GONE);
                        you.setVisibility(View.VISIBLE);
                    }
                    // For a later page that came back empty, the end-of-data toast is shown and
                    // the method returns before notifying, since nothing was added to the list.
                    if (page > 1) {
                        if (jFlistBean.getStr().getList().size() == 0) {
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
                super.onError(response);
                // Same rollback as the proxy case, so a failed pull-up retries the same page.
                if (page > 1) {
                    page--;
                }
            }
        });

    }
}
