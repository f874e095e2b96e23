/*
 * Shows a paged, pull-to-refresh list fetched from MyUrl.xiehuixisaishi in a RecyclerView. init
 * sets up the refresh header and footer, the adapter over list2, and an item click that opens
 * AssciationDesActivity, then requests page 1. Pulling down resets page to 1 and empties list2
 * before fetching again; pulling up raises page and appends. inviDate is the only loader: it posts
 * the host activity's "id" extra, the page and the stored user_id, appends successful results, and
 * switches wu and you visibility by whether list2 is empty.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.HuodongAdpater;
import com.example.activity.AssciationDesActivity;
import com.example.bean.AssocionBean;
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

public class SportFragment extends BaseFragment   {

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;

    /**
     * One-based page number sent to the server. Load-more raises it before requesting, and an
     * aborted or failed request lowers it again. For example, a failed load of page 3 leaves it at
     * 2, so the next pull-up asks for 3 again.
     */
    private int page = 1;
    private HuodongAdpater huodongAdpater;
    /**
     * Backing list shared with huodongAdpater by reference. It is changed in place and followed by
     * notifyDataSetChanged rather than replaced, so the adapter always sees the same list.
     */
    public List<AssocionBean.StrBean.ListBean> list2 = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 200 ms no matter what the request does; the request
                // finishes later in its own callback.
                refreshLayout.finishRefresh(200);
                page = 1;
                // Clearing and notifying before the request removes the old rows at once, so the
                // page 1 response is appended to an empty list instead of duplicating entries.
                list2.clear();
                huodongAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });

        // The adapter must exist before the first inviDate call below, because its success
        // callback calls notifyDataSetChanged on it.
        huodongAdpater = new HuodongAdpater(list2, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(divider);
        communityAdpaterItem.setAdapter(huodongAdpater);
        huodongAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list2 directly, so this relies on the adapter showing list2 in
                // order; the id is passed as a string extra.
                startActivity(new Intent(getActivity(), AssciationDesActivity.class).putExtra("name","协会动态").putExtra("id",""+list2.get(position).getId()));
            }
        });
        inviDate();
    }

    @Override
    public void fetchData() {

    }

    private void inviDate() {
        // When UtilBox.isWifiProxy reports true, no request is made and the increment from a
        // pending load-more is undone; page never drops below 1.
        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The id comes from the hosting activity's intent, not from fragment arguments; if the
        // extra is absent, the concatenation sends the text "null".
        map.put("id",""+getActivity().getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuixisaishi)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//设置token
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        Gson gson = new Gson();
                        AssocionBean beaan = gson.fromJson(body, AssocionBean.class);
                        // A negative errcode ends the callback silently, leaving list2 and the
                        // visibility state unchanged.
                        if (beaan.getErrcode() < 0) {
                            return;
                        }
                        list2.addAll(beaan.getStr().getList());
                        huodongAdpater.notifyDataSetChanged();
                        // An empty later page only triggers the toast; page is not lowered here.
                        if (page > 1 && beaan.getStr().getList().size() == 0) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }

                        // Visibility is worked out from the whole of list2, not from the page just
                        // received. So an empty page 4 after three full pages still shows you and
                        // keeps load-more enabled.
                        if (list2.size() == 0){
                            mRefreshLayout.setEnableLoadMore(false);
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }else {
                            mRefreshLayout.setEnableLoadMore(true);

                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures reported to onError undo the load-more increment, the same way
                        // the proxy check above does.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}
