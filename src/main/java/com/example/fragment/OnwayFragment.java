/*
 * Loads the signed-in user's rows page by page from MyUrl.lundaodes into a RecyclerView, and shows
 * the queding placeholder instead when nothing comes back. init wires the refresh header, the
 * load-more footer, the adapter and the add button. onResume, pull-to-refresh and the adapter's
 * onEvent callback each reset page to 1, clear mList and call inviDate, while load-more bumps page
 * first. The "onway" preference works as a reload switch: init sets it to "1", the add button sets
 * it to "0", and onResume reloads only while it is not "0".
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

import com.example.activity.AddHuatiActivity;
import com.example.activity.LoginActivity;
import com.example.bean.OneWayBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.HostCallback;
import com.example.view.NineGridTest2Adapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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

/**
 * Shows paged rows from MyUrl.lundaodes with pull-to-refresh and load-more. Implements HostCallback so
 * the adapter can call onEvent to reload from page 1.
 */
public class OnwayFragment extends BaseFragment implements HostCallback {
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.queding)
    LinearLayout queding;
    /**
     * Created in init; onResume, onEvent and both listeners call notifyDataSetChanged on it, so
     * they depend on init having run first.
     */
    private NineGridTest2Adapter nineGridAdapter;
    List<String> list2 = new ArrayList<>();
    /**
     * Page number sent as the page parameter; every decrement is guarded by page > 1, so it stays
     * at 1 or above.
     */
    private int page = 1;
    /**
     * Rows gathered across pages; handed to the adapter with setList in init, cleared on each
     * reload and appended to on each successful response.
     */
    private List<OneWayBean.StrBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        //刷新动画
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header is told to close after 2000 ms, whatever the request below
                // returns.
                refreshlayout.finishRefresh(2000);
                page = 1;
                // Clearing and notifying before the request empties the screen at once, so page 1
                // rows are not appended after stale ones.
                mList.clear();
                nineGridAdapter.notifyDataSetChanged();
                inviDate();

            }
        });
        // Marks the list for reloading, so onResume fetches page 1 when the fragment is shown.
        SharedPreferenceUtil.SaveData("onway", "1");
        // 上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes after 500 ms, independently of the request.
                refreshlayout.finishLoadMore(500);
                // page is advanced before the request and rolled back if the request fails or is
                // skipped.
                page++;
                inviDate();
            }
        });

        nineGridAdapter = new NineGridTest2Adapter(getActivity());
        // Lets the adapter call onEvent on this fragment to trigger a reload from page 1.
        nineGridAdapter.setHostCallback(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);   //第三个为分割线的粗细大小

        nineGridAdapter.setList(mList);
        oinglunRecy.setLayoutManager(manager);
        oinglunRecy.addItemDecoration(divider);
        oinglunRecy.setAdapter(nineGridAdapter);
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before leaving for another screen, so onResume skips its reload when this
                // fragment comes back and the rows already loaded are kept.
                SharedPreferenceUtil.SaveData("onway", "0");
                // An empty saved user_id means no one is signed in, so the login screen opens
                // instead of AddHuatiActivity.
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), AddHuatiActivity.class));
                }
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on resume unless the add button has set the flag to "0"; the first
        // resume after init sees "1" and loads.
        if (!SharedPreferenceUtil.getStringData("onway").equals("0"))
        {
            page = 1;
            mList.clear();
            nineGridAdapter.notifyDataSetChanged();
            inviDate();
        }

    }

    /**
     * Fetches the current page and appends it to mList. When UtilBox.isWifiProxy reports true, no
     * request goes out and a load-more step is undone, e.g. page 3 drops back to 2 while page 1
     * stays 1.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(getActivity())) {
            //使用代理时不请求数据
            if (page > 1) {
                page--;
            }
        } else {
            Map<String, String> map = new HashMap<>();
            // The "" + prefix makes a String from the stored value; a null value would be sent as
            // the text "null".
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            map.put("page", "" + page);
            // Posts user_id and page as form parameters, with the saved token in a "token" header.
            OkGo.<String>post(MyUrl.lundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            String s = response.body();
                            OneWayBean bean = new Gson().fromJson(s, OneWayBean.class);
                            // A negative errcode clears the saved user_id and returns without
                            // touching the list, so the next add-button tap goes to the login
                            // screen.
                            if (bean.getErrcode() < 0) {
                                SharedPreferenceUtil.SaveData("user_id", "");
                                return;
                            }
                            // Rows are appended before the empty-page check; for an empty page
                            // this adds nothing.
                            mList.addAll(bean.getStr().getList());
                            // An empty page after page 1 means the end was reached: a toast says
                            // there is no more data, and the method returns before notifying or
                            // changing visibility.
                            if (page > 1 && bean.getStr().getList().size() == 0) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                                return;
                            }
                            nineGridAdapter.notifyDataSetChanged();
                            // Shows the queding placeholder in place of the list when no rows were
                            // collected at all, e.g. page 1 came back empty.
                            if (mList.size() == 0) {
                                queding.setVisibility(View.VISIBLE);
                                oinglunRecy.setVisibility(View.GONE);
                            } else {
                                queding.setVisibility(View.GONE);
                                oinglunRecy.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            // Undoes the load-more increment; a failed page 1 stays at 1.
                            if (page > 1) {
                                page--;
                            }
                        }
                    });

        }
    }

    /**
     * Left empty; loading here is started by onResume, refresh, load-more and onEvent.
     */
    @Override
    public void fetchData() {

    }

    /**
     * The str argument is not read; any event from the adapter repeats the page-1 reload that
     * pull-to-refresh does, without the header animation.
     */
    @Override
    public void onEvent(String str) {
        page = 1;
        mList.clear();
        nineGridAdapter.notifyDataSetChanged();
        inviDate();

    }
}
