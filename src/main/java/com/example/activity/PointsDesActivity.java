/*
 * Shows the user's points history as a vertical list that is fetched from the server one page at a
 * time and appended to a single shared list. onCreate wires pull-to-refresh and load-more to the
 * page counter, attaches the adapter and requests page 1. inviDate posts the user id, page and
 * token header, and its callback appends the rows, switches between the empty view and the list
 * view, and redraws the adapter. The page counter and listBeans are shared by the listeners and
 * the callback, so the proxy check and the error callback step the counter back when a page is not
 * loaded.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.PointsDesAdpater;
import com.example.bean.JiFlistBean;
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

public class PointsDesActivity extends BaseActivity2 {

    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page number of the next request, starting at 1; load-more raises it before requesting and a
     * skipped or failed request lowers it again, e.g. 2 returns to 1 so the next pull-up asks for
     * page 2 again.
     */
    private int page = 1;
    private PointsDesAdpater homeListAdpater;
    /**
     * The same list instance is handed to the adapter in onCreate; the success callback appends to
     * it and then notifies the adapter, which is how new rows reach the screen.
     */
    List<JiFlistBean.StrBean.ListBean> listBeans = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointdes_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("积分明细");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                // The spinner is closed after 200 ms without waiting for the request; the list is
                // emptied and the adapter told before page resets to 1, so page 1 replaces the old
                // rows instead of being appended to them.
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

                // Raised before requesting; inviDate or its error callback lowers it again if the
                // request is skipped or fails.
                page++;
                inviDate();
            }
        });
        homeListAdpater = new PointsDesAdpater(listBeans, PointsDesActivity.this);
        LinearLayoutManager homeListLayoutManager = new LinearLayoutManager(getBaseContext());
        homeListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(homeListLayoutManager);
        communityAdpaterItem.setAdapter(homeListAdpater);

        // Initial load of page 1, made after the adapter is attached so the success callback has
        // an adapter to notify.
        inviDate();
    }

    private void inviDate() {
        if (UtilBox.isWifiProxy(PointsDesActivity.this)) {//使用代理时不发请求
            // Undoes the load-more increment so the skipped page is asked for again next time;
            // page 1 is never lowered, so the counter stays at least 1.
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("page", "" + page);
        OkGo.<String>post(MyUrl.qiandaomingdes).headers("token", SharedPreferenceUtil.getStringData("token")).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                JiFlistBean jFlistBean = new Gson().fromJson(body, JiFlistBean.class);
                // A negative errcode is handled as a lost session: the user is sent to the login
                // screen and the stored user_id is cleared; positive codes leave the list
                // untouched.
                if (jFlistBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else if (jFlistBean.getErrcode() == 0) {
                    listBeans.addAll(jFlistBean.getStr().getList());
                    // Tests the accumulated list rather than this page alone, so the empty view
                    // appears only when there are no rows at all.
                    if (listBeans.size() == 0) {
                        wu.setVisibility(View.VISIBLE);
                        you.setVisibility(View.GONE);
                    } else {
                        wu.setVisibility(View.GONE);
                        you.setVisibility(View.VISIBLE);
                    }
                    homeListAdpater.notifyDataSetChanged();
                    // An empty page after the first only triggers the end-of-data toast; an empty
                    // first page is already covered by the empty view above.
                    if (page > 1) {
                        if (jFlistBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as the proxy case, so a failed pull-up can be retried for the same
                // page.
                if (page > 1) {
                    page--;
                }
            }
        });

    }
}
