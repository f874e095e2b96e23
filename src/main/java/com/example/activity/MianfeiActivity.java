/*
 * Shows a paged, pull-to-refresh list of free entries in a single column and opens
 * CurriculumActivity for a tapped entry. onCreate wires the adapter over listBeans, the divider,
 * the click handler and the refresh layout, then loads page 1 through inviDate. Pulling down
 * resets page to 1, clears the list and reloads; pulling up raises page by one and loads the next
 * page, which inviDate appends. A failed request steps page back when it is above 1, and a
 * negative errcode sends the user to login and closes this screen. listBeans and page are shared
 * by the listeners, the click handler and the request callback.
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

import com.example.Adpater.MianfeiAdpater;
import com.example.bean.MianFeiBean;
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

public class MianfeiActivity extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    private MianfeiAdpater mianfeiAdpater;
    /**
     * Current page number: set to 1 by refresh, raised by load-more before the request, and
     * lowered by onError when above 1.
     */
    private int page = 1;
    /**
     * Shared with the adapter, so clearing or appending here changes what it shows once it is
     * notified.
     */
    public List<MianFeiBean.StrBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianfei_view);
        ButterKnife.bind(this);
        setTitle("免费列表");
        setLeftIcon(R.mipmap.fanhui);
        mianfeiAdpater = new MianfeiAdpater(listBeans, getBaseContext());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(linearLayoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(mianfeiAdpater);
        mianfeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens CurriculumActivity with the tapped item's id as a String extra named "id";
                // the position indexes listBeans because the adapter shares that list.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id", listBeans.get(position).getId() + ""));
            }
        });
        //初始化Header
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        // The list content moves down along with the header while it is pulled.
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        //初始化底部
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshly) {

                // Ends the header animation after 2000 ms; the reload below runs regardless of
                // that delay.
                refreshly.finishRefresh(2000);
                page = 1;
                // Clearing first keeps the new page 1 from being appended after old items, and
                // notifying at once keeps the adapter from holding positions that no longer exist.
                listBeans.clear();
                mianfeiAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshly) {

                // Example: with page 1, this ends the footer animation after 200 ms, sets page to
                // 2, and requests page 2, whose items are appended.
                refreshly.finishLoadMore(200);
                page = page + 1;
                inviDate();
            }
        });
        inviDate();
    }


    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> perpos = new HashMap<>();
        perpos.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        perpos.put("page", page + "");
        OkGo.<String>post(MyUrl.mianfeilist).headers("token", SharedPreferenceUtil.getStringData("token")).params(perpos).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String order = response.body();
                Gson gson = new Gson();
                MianFeiBean bean = gson.fromJson(order, MianFeiBean.class);
                // A negative errcode is handled as a lost session: toast, open LoginActivity,
                // clear user_id, and finish this activity.
                if (bean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }

                // Items are appended; after a refresh the list was cleared, so page 1 replaces
                // what was shown.
                listBeans.addAll(bean.getStr().getList());
                mianfeiAdpater.notifyDataSetChanged();
                // Visibility follows the total list, e.g. an empty page 3 after 20 loaded items
                // leaves you visible.
                if (listBeans.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }
                // For page 2 or later, an empty result shows a "no more data" toast.
                if (page > 1) {
                    if (bean.getStr().getList().size() == 0) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                        return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Runs the default StringCallback error handling before stepping page back.
                super.onError(response);
                // A failed load-more steps page back, so the next one asks for the same page.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
