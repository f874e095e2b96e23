/*
 * Paged list of the user's study progress. onCreate wires pull-to-refresh, which resets to page 1,
 * clears and reloads, and load-more, which raises the page and loads, around a StudyAdpater fed
 * from listBeans; tapping a row opens CurriculumActivity with that item's id. onCreate itself
 * starts no request: onResume resets to page 1 and calls inviDate, so the list loads on first show
 * and again every time the screen returns to the front. inviDate posts user_id, page and the token
 * header and appends what a zero errcode returns.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.StudyAdpater;
import com.example.bean.StudyBean;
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

public class StudyActivity extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    private StudyAdpater homeListAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page sent with each request; load-more raises it, refresh and onResume set it back
     * to 1.
     */
    private int page = 1;
    /**
     * The same list handed to the adapter; each change to it is followed by notifyDataSetChanged,
     * and row positions index straight into it.
     */
    List<StudyBean.StrBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_view);
        ButterKnife.bind(this);
        setTitle("我的学习进度");
        setLeftIcon(R.mipmap.fanhui);
        //设置 Header 为 经典 样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        //下拉时内容跟随 Header 移动
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        //设置 Footer 为 经典 样式
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 200 ms on its own; it does not wait for the request
                // started below.
                refreshLayout.finishRefresh(200);
                page = 1;
                // Clearing before the reload keeps page 1 from being appended after the old rows,
                // and the immediate notify keeps the adapter from holding stale positions.
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                page = page + 1;
                inviDate();
            }
        });

        homeListAdpater = new StudyAdpater(listBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider share_divider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(share_divider);
        communityAdpaterItem.setAdapter(homeListAdpater);

        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeans directly, which lines up because the adapter shows
                // that same list; the id travels as a string extra.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class)
                        .putExtra("id", "" + listBeans.get(position).getId()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when coming back, for example from CurriculumActivity, so the fresh page 1 replaces
        // the old rows instead of being added after them.
        if (homeListAdpater!=null){
            page = 1;
            listBeans.clear();
            homeListAdpater.notifyDataSetChanged();
        }

        inviDate();
    }

    // 我的学习进度列表
    private void inviDate() {
        // When UtilBox.isWifiProxy returns true nothing is requested and the list stays as it is,
        // empty after onResume cleared it.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("page", page + "");
        OkGo.<String>post(MyUrl.xuexijindui)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        StudyBean xueXiBean = new Gson().fromJson(body, StudyBean.class);
                        // A negative errcode shows a re-login toast, opens LoginActivity and
                        // blanks the stored user_id; the list is left untouched.
                        if (xueXiBean.getErrcode()<0){
                            MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            return;
                        }
                        // Only errcode 0 changes the list; positive codes are dropped without a
                        // message.
                        if (xueXiBean.getErrcode() == 0) {
                            listBeans.addAll(xueXiBean.getStr().getList());

                            // Visibility follows the whole accumulated list, so an empty later
                            // page still leaves the rows shown.
                            if (listBeans.size() == 0) {
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            } else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }

                            // Example: page 1 brought 10 rows, so listBeans has 10 and the content
                            // shows; page 2 comes back empty, so the size stays 10, the toast says
                            // there is no more, and the method returns without a further notify.
                            if (page > 1) {
                                if (xueXiBean.getStr().getList().size() == 0) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                    return;
                                } else {
                                    homeListAdpater.notifyDataSetChanged();
                                }
                            }
                            homeListAdpater.notifyDataSetChanged();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // Failures only reach the base callback: no toast is shown and page keeps
                        // its raised value.
                        super.onError(response);
                    }
                });
    }

}
