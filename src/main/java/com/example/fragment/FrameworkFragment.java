/*
 * Shows a paged list from a server in a RecyclerView wrapped in a SmartRefreshLayout. init sets up
 * the refresh header and footer, the pull-to-refresh and load-more listeners, and an adapter over
 * the shared list2, then loads page 1. Pull-to-refresh resets page to 1 and empties list2 before
 * reloading. Load-more raises page and appends the next page. inviDate posts the host activity's
 * "id" extra, the page and the stored user_id with a token header. On success it appends the
 * results, refreshes the adapter and shows wu or you depending on whether list2 is empty; on
 * failure it steps page back.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.FrameworkAdpater;
import com.example.bean.JiaBean;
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

public class FrameworkFragment extends BaseFragment {

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Built over list2 itself, so every change to list2 must be followed by notifyDataSetChanged.
     */
    private FrameworkAdpater frameworkAdpater;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }
    /**
     * Page number sent with each request, starting at 1; raised before a load-more request and
     * lowered again when that request is skipped or fails.
     */
    private int page=1;
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {   //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 200 ms whether or not the request has returned.
                refreshlayout.finishRefresh(200);
                page=1;
                // Cleared before the request so the reloaded page 1 replaces the old rows instead
                // of being appended to them.
                list2.clear();
                frameworkAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {  //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before the request; inviDate undoes this if the request does not go
                // through.
                page+=1;
                inviDate();
            }
        });
        // Created before the first inviDate call because the success callback calls
        // notifyDataSetChanged on it.
        frameworkAdpater=new FrameworkAdpater(list2,getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加自定义分割线
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(manager);
        communityAdpaterItem.addItemDecoration(divider);
        communityAdpaterItem.setAdapter(frameworkAdpater);
        // First load, with page still 1.
        inviDate();
    }



    /**
     * Shared by the adapter and the request callback; each successful request adds one page of
     * rows.
     */
    public List<JiaBean.StrBean.ListBean> list2 = new ArrayList<>();
    private void inviDate() {
        // When isWifiProxy is true no request is sent; a load-more from page 2 goes back to 1, so
        // the next load-more asks for page 2 again.
        if (UtilBox.isWifiProxy(getActivity())) {
            if(page>1){
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" sends the text "null" when the extra is missing.
        map.put("id", getActivity().getIntent().getStringExtra("id") + "");
        map.put("page", page+"");
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.xiehuixijaigou).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Gson gson = new Gson();
                        JiaBean tuijianonebean = gson.fromJson(s, JiaBean.class);
                        // A negative errcode leaves the list, the adapter and both layouts
                        // unchanged.
                        if (tuijianonebean.getErrcode() < 0) {

                        } else {
                            list2.addAll(tuijianonebean.getStr().getList());
                            frameworkAdpater.notifyDataSetChanged();
                            // The "no more data" toast is shown only for an empty page after the
                            // first.
                            if(page>1){
                                if(tuijianonebean.getStr().getList().size()==0){
                                    MyTools.showToast(getActivity(),"没有更多数据了");
                                }
                            }
                            // An empty list turns off load-more and shows wu in place of you.
                            if (list2.size() == 0) {
                                mRefreshLayout.setEnableLoadMore(false); //是否启用上拉加载功能

                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true); //是否启用上拉加载功能

                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more of page 3 sets page back to 2, so the next load-more
                        // retries page 3.
                        if(page>1){
                            page--;
                        }

                    }
                });
    }

    /**
     * Loading is driven from init and the refresh listeners.
     */
    @Override
    public void fetchData() {

    }
}
