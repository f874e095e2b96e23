/*
 * Shows a paged list in a SwipeRecyclerView and gives each row a right-side swipe item that posts
 * that row's id. onCreate sets the adapter over resumeBeans, a divider, the menu creator and click
 * listener, and the refresh and load-more handlers, then loads page 1 through inviDate. inviDate
 * appends each successful page and switches between the wu and you containers depending on whether
 * any row exists. inviDate2 sends the tapped row's id as master_id, and an errcode of 0 resets
 * page to 1, clears the list and reloads. A negative errcode in either reply blanks the stored
 * user_id and opens LoginActivity.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.FansAdpater;
import com.example.bean.FsansBean;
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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansActivity extends BaseActivity2 {
    /**
     * Page that inviDate sends. Refresh and a successful inviDate2 set it to 1. Load-more raises
     * it, and a failed or refused page lowers it again, never below 1.
     */
    public int page = 1;
    private FansAdpater homeListAdpater;
    /**
     * Rows the adapter shows. inviDate only appends, so any caller that wants page 1 afresh clears
     * this list and notifies the adapter first.
     */
    public List<FsansBean.StrBean.ListBean> resumeBeans = new ArrayList<>();

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * Holds the item most recently built by swipeMenuCreator; each call replaces it with a new
     * one.
     */
    private SwipeMenuItem deleteItem;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view);
        ButterKnife.bind(this);
        setTitle("我的粉丝群");
        setLeftIcon(R.mipmap.fanhui);


        homeListAdpater = new FansAdpater(resumeBeans, getBaseContext());
        // The menu creator and listener are field initializers, so they are already set when
        // onCreate runs.
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 1, R.color.view_line);
        swipeMenuRecyclerView.setLayoutManager(manager);
        swipeMenuRecyclerView.addItemDecoration(recycleViewDivider);
        swipeMenuRecyclerView.setAdapter(homeListAdpater);
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(200);
                // Resetting page and emptying the list before the reload is required because
                // inviDate appends.
                page = 1;
                resumeBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                // Raised before the request; a failed or refused reply lowers it again.
                page++;
                inviDate();
            }
        });
        // First load, using page 1.
        inviDate();
    }

    // 监听右侧菜单的退出按钮
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        // Only position 0 of the right menu acts, which is the single item swipeMenuCreator adds.
        // adapterPosition indexes resumeBeans directly, so the adapter's row order must match that
        // list.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 任何操作都必须先关闭菜单
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // 获取菜单内位置
            int position = menuBridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION && position == 0) {
                // Passes the row's id; the list changes only after the server answers.
                inviDate2(resumeBeans.get(adapterPosition).getId());
            }
        }
    };


    /**
     * Adds one right-side item: white text at size 16 on R.drawable.cir_red_background, 250 wide
     * and 215 high. It is the position-0 item the menu listener checks for.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            deleteItem = new SwipeMenuItem(FansActivity.this)
                    .setBackground(R.drawable.cir_red_background)
                    .setText("退出")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(250)
                    .setHeight(215);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Posts the chosen row's id as master_id. The server's msg is toasted for every non-negative
     * errcode, but only errcode 0 reloads page 1, so on other codes the row stays listed. A
     * network error shows nothing.
     */
    private void inviDate2(int lsitid) {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("master_id", "" + (lsitid));
        OkGo.<String>post(MyUrl.tuichufensi)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        FsansBean resumeBean = new Gson().fromJson(body, FsansBean.class);
                        if (resumeBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        MyTools.showToast(getBaseContext(), "" + resumeBean.getMsg());
                        if (resumeBean.getErrcode() == 0) {
                            // Reload from page 1 so the list reflects the server's current rows.
                            page = 1;
                            resumeBeans.clear();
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
     * Fetches one page. Errcode 0 appends it; any other code moves a raised page back, and a
     * negative one also sends the user to login.
     */
    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, nothing is requested and page keeps whatever
        // value the caller gave it.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("page", "" + (page));
        OkGo.<String>post(MyUrl.fensiqun)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        FsansBean resumeBean = new Gson().fromJson(body, FsansBean.class);
                        if (resumeBean.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        if (resumeBean.getErrcode() == 0) {
                            // Rows are appended before the size check, so the empty state depends
                            // on all pages so far. For example, page 1 with 0 rows shows wu and
                            // hides you.
                            resumeBeans.addAll(resumeBean.getStr().getList());
                            if (resumeBeans.size() == 0) {
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            } else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }
                            // An empty reply for a later page stops with a toast; the list is
                            // unchanged, so nothing needs notifying. A first page or a non-empty
                            // later page reaches the notify below.
                            if (page > 1) {
                                if (resumeBean.getStr().getList().size() == 0) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                    return;
                                }
                                homeListAdpater.notifyDataSetChanged();
                            }
                            homeListAdpater.notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // For example, a failed page 3 sets page back to 2, so the next pull asks
                        // for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}
