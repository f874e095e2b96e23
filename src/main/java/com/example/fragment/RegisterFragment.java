/*
 * Pages rows from MyUrl.zhuce into a RecyclerView through RegisterAdpater. Pull-to-refresh starts
 * again from page 1, and load-more requests the next page. init sets up the list, hides topLin and
 * issues the first inviDate call. Each request sends the user id, the hosting activity's "code"
 * extra and the page number. Responses append to list2, the list the adapter was built with, and
 * choose between the list and the queding placeholder.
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

import com.example.Adpater.RegisterAdpater;
import com.example.activity.LoginActivity;
import com.example.bean.Zhubean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.NineGridTestModel;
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

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.queding)
    LinearLayout queding;
    private RegisterAdpater registerAdpater;
    /**
     * Rows shown by registerAdpater, which is built with this list; refresh clears it and each
     * successful response appends to it.
     */
    List<Zhubean.StrBean.ListBean> list2 = new ArrayList<>();
    private List<NineGridTestModel> mList = new ArrayList<>();
    /**
     * Page requested next; all decrements check page > 1 first, so it never goes below 1.
     */
    public int page = 1;


    @Override
    protected void init(View view, Bundle savedInstanceState) {
        //刷新动画
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes 200 ms after the pull, whether or not the request has
                // finished.
                refreshlayout.finishRefresh(200);
                // The list is emptied before page is reset, so page 1 rows do not land after rows
                // from the earlier load.
                list2.clear();
                registerAdpater.notifyDataSetChanged();
                page = 1;
                inviDate();

            }
        });
        // 上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // page is advanced before the request; inviDate steps it back if the request fails
                // or is skipped.
                page++;
                inviDate();
            }
        });

        // This screen reuses the fragment_onway layout and hides its topLin bar.
        topLin.setVisibility(View.GONE);

        registerAdpater = new RegisterAdpater(list2, getActivity());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);   //第三个为分割线的粗细大小

        oinglunRecy.setLayoutManager(manager);
        oinglunRecy.addItemDecoration(divider);
        oinglunRecy.setAdapter(registerAdpater);
        // Requests page 1 immediately after the views are set up.
        inviDate();
    }

    /**
     * Fetches the current page and appends its rows. When UtilBox.isWifiProxy returns true,
     * nothing is sent and a load-more increment is reversed, e.g. page 4 goes back to 3.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(getActivity())) {
            //使用代理时不请求数据
            if (page > 1) {
                page--;
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            // Read from the hosting activity's intent; if the "code" extra is missing,
            // getStringExtra gives null and the text "null" is sent.
            map.put("invitation_code", "" + getActivity().getIntent().getStringExtra("code"));
            map.put("page", "" + page);
            // Posts the parameters, with the saved token as a "token" header.
            OkGo.<String>post(MyUrl.zhuce)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                            String s = response.body();
                            Zhubean zhubean = new Gson().fromJson(s, Zhubean.class);
                            // A negative errcode shows a signed-in-elsewhere message, opens
                            // LoginActivity and clears the saved user_id; list2 is left as it was.
                            if (zhubean.getErrcode() < 0) {
                                MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                SharedPreferenceUtil.SaveData("user_id", "");
                                return;
                            }
                            list2.addAll(zhubean.getStr().getList());
                            registerAdpater.notifyDataSetChanged();
                            // Checked after each append, so an empty first page shows queding,
                            // while an empty later page keeps the list visible.
                            if (list2.size() == 0) {
                                queding.setVisibility(View.VISIBLE);
                                oinglunRecy.setVisibility(View.GONE);
                            } else {
                                queding.setVisibility(View.GONE);
                                oinglunRecy.setVisibility(View.VISIBLE);
                            }
                            // For an empty page beyond page 1 this only adds a no-more-data toast;
                            // the rows and visibility are already updated.
                            if (page > 1 && zhubean.getStr().getList().size() == 0) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                                return;
                            }
                        }

                        // Errors step page back and leave the rows as they were.
                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            // A failed page 1 request leaves page at 1.
                            if (page > 1) {
                                page--;
                            }
                        }
                    });

        }

    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }

    /**
     * Empty; init starts the first load.
     */
    @Override
    public void fetchData() {

    }
}
