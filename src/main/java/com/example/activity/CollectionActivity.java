/*
 * Loads the user's collected courses page by page from MyUrl.shoucang into listBeans, which the
 * CollectionAdpater shows and which every handler here reads and rewrites in place.
 * Pull-to-refresh resets page to 1 and empties the list, while load-more raises page and appends.
 * Each row carries two string flags: ty1 is "1" on every row while the selection bar is open, and
 * ty2 "1" marks a row for deletion. The title's right text works as the mode switch between "全选"
 * and "取消". A confirmed delete posts the marked ids to MyUrl.deshoucang, then leaves selection
 * mode and reloads from page 1.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.Adpater.CollectionAdpater;
import com.example.bean.AllBean;
import com.example.bean.ShcangBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.HostCallback;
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

/**
 * Shows the user's saved courses with paged loading and a multi-select delete mode. It implements
 * OnRightTextClick for the title-bar toggle, and HostCallback so the adapter can report selection
 * changes through onEvent.
 */
public class CollectionActivity extends BaseActivity implements  BaseActivity.OnRightTextClick, HostCallback{

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.delect)
    TextView delect;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.xuan_lin)
    LinearLayout xuanLin;
    /**
     * Page number sent with the next request, starting at 1. Refresh and a successful delete reset
     * it to 1, load-more raises it, and a failed load steps it back.
     */
    private int page = 1;
    /**
     * Passed to the adapter at construction and changed in place afterwards, so each change here
     * is followed by notifyDataSetChanged before it shows.
     */
    List<ShcangBean.StrBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Must be set in onCreate before the first inviDate call, since the listeners and request
     * callbacks all call notifyDataSetChanged on it.
     */
    private CollectionAdpater homeListAdpater;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colltion_view);
        ButterKnife.bind(this);
        setTitle("我的收藏");
        setLeftIcon(R.mipmap.fanhui);
        // rightTextClick compares the right text against this exact string to choose which mode to
        // enter, so the two must stay in step.
        setRightText("全选");
        setOnRightTextClick(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh restarts from the first page: the list is emptied before inviDate, so the
        // response replaces the rows rather than extending them. finishRefresh(200) closes the
        // spinner after 200 ms and does not wait for the request.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(200);
                page = 1;
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                inviDate();
            }
        });

        // The spinner closes after 200 ms whatever the request does; if the request fails, onError
        // in inviDate steps page back.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });

        // The adapter is built before inviDate runs, because the success callback calls
        // notifyDataSetChanged on it.
        homeListAdpater = new CollectionAdpater(listBeans, this);
        homeListAdpater.setHostCallback(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getBaseContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, R.color.view_line);
        communityAdpaterItem.setLayoutManager(mLinearLayoutManager);
        communityAdpaterItem.addItemDecoration(divider);
        communityAdpaterItem.setAdapter(homeListAdpater);
        // position indexes straight into listBeans, and the clicked course id goes to
        // CurriculumActivity as the string extra "id".
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id", listBeans.get(position).getId() + ""));
            }
        });


        // Initial load of page 1.
        inviDate();
    }

    /**
     * Posts user_id and the current page, with the stored token as a header, to MyUrl.shoucang and
     * appends the returned rows to listBeans. When UtilBox.isWifiProxy(this) is true nothing is
     * sent, and page keeps whatever value the caller set.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("page", page + "");
        OkGo.<String>post(MyUrl.shoucang).headers("token",SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String htmlStr =  response.body();
                Gson gson = new Gson();
                ShcangBean shcangBean = gson.fromJson(htmlStr,ShcangBean.class);
                // A negative errcode ends the session: the user is sent to LoginActivity, the
                // stored user_id is cleared, and listBeans stays unchanged.
                if (shcangBean.getErrcode() < 0){
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // New rows are appended, then the loop resets ty1 and ty2 to "0" on every row,
                // older ones included, so each page load wipes any marks.
                listBeans.addAll(shcangBean.getStr().getList());
                for (int i=0;i<listBeans.size();i++){
                    listBeans.get(i).setTy1("0");
                    listBeans.get(i).setTy2("0");
                }
                // The test is on the whole list, not just this page. With no rows, wu replaces you
                // and the right text is blanked, so tapping it takes the exit branch of
                // rightTextClick.
                if (listBeans.size() == 0){
                    setRightText("");
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }else {
                    setRightText("全选");
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }
                // Both branches notify the adapter. The "没有更多数据了" toast shows only when a later
                // page comes back empty, for example page 3 returning 0 rows.
                if (page>1){
                    if (shcangBean.getStr().getList().size()==0){
                        MyTools.showToast(getBaseContext(),"没有更多数据了");
                    }
                    homeListAdpater.notifyDataSetChanged();
                }else {
                    homeListAdpater.notifyDataSetChanged();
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



    @OnClick({R.id.all, R.id.delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all:
                // Marks every row, so the count that follows always equals listBeans.size(): with
                // 5 rows the label reads "删除（5)". It opens the bar and sets ty1 on every row.
                // Unlike rightTextClick, it leaves the right text as it is and keeps refresh and
                // load-more enabled.
                for (int i=0;i<listBeans.size();i++){
                    listBeans.get(i).setTy2("1");
                }
                int count=0;
                for (int i=0;i<listBeans.size();i++){
                    if (listBeans.get(i).getTy2().equals("1")){
                        count++;
                    }
                }
                delect.setText("删除（" + count + ")");
                xuanLin.setVisibility(View.VISIBLE);
                for (int i=0;i<listBeans.size();i++){
                    listBeans.get(i).setTy1("1");
                }
                homeListAdpater.notifyDataSetChanged();
                break;
            case R.id.delect:
                // a only records whether any row has ty2 "1". With none, a toast asks the user to
                // choose and no dialog opens.
                int a =0;
                for (int i=0;i<listBeans.size();i++){
                    if (listBeans.get(i).getTy2().equals("1")){
                        a=1;
                    }
                }
                if (a==0){
                    MyTools.showToast(getBaseContext(),"请选您要删除的内容");
                    return;
                }
                // Only the positive button does anything, calling inviDate3. The neutral and
                // negative callbacks are empty, so dismissing the dialog keeps the marks.
                new MaterialDialog.Builder(CollectionActivity.this)
                        .title("删除收藏")
                        .content("是否要删除收藏？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                inviDate3();
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
                break;
        }
    }


    /**
     * Collects the ids of rows whose ty2 is "1" and encodes them with Gson as a JSON array string,
     * such as ["12","40"], under course_ids. It posts that with user_id and the token header to
     * MyUrl.deshoucang. Like inviDate, it sends nothing when UtilBox.isWifiProxy(this) is true.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        List<String> strings = new ArrayList<>();
        for (int i=0;i<listBeans.size();i++){
            if (listBeans.get(i).getTy2().equals("1")){
                strings.add(listBeans.get(i).getId() + "");
            }
        }
        String courseIds = new Gson().toJson(strings);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("course_ids", courseIds + "");
        OkGo.<String>post(MyUrl.deshoucang).headers("token",SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String htmlStr =  response.body();
                Gson gson = new Gson();
                AllBean allBean = gson.fromJson(htmlStr, AllBean.class);
                // A negative errcode is handled as in inviDate; any other non-zero errcode leaves
                // the list and the selection state untouched.
                if (allBean.getErrcode() < 0){
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // On success the list is emptied and the screen goes back to browsing mode before
                // inviDate reloads page 1, so deleted rows drop out of view.
                if (allBean.getErrcode() == 0){
                    page = 1;
                    listBeans.clear();
                    homeListAdpater.notifyDataSetChanged();
                    setRightText("全选");
                    for (int i=0;i<listBeans.size();i++){
                        listBeans.get(i).setTy1("0");
                        listBeans.get(i).setTy2("0");
                    }
                    xuanLin.setVisibility(View.GONE);
                    delect.setText("删除");
                    // Leaving selection mode turns paging back on, as rightTextClick does.
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                    homeListAdpater.notifyDataSetChanged();
                    inviDate();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Toggles selection mode based on the right text. Entering from "全选" turns off refresh and
     * load-more, which also stops inviDate from wiping ty flags while rows are marked. It then
     * shows the bar with the current count and sets ty1 on every row. Any other text leaves the
     * mode and clears both flags on every row.
     */
    @Override
    public void rightTextClick(View view) {
        if (getRighttext().equals("全选")){
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
            setRightText("取消");
            // Every load resets ty2, so this count is usually 0 on entry and the label then reads
            // "删除（0)".
            int a =0;
            for (int i=0;i<listBeans.size();i++){
                if (listBeans.get(i).getTy2().equals("1")){
                    a++;
                }
            }
            delect.setText("删除（" + a + ")");
            xuanLin.setVisibility(View.VISIBLE);
            for (int i=0;i<listBeans.size();i++){
                listBeans.get(i).setTy1("1");
            }
            homeListAdpater.notifyDataSetChanged();
        }else {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);


            setRightText("全选");
            for (int i=0;i<listBeans.size();i++){
                listBeans.get(i).setTy1("0");
                listBeans.get(i).setTy2("0");
            }
            xuanLin.setVisibility(View.GONE);
            delect.setText("删除");
            homeListAdpater.notifyDataSetChanged();
        }
    }

    /**
     * Reached through the HostCallback hook given to the adapter. It recounts marked rows for the delete
     * label, so 2 of 5 marked shows "删除（2)".
     */
    @Override
    public void onEvent(String string) {
        int a =0;
        for (int i=0;i<listBeans.size();i++){
            if (listBeans.get(i).getTy2().equals("1")){
                a++;
            }
        }
        delect.setText("删除（" + a + ")");
    }
}
