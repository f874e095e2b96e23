/*
 * Shows a paged member list for the id passed in the host activity's intent, with pull-to-refresh
 * and load-more. The page counter and the list2 backing list are shared by refresh, load-more,
 * onResume and the network callback. Refresh and onResume reset to page 1 and clear the list,
 * load-more increments the page, and each then calls inviDate, whose success handler appends that
 * page's items. After each successful load, the empty view wu and the content view you are
 * switched based on the list size, and anniu opens HuiyuandengjiActivty with the same id.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.MemberAdpater;
import com.example.activity.HuiyuandengjiActivty;
import com.example.bean.XiehuiyaunBean;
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

public class MemberFragment extends BaseFragment{
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.anniu)
    ImageView anniu;

    private MemberAdpater memberAdpater;
    /**
     * This is the 1-based page number sent with each request. It is raised before a load-more
     * request and lowered again in onError if that request fails.
     */
    private int page=1;//页数
    /**
     * This list is passed to MemberAdpater in init and is only cleared or appended in place here,
     * never reassigned, which the notifyDataSetChanged calls depend on.
     */
    public List<XiehuiyaunBean.StrBean.ListBean> list2=new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view2;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        //下拉刷新,去除悬浮样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //下拉刷新，分页
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) ends the header animation after 200 ms whether or not the
                // request below has returned, so the spinner does not wait for data.
                refreshlayout.finishRefresh(200);
                page=1;
                // Clearing and notifying before the request empties the list on screen at once;
                // the page 1 items arrive later in onSuccess.
                list2.clear();
                memberAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        //上拉加载，分页
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // The page is incremented before the request, and onError steps it back. For
                // example, a failed load of page 3 leaves page at 2, so the next pull asks for
                // page 3 again.
                page++;
                inviDate();
            }
        });
        memberAdpater  = new MemberAdpater(list2, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(manager);
        communityAdpaterItem.addItemDecoration(divider);
        communityAdpaterItem.setAdapter(memberAdpater);
        anniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This forwards the same id extra that this fragment reads from its host
                // activity's intent.
                startActivity( new Intent(getActivity(), HuiyuandengjiActivty.class).putExtra("id",getActivity().getIntent().getStringExtra("id")));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the fragment resumes. memberAdpater must
        // already have been set by init, or notifyDataSetChanged would throw.
        page=1;
        list2.clear();
        memberAdpater.notifyDataSetChanged();
        inviDate();
    }

    private void inviDate() {
        //判断代理
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String,String> map=new HashMap<>();
        // The values are concatenated with an empty string, so a missing extra or stored value is
        // sent as the text null rather than being left out.
        map.put("id",""+getActivity().getIntent().getStringExtra("id"));
        map.put("page",""+page);
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuixhuiyuan)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json=response.body();
                        XiehuiyaunBean xiehuiyaunBean=new Gson().fromJson(json, XiehuiyaunBean.class);
                        // A negative errcode stops here and leaves the list, the load-more switch
                        // and the empty view unchanged.
                        if (xiehuiyaunBean.getErrcode()<0){
                            return;
                        }
                        list2.addAll(xiehuiyaunBean.getStr().getList());
                        memberAdpater.notifyDataSetChanged();
                        //翻页后没有新数据时提示
                        if(page>1&&xiehuiyaunBean.getStr().getList().size()==0){
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        // Load-more is disabled only when nothing at all has loaded. After a short
                        // last page it stays enabled, and a further pull ends in the no-more-data
                        // toast.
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
                        // Page 1 is never decremented, so the counter stays at 1 or more.
                        if (page>1){
                            page--;
                        }
                        MyTools.showToast(getActivity(), "网络错误，请稍后重试");
                    }
                });
    }

    @Override
    public void fetchData() {

    }
}
