/*
 * Shows a paged list in a RecyclerView with pull-to-refresh and load-more, sharing page and list2
 * between the listeners and inviDate. Refresh resets page to 1 and clears the list, and load-more
 * raises page; both then call inviDate. inviDate posts the intent id, page and user_id, then
 * appends the reply's items. It switches between the empty view wu and the content view you, and
 * toggles load-more. A blocked or failed request lowers the page again, and a failure shows the
 * empty view when the list is empty and shows an error toast. Tapping a row opens
 * AssciationDesActivity with a fixed title and that row's id.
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

public class AssociationFragment extends BaseFragment {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * The 1-based page number sent with each request. It never drops below 1, because every
     * decrement is guarded by page > 1.
     */
    private int page=1;

    /**
     * This list backs the adapter. Replies append to it, and only refresh clears it.
     */
    public List<AssocionBean.StrBean.ListBean> list2 = new ArrayList<>();
    private HuodongAdpater huodongAdpater;
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 200 ms, independent of the request.
                refreshLayout.finishRefresh(200);
                page=1;
                // Old rows are cleared and redrawn before the request, so page 1 fills an empty
                // list.
                list2.clear();
                huodongAdpater.notifyDataSetChanged();
                inviDate();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                // The page advances before the request, and goes back when no request is sent or
                // it fails, so the next load-more asks for the same page again.
                page=page+1;
                inviDate();


            }
        });


        huodongAdpater = new HuodongAdpater(list2, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(linearLayoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(huodongAdpater);
        huodongAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list2, which the adapter renders.
                startActivity(new Intent(getActivity(), AssciationDesActivity.class)
                        .putExtra("name","协会通知")
                        .putExtra("id", "" + list2.get(position).getId()));
            }
        });


        // The first load uses page 1.
        inviDate();
    }


    private void inviDate() {

        //设置了WiFi代理时不请求
        if (UtilBox.isWifiProxy(getActivity())) {
            // Example: a load-more raises page from 2 to 3, then the proxy check lowers it back to
            // 2. A refresh leaves it at 1.
            if (page>1){
                page--;
            }
        } else {
            Map<String, String> map = new HashMap<>();
            // A missing intent extra becomes the text "null" through string concatenation.
            map.put("id", "" + getActivity().getIntent().getStringExtra("id"));
            map.put("page", "" + page);
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            OkGo.<String>post(MyUrl.xiehuiTonghzi)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            AssocionBean associonBean = new Gson().fromJson(body, AssocionBean.class);
                            // A negative errcode returns, leaving the list, the views and page as
                            // they are.
                            if (associonBean.getErrcode() < 0) {
                                return;
                            }
                            list2.addAll(associonBean.getStr().getList());
                            huodongAdpater.notifyDataSetChanged();
                            // "No more data" is shown only when a page after the first returns no
                            // items.
                            if (page>1){
                                if (associonBean.getStr().getList().size()==0){
                                    MyTools.showToast(getActivity(),"没有更多数据了");
                                }
                            }
                            // An empty list, for example a refresh with no results, turns off
                            // load-more and shows wu; otherwise load-more is on and you is shown.
                            if (list2.size()==0){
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
                            // Example: a failed request for page 4 lowers page to 3. A failed page
                            // 1 stays at 1.
                            if (page>1){
                                page--;
                            }
                            // A failed refresh has cleared list2, so the empty view shows.
                            if (list2.size()==0){
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            }
                            // Every failed request ends with this toast, whatever page it was for.
                            MyTools.showToast(getActivity(),"网络错误，请稍后重试");
                        }
                    });
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }
}
