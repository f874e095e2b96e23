/*
 * Shows a paged list fetched from the wangqilist endpoint: pull-to-refresh restarts at page 1, and
 * load-more appends the next page. Each request sends the stored user_id, the current page and the
 * token header. Replies are parsed with Gson and appended to list2, which the adapter was built
 * with. Tapping a row opens HuodoengDesActivity with that row's id. The page counter, the refresh
 * counter and list2 are shared between the listeners and the asynchronous callbacks.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.XianTeacherAdpater3;
import com.example.bean.WangqiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WangqiListActivity extends BaseActivity2 {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    public List<WangqiBean.StrBean.ListBean> list2 = new ArrayList<>();
    private XianTeacherAdpater3 xianTeacherAdpater3;


    public int page = 1;
    /** Counts refreshes, so that a reply to a request sent before the latest one is dropped. */
    private int refreshes;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view);
        // Binding must come before the refresh and list setup below, which read the bound fields.
        ButterKnife.bind(this);

        setTitle("往期风采");
        setLeftIcon(R.mipmap.fanhui);


        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) only ends the header animation after 200 ms; it does not wait
                // for the request sent below.
                refreshlayout.finishRefresh(200);
                //下拉的时候清空集合,刷新适配器,并且恢复默认初始页
                list2.clear();
                xianTeacherAdpater3.notifyDataSetChanged();
                page = 1;
                // For example, a load-more for page 2 is sent while the counter is 0. A pull then
                // raises the counter to 1 and requests page 1. If the page 2 reply lands
                // afterwards, it carries 0, fails the match and is not appended after the fresh
                // page.
                refreshes++;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);

                // The page is raised before sending and onError lowers it again, so a failed load
                // of page 3 leaves page at 2 and the next load-more asks for 3 again.
                page++;

                inviDate();
            }
        });


        xianTeacherAdpater3 = new XianTeacherAdpater3(list2, getBaseContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        recyclerView.setLayoutManager(linearLayoutManager);


        recyclerView.setAdapter(xianTeacherAdpater3);

        xianTeacherAdpater3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's id is sent as a string extra named id.
                startActivity(new Intent(getBaseContext(), HuodoengDesActivity.class).putExtra("id", list2.get(position).getId() + ""));
            }
        });


        inviDate();

    }


    private void inviDate() {

        // When UtilBox.isWifiProxy reports true nothing is sent, and page keeps whatever value the
        // caller set.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }

        Map map = new HashMap<String, String>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("page", page + "");
        // Snapshot of the refresh counter at send time, compared with the live counter when the
        // reply arrives.
        final int refresh = refreshes;


        OkGo.<String>post(MyUrl.wangqilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        String body = response.body();

                        WangqiBean success = new Gson().fromJson(body, WangqiBean.class);

                        // A negative errcode sends the user to LoginActivity and clears the stored
                        // user_id; this branch runs even for a reply from an older refresh.
                        if (success.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");


                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");

                        } else if (refresh == refreshes) {

                            list2.addAll(success.getStr().getList());
                            xianTeacherAdpater3.notifyDataSetChanged();


                            // wu and you are never visible together: wu shows only when nothing
                            // has been loaded at all.
                            if (list2.size() == 0) {

                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);


                            } else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);

                            }



                            // An empty page after page 1 means the end was reached; an empty page
                            // 1 is already covered by showing wu.
                            if (success.getStr().getList().size() == 0) {

                                if (page > 1) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                }


                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Page 1 is never lowered, so the counter stays at 1 or above.
                        if (page > 1) {
                            page--;
                        }
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        if (list2.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }
                    }
                });

    }

}
