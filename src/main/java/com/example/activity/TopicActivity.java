/*
 * Loads the signed-in user's topics page by page into mList, shows them through
 * NineGridTest3Adapter, and lets the user select rows and delete them on the server.
 * Pull-to-refresh and a successful deletion reply both restart at page 1 by clearing mList and
 * calling inviDate, while load-more raises page and appends. The right icon toggles a selection
 * mode through each row's xuan flag. The all button and onEvent work on the xuansetlect flags. The
 * delete button turns the selected rows into a comma-separated id list for inviDate3. mList, page
 * and the delect label are shared by all these paths.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.bean.AllBean;
import com.example.bean.MineHuatiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.HostCallback;
import com.example.view.NineGridTest3Adapter;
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

/**
 * Shows the current user's own topics with pull-to-refresh, paging, multi-select and delete. As
 * HostCallback, it gets onEvent calls to recount the selection.
 */
public class TopicActivity extends BaseActivity2 implements BaseActivity2.OnRightIconClick, HostCallback  {

    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.delect)
    TextView delect;
    @BindView(R.id.xuan_lin)
    LinearLayout xuanLin;
    @BindView(R.id.que_lin)
    LinearLayout queLin;

    List<String> list2 = new ArrayList<>();
    /**
     * Two-state toggle for rightIconClick: 单选 means selection mode is off, and 取消 means it is on.
     */
    private String selectButtonText = "单选";
    private NineGridTest3Adapter nineGridTest3Adapter;
    /**
     * Page number sent with each load; 1 is the first page, and load-more raises it before
     * sending.
     */
    public int page = 1;
    private int selectedCount = 0;
    /**
     * Rows shown by the list; the adapter is handed this same list in onCreate. Every row's xuan
     * and xuansetlect are set to 0 in the same callback that loads it, so the equals checks
     * elsewhere never meet a null flag.
     */
    private List<MineHuatiBean.StrBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_view5);
        // Fills the annotated fields through TopicActivity_ViewBinding; every view use below needs
        // this to run first.
        ButterKnife.bind(this);


        setTitle("我的话题");
        setRightIcon(R.mipmap.icon_delete);
        setOnRightIconClick(this);
        setLeftIcon(R.mipmap.fanhui);


        topLin.setVisibility(View.GONE);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        // 是否启用下拉刷新功能
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // The adapter is only assigned further down, but this listener runs on a later pull, after
        // onCreate has set it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only schedules the end of the header animation 200 ms later; the reload below is
                // not waited for.
                refreshlayout.finishRefresh(200);
                page = 1;
                // Clearing before the request means the page 1 reply is appended to an empty list
                // rather than after the old rows.
                mList.clear();
                nineGridTest3Adapter.notifyDataSetChanged();
                inviDate();


            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);

                // A failed request lowers page again in onError. For example, a failed page 3
                // leaves page at 2, and the next pull-up asks for 3 again.
                page++;


                inviDate();
            }
        });


        nineGridTest3Adapter = new NineGridTest3Adapter(TopicActivity.this);

        nineGridTest3Adapter.setHostCallback(this);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getBaseContext());
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);


        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayout.HORIZONTAL, 3,R.color.view_line);

        nineGridTest3Adapter.setList(mList);

        oinglunRecy.setLayoutManager(linearLayoutManager4);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(nineGridTest3Adapter);


        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks every loaded row as selected; with 5 rows the label becomes 删除（5).
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setXuansetlect("1");

                }
               delect.setText("删除（" + mList.size() + ")");
                nineGridTest3Adapter.notifyDataSetChanged();


            }
        });

        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean ishai = false;

                // Only whether any row is selected matters here; the count on the label is kept by
                // onEvent and the all button.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getXuansetlect().equals("1")) {
                        ishai = true;
                    }
                }

                if (!ishai) {
                    MyTools.showToast(getBaseContext(), "请选您要删除的内容");
                } else {

                    new MaterialDialog.Builder(TopicActivity.this)
                            .title("删除我的话题")
                            .content("是否要删除我的话题?")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Only the confirm button sends the delete; the neutral and
                                    // cancel handlers are empty.
                                    inviDate3();
                                }
                            })
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();

                }

            }
        });


        inviDate();

    }


    private void inviDate3() {

        // Returns without sending when UtilBox.isWifiProxy reports true, so the selection and the
        // list stay as they were.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }

        // This method is reached only after the delete click found at least one selected row, so
        // list is never empty.
        final List<String> list = new ArrayList<>();


        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getXuansetlect().equals("1")) {
                // Collects ids in list order; with rows 12 and 15 selected, id is sent as 12,15.
                list.add(mList.get(i).getId() + "");
            }
        }


        Map map = new HashMap<String, String>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", TextUtils.join(",", list));


        OkGo.<String>post(MyUrl.delectwodehuati)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        String body = response.body();

                        AllBean success = new Gson().fromJson(body, AllBean.class);

                        // A negative errcode opens LoginActivity and clears the stored user_id,
                        // and the rows stay selected.
                        if (success.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");


                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");

                        } else if (success.getErrcode() == 0) {
                            // Only errcode 0 counts as deleted. The list then restarts from page
                            // 1, and the selection bar and label are reset before reloading. A
                            // positive errcode changes nothing.
                            page = 1;
                            mList.clear();
                            nineGridTest3Adapter.notifyDataSetChanged();

                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setXuan("0");
                                mList.get(i).setXuansetlect("0");
                            }
                            xuanLin.setVisibility(View.GONE);
                            delect.setText("删除");
                            nineGridTest3Adapter.notifyDataSetChanged();

                            inviDate();


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    @Override
    public void onEvent(String str) {

        // Recounts from scratch on each call, so the label is right however many rows changed; for
        // example, rows 2 and 4 selected gives 删除（2).
        selectedCount = 0;

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getXuansetlect().equals("1")) {
                selectedCount++;
            }
        }
        delect.setText("删除（" + selectedCount + ")");

    }

    private void inviDate() {

        // With UtilBox.isWifiProxy true nothing is loaded, and page keeps the value the caller
        // already set.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }

        Map map = new HashMap<String, String>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("page", page + "");


        OkGo.<String>post(MyUrl.wodehuati)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        String body = response.body();

                        MineHuatiBean success = new Gson().fromJson(body, MineHuatiBean.class);

                        if (success.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");


                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");

                        } else {


                            // Appends to whatever mList holds: page 1 arrives after the caller
                            // cleared the list, and later pages arrive after the rows already
                            // shown.
                            mList.addAll(success.getStr().getList());


                            // Resets both flags on every row, not only the new ones, so a
                            // successful load also ends any selection already made.
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setXuansetlect("0");
                                mList.get(i).setXuan("0");
                            }


                            // Both branches refresh the list; only a later page that comes back
                            // empty shows the no-more-data toast.
                            if (page > 1) {
                                nineGridTest3Adapter.notifyDataSetChanged();
                                if (success.getStr().getList().size() == 0) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                }
                            } else {
                                nineGridTest3Adapter.notifyDataSetChanged();
                            }


                            // With no rows, the right text is cleared and queLin replaces the
                            // list; otherwise the list shows. xuanLin is hidden in both cases.
                            if (mList.size() == 0) {

                                setRightText("");
                                queLin.setVisibility(View.VISIBLE);
                                oinglunRecy.setVisibility(View.GONE);
                                xuanLin.setVisibility(View.GONE);
                                oinglunRecy.setVisibility(View.GONE);


                            } else {
                                queLin.setVisibility(View.GONE);
                                oinglunRecy.setVisibility(View.VISIBLE);
                                xuanLin.setVisibility(View.GONE);
                                oinglunRecy.setVisibility(View.VISIBLE);

                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the load-more increment so the same page is asked for next time;
                        // page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }

    @Override
    public void rightIconClick(View icon) {
        // Entering selection mode sets every row's xuan flag and shows xuanLin; the xuansetlect
        // flags keep their values.
        if (selectButtonText.equals("单选")) {
            selectButtonText = "取消";
            xuanLin.setVisibility(View.VISIBLE);

            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setXuan("1");

            }
            nineGridTest3Adapter.notifyDataSetChanged();


        } else {
            // Leaving selection mode clears both flags on every row, hides xuanLin and drops the
            // count from the label.
            selectButtonText = "单选";
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setXuan("0");
                mList.get(i).setXuansetlect("0");
            }
            xuanLin.setVisibility(View.GONE);
            delect.setText("删除");
            nineGridTest3Adapter.notifyDataSetChanged();
        }

    }



}
