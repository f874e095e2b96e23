/*
 * Shows a server-fetched, paged list in a pull-to-refresh RecyclerView and opens a detail screen
 * for a tapped row. onCreate sets up the refresh layout, the adapter and the click handler, then
 * loads page 1. Refresh resets page to 1 and empties the list, load-more raises page, and both
 * call inviDate, which posts user_id and page and appends the reply's rows to list2. The page and
 * refreshes fields are shared between these listeners and the asynchronous callback.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.MingSaylistAdpater;
import com.example.bean.MingBean;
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

public class MingSaylistActivity extends BaseActivity {


    @BindView(R.id.wu)
    LinearLayout wu;


    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.you)
    LinearLayout you;

    /**
     * The adapter is given this list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    List<MingBean.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * The page number is 1-based; only inviDate's skip path and onError lower it, and never below
     * 1.
     */
    public int page = 1;
    /** Counts refreshes, so that a reply to a request sent before the latest one is dropped. */
    private int refreshes;

    private MingSaylistAdpater mingSaylistAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_saylist_view);
        ButterKnife.bind(this);
        setTitle("名家讲坛");
        setLeftIcon(R.mipmap.fanhui);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) only ends the spinner after a delay; it does not wait for the
                // request.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Raising the counter before the new request makes any reply still in flight fail
                // its check and get dropped; e.g. a page 3 request captured 0, refresh sets the
                // counter to 1, and the page 3 reply sees 0 != 1.
                refreshes++;
                // Old rows are cleared at once, so they are gone even if the new load fails.
                list2.clear();
                mingSaylistAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // page is advanced before the request. A failed or skipped load moves it back, so
                // the next load-more asks for the same page again.
                page++;
                inviDate();
            }
        });

        mingSaylistAdpater = new MingSaylistAdpater(list2, getBaseContext());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(manager);
        communityAdpaterItem.setAdapter(mingSaylistAdpater);
        mingSaylistAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's id is passed as a string extra named "id"; position indexes list2
                // directly.
                startActivity(new Intent(getBaseContext(), MingSayDesActivity.class)
                        .putExtra("id", "" + list2.get(position).getId()));
            }
        });
        inviDate();
    }

    private void inviDate() {
        // When isWifiProxy is true, no request is sent, and a page raised by load-more is lowered
        // so the next attempt asks for it again.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page--;
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("page", "" + page);
        // Captures the refresh count at send time so onSuccess can tell whether a refresh happened
        // since.
        final int refresh = refreshes;
        OkGo.<String>post(MyUrl.mingrenlist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MingBean bean = new Gson().fromJson(body, MingBean.class);
                        // A negative errcode shows a toast, opens the login screen and clears the
                        // stored user_id; the list is left as it was.
                        if (bean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        if (refresh != refreshes) {
                            return;
                        }
                        // Appending keeps each page's rows after the previous page's; after a
                        // refresh the list was already emptied.
                        list2.addAll(bean.getStr().getList());
                        mingSaylistAdpater.notifyDataSetChanged();
                        // The empty container wu is shown only when the whole list is empty, e.g.
                        // page 1 returned no rows.
                        if (list2.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }

                        // The end-of-data toast appears only for later pages; an empty page 1
                        // shows the empty view instead.
                        if (page > 1 && bean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The list stays unchanged; a page raised by load-more is moved back.
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
