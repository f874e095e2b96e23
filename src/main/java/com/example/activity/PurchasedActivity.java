/*
 * Shows the signed-in user's purchased list in a pull-to-refresh RecyclerView, fetched page by
 * page from MyUrl.yigoukexxhng. onCreate binds the views, wires the refresh and load-more
 * listeners and the adapter, then asks for page 1 through inviDate. inviDate serves all three
 * callers: it posts user_id, page and a token header read from SharedPreferenceUtil, then appends
 * the returned items to listBeans. The page field and listBeans are the shared state. Refresh
 * resets both, load-more advances page, and a failed request steps it back. Tapping an item opens
 * CurriculumActivity only when that item's status is 1.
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

import com.example.Adpater.PurchasedAdpater;
import com.example.bean.WdeBean;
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

public class PurchasedActivity extends BaseActivity2 {
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;

    /**
     * Next page to request, starting at 1. After two load-mores it is 3, and listBeans holds pages
     * 1, 2 and 3 in the order they arrived.
     */
    private int page = 1;

    private PurchasedAdpater homeListAdpater;
    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_view);
        // Must run before any bound field is touched, because wu, you, communityAdpaterItem and
        // mRefreshLayout stay null until it does.
        ButterKnife.bind(this);
        setTitle("我的已购");
        setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 200 ms without waiting for the request, so it says
                // nothing about whether the load succeeded.
                refreshLayout.finishRefresh(200);
                // Empties the list on screen before page 1 is asked for again. page is reset
                // before inviDate because inviDate reads it when building the request.
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                page = 1;
                inviDate();


            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the call because inviDate sends the current value, and
                // onError undoes the increment if the request fails.
                refreshLayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        // Created after the listeners are registered but before either can fire. Both listeners
        // and the response handler call notifyDataSetChanged on it, so it has to exist before
        // inviDate runs.
        homeListAdpater = new PurchasedAdpater(listBeans,PurchasedActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(linearLayoutManager);
        communityAdpaterItem.addItemDecoration(divider);
        communityAdpaterItem.setAdapter(homeListAdpater);
        homeListAdpater.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeans directly. Status 1 opens the detail screen with the
                // id passed as a string extra, and any other status only shows a toast.
                if (listBeans.get(position).getStatus() == 1) {
                    startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id", "" + listBeans.get(position).getId()));
                } else {
                    MyTools.showToast(getBaseContext(), "此视频已下架");
                }
            }
        });
        // First load, with page at 1. It runs after the adapter is attached because the response
        // handler notifies that adapter.
        inviDate();
    }

    /**
     * Initialized when the object is built, so it is already non-null when onCreate passes it to
     * the adapter. It only grows through addAll and is emptied only on refresh.
     */
    List<WdeBean.StrBean.ListBean> listBeans=new ArrayList<>();

    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, no request is sent and page keeps whatever value
        // the caller set.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Concatenating with "" turns a null stored value into the text "null" instead of
        // throwing.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.yigoukexxhng)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        WdeBean wdeBean = new Gson().fromJson(s, WdeBean.class);
                        // A negative errcode ends the session with a toast, the login screen and
                        // user_id saved as empty, and the list is left unchanged. A positive
                        // errcode matches neither branch, so the response is dropped.
                        if (wdeBean.getErrcode()<0){
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        if (wdeBean.getErrcode() == 0) {
                            // Items are appended, so a refresh depends on listBeans having been
                            // cleared before this runs.
                            listBeans.addAll(wdeBean.getStr().getList());

                            // Visibility follows the total list size, not this page alone. After a
                            // non-empty page 1, an empty page 2 still leaves you visible and wu
                            // gone.
                            if (listBeans.size() == 0) {
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            } else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }
                            // From page 2 on, an empty page shows a toast and returns before
                            // notifying; nothing was appended, so the screen already matches. On
                            // page 1 only the final notify runs.
                            if (page > 1) {
                                if (wdeBean.getStr().getList().size() == 0) {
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
                        // Nothing is shown to the user. A failed load-more steps page back, so the
                        // next one asks for the same page.
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
