/*
 * Notification message list with a clear-all action. onCreate sets the title and back icon,
 * registers this activity for right-text clicks, wires refresh and load-more around a
 * TongZhiAdpater fed from msgBeans, opens MsgDesActivity with the tapped item's id, and loads page
 * 1. inviDate appends each page and, once anything is loaded, sets the right text to "清空". Tapping
 * it opens a confirmation dialog whose positive button calls inviClear, which sends the ids of
 * every loaded message and, on errcode 0, empties the list locally and blanks the right text. Only
 * messages already loaded into msgBeans are included in that request.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.TongZhiAdpater;
import com.example.bean.AllBean;
import com.example.bean.MsgBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.longsh.optionframelibrary.OptionMaterialDialog;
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
 * setOnRightTextClick(this) in onCreate registers this class, and rightTextClick answers with the
 * clear dialog.
 */
public class TongzhiActivity extends BaseActivity2 implements  BaseActivity2.OnRightTextClick {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    private TongZhiAdpater homeListAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page for msglist; load-more raises it, refresh resets it, and a failed request
     * steps it back.
     */
    private int page = 1;

    /**
     * Backs the adapter and also supplies the ids that inviClear sends.
     */
    public  List<MsgBean.StrBean.ListBean>  msgBeans=new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("通知消息");
        setOnRightTextClick(this);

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
                refreshLayout.finishRefresh(200);
                // Resetting page and clearing first means the reload replaces the rows instead of
                // adding page 1 after them.
                page = 1;
                msgBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                // Raised before the request; onError undoes it, so a failed load-more asks for the
                // same page next time.
                page = page + 1;
                inviDate();
            }
        });

        homeListAdpater = new TongZhiAdpater(msgBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider share_divider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 1, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(share_divider);
        communityAdpaterItem.setAdapter(homeListAdpater);

        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转消息详情
                startActivity(new Intent(getBaseContext(),MsgDesActivity.class)
                .putExtra("id",""+msgBeans.get(position).getId()));
            }
        });

        // Unlike StudyActivity, the first load happens here, so coming back from MsgDesActivity
        // does not reload the list.
        inviDate();
    }

    // 通知消息列表
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));


        OkGo.<String>post(MyUrl.msglist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        MsgBean msgBean = new Gson().fromJson(body, MsgBean.class);
                        // A negative errcode toasts, opens LoginActivity, blanks the stored
                        // user_id and also finishes this screen.
                        if (msgBean.getErrcode()<0) {
                            MyTools.showToast(getBaseContext(), "账号在其他地方已经登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            finish();
                            return;
                        }

                            // Any errcode that is not negative counts as success here and its page
                            // is appended.
                            msgBeans.addAll(msgBean.getStr().getList());
                            // Notified right after appending, before the empty-state checks, so
                            // the rows update even when the toast below fires.
                            homeListAdpater.notifyDataSetChanged();

                        // An empty page only toasts past page 1; an empty first page falls through
                        // to the empty-state branch below.
                        if (msgBean.getStr().getList().size()==0){
                            if(page>1){
                                MyTools.showToast(getBaseContext(),"没有更多数据了");
                            }
                        }
                        if (msgBeans.size()==0){
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }else {
                            // The right text reads "清空" only once at least one message is loaded.
                            setRightText("清空");
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Example: load-more moved page from 2 to 3 and failed, so page returns to
                        // 2; page 1 is never stepped below 1.
                        if (page > 1) {
                            page--;
                        }
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                    }
                });
    }

    // 右边的点击方法
    @Override
    public void rightTextClick(final View view) {
        // Confirm runs inviClear and then dismisses; cancel or a touch outside only closes the
        // dialog, and the dismiss listener does nothing.
        final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
        mMaterialDialog.setTitle("清空通知消息")
                .setMessage("是否清空通知消息")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        inviClear();
                        mMaterialDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                })
                .show();
    }

    // 清空通知消息
    private void inviClear() {

        List<String> strings=new ArrayList<>();
        strings.clear();
        // Example: loaded ids 7 and 9 become the strings "7" and "9", and Gson turns that list
        // into the JSON array ["7","9"]; with nothing loaded it is [].
        for (int i = 0; i < msgBeans.size(); i++) {
            strings.add(""+msgBeans.get(i).getId());
        }
        String s = new Gson().toJson(strings);
        // When isWifiProxy returns true nothing is sent and no message is shown, though the dialog
        // still closes afterwards.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", ""+s);
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.clearmsgdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        AllBean allbean = new Gson().fromJson(body, AllBean.class);
                        // Only errcode 0 empties the local list; the server's msg is toasted in
                        // every case.
                        if (allbean.getErrcode() == 0) {

                            // The list is cleared in place rather than reloaded; page keeps its
                            // current value.
                            msgBeans.clear();
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                            // Blanking the right text withdraws the clear label that inviDate set.
                            setRightText("");
                            homeListAdpater.notifyDataSetChanged();
                        }
                        MyTools.showToast(getBaseContext(), ""+allbean.getMsg());
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed clear leaves the list and right text as they were.
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                    }
                });
    }

}
