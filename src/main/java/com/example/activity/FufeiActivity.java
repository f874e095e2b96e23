/*
 * Shows a paged list of entries from the server in a RecyclerView, with pull-to-refresh and
 * load-more. onCreate wires the adapter, divider and both refresh listeners around the shared
 * listBeans list, then loads the first page through inviDate. inviDate posts user_id and page with
 * the stored token, appends the returned batch to listBeans and notifies the adapter. Refresh
 * clears the list and resets page to 1 before calling it, while load-more raises page first. A
 * negative errcode sends the user to LoginActivity, blanks the stored user_id and closes this
 * screen.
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

import com.example.Adpater.FufeiAdpater;
import com.example.bean.Fu;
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
import com.lzy.okgo.request.PostRequest;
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

public class FufeiActivity extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    private FufeiAdpater fufeiAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page number sent with each request. It starts at 1, refresh resets it to 1, load-more raises
     * it before the request, and onError lowers it again.
     */
    private int page = 1;
    /**
     * Each successful load appends here and then notifies the adapter. Item clicks index into this
     * list by position.
     */
    public List<Fu.StrBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fufeiview);
        ButterKnife.bind(this);
        setTitle("付费专区");
        setLeftIcon(R.mipmap.fanhui);
        fufeiAdpater = new FufeiAdpater(listBeans, getBaseContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(linearLayoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(fufeiAdpater);
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly on listBeans, so the adapter's rows must stay in
                // the same order as this list. The id is turned into a string with + "".
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id", listBeans.get(position).getId() + ""));
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This only schedules the header to close after 2000 ms. It does not wait for the
                // request, so the spinner can stop before or after the data arrives.
                refreshlayout.finishRefresh(2000);
                page = 1;
                // Clearing and notifying before the request removes the old rows at once, so page
                // 1 is not appended after stale data.
                listBeans.clear();
                fufeiAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before the request. After page 1 has loaded, the first load-more asks for
                // page 2.
                page++;
                inviDate();
            }
        });
        inviDate();
    }

    private void inviDate() {
        // When this reports true, no request is sent and neither the list nor the empty/filled
        // layouts change.
        boolean wifiProxy = UtilBox.isWifiProxy(FufeiActivity.this);
        if (wifiProxy) {
            return;
        }
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        stringStringMap.put("page", page + "");
        PostRequest<String> header = OkGo.<String>post(MyUrl.fufeilistdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"));
        header.params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Fu fu = new Gson().fromJson(body, Fu.class);
                if (fu.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }
                // The batch is appended, so the list holds every page loaded since the last
                // refresh.
                listBeans.addAll(fu.getStr().getList());
                fufeiAdpater.notifyDataSetChanged();
                // The check uses the whole list, not the batch. After pages 1 and 2 return 10 and
                // 0 items, the size is 10, so you stays visible.
                if (listBeans.size()==0){
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }else{
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }
                // An empty batch past page 1 shows the end-of-data toast, but page keeps its
                // raised value. If page 3 comes back empty, page stays 3, and the next load-more
                // asks for 4.
                if (page > 1 && fu.getStr().getList().size() == 0) {
                    MyTools.showToast(FufeiActivity.this.getBaseContext(), "没有更多数据了");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more steps page back, so the next one asks for the same page.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
