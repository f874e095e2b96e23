/*
 * Shows one master's page: a profile header, a horizontal strip of categories, a vertical paged
 * list of courses, and a dialog for paying to join as a fan through WeChat or Alipay. onCreate
 * wires the views, adapters and listeners, and asks inviDate3() for the avatar. onResume resets
 * the lists and calls inviDate, whose reply fills the header and categories and then loads the
 * first category's courses through inviDate2. page, categoryId, courseList and categoryList are
 * shared by refresh, load-more, category taps and the request callbacks. The adapters hold these
 * same list objects, so clearing or appending followed by notifyDataSetChanged is how the screen
 * changes.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.MinesayDesAdpater;
import com.example.Adpater.MingsayHoAdpater;
import com.example.alipay.AlipayUtils;
import com.example.bean.AllBean;
import com.example.bean.BeanZhifu;
import com.example.bean.MinBean;
import com.example.bean.MineListBean;
import com.example.bean.MinhiiDesBean;
import com.example.bean.WeiBean;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the launching Intent's "id" extra carries the master id, and every request reads it again
 * from getIntent() instead of storing it.
 */
public class MingSayDesActivity extends BaseActivity2 {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.jiarufensi)
    TextView jiarufensi;
    @BindView(R.id.renshu)
    TextView renshu;
    @BindView(R.id.renshuall)
    TextView renshuall;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Adapter for the category strip, built on categoryList itself. The entry marked with type "1"
     * is the current one and all others are marked "0".
     */
    private MingsayHoAdpater mingsayHoAdpater;
    @BindView(R.id.hone_recy)
    RecyclerView honeRecy;
    @BindView(R.id.ted_des)
    LinearLayout tedDes;
    @BindView(R.id.zixun2)
    RecyclerView zixun2;

    /**
     * 页数
     */
    public int page = 1;
    /**
     * Adapter for the course list, built on courseList itself, so it only sees changes after
     * notifyDataSetChanged.
     */
    private MinesayDesAdpater homeListAdpater2;
    /**
     * Grows by one page per inviDate2 or inviDate3(int) reply. It is cleared on refresh, on resume
     * and on a category switch.
     */
    List<MineListBean.StrBean.ListBean> courseList = new ArrayList<>();
    /**
     * Filled from the inviDate reply; onResume clears it first so the categories are not appended
     * twice.
     */
    List<MinhiiDesBean.StrBean.CategoryBean> categoryList = new ArrayList<>();
    /**
     * Set only by inviDate3(), which uses it for nothing but the avatar.
     */
    private MinBean mineBean;
    /**
     * Reply of inviDate; it stays null until the first reply arrives. The join button and
     * ShowDiolog both depend on it, because the price shown in the dialog comes from here.
     */
    private MinhiiDesBean mineBean1;
    /**
     * Category whose courses refresh and load-more fetch. It stays 0 until inviDate or a category
     * tap sets it.
     */
    private int categoryId;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up every
        // @BindView id in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingsaydes_view);
        ButterKnife.bind(this);
        setTitle("\u540d\u5bb6\u8bb2\u575b");
        setLeftIcon(R.mipmap.fanhui);
        // A pull-down header plus a scaling footer give the course list both refresh and load-more
        // gestures.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh reloads only the courses of the current categoryId from page 1. The header and
        // categories are not requested again. finishRefresh(200) closes the spinner after 200 ms
        // whether or not the reply has come.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //延时200毫秒后关闭下拉刷新
                refreshLayout.finishRefresh(200);
                page = 1;
                courseList.clear();
                // homeListAdpater2 is assigned further down in onCreate, but this callback can
                // only fire after onCreate has finished, so it is set by then.
                homeListAdpater2.notifyDataSetChanged();
                inviDate2(categoryId);
            }
        });
        // Advances page and requests it. If the request fails, inviDate2's onError moves page
        // back. For example, page 3 becomes 4, and an error returns it to 3.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //延时200毫秒后关闭加载更多
                refreshLayout.finishLoadMore(200);
                page++;
                inviDate2(categoryId);
            }
        });

        tedDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "" + turns a missing extra into the text "null" rather than a null extra.
                startActivity(new Intent(getBaseContext(), MingShijieActivity.class).putExtra("id","" + getIntent().getStringExtra("id")));
            }
        });

        mingsayHoAdpater = new MingsayHoAdpater(categoryList, getBaseContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());  //水平列表
        // Categories scroll sideways and courses scroll down; each RecyclerView needs its own
        // LinearLayoutManager.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        honeRecy.setLayoutManager(layoutManager);
        honeRecy.setAdapter(mingsayHoAdpater);
        // A tap marks only the tapped category as type "1". It stores that id in categoryId so
        // later refresh and load-more stay on it, then reloads from page 1 through inviDate3(int).
        mingsayHoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setType("1");
                    } else {
                        categoryList.get(i).setType("0");
                    }
                }
                categoryId = categoryList.get(position).getId();
                inviDate3(categoryList.get(position).getId());
                // The strip is notified after the type flags change so the highlight moves to the
                // tapped entry.
                mingsayHoAdpater.notifyDataSetChanged();
            }
        });
        homeListAdpater2 = new MinesayDesAdpater(courseList, getBaseContext());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getBaseContext());  //垂直列表
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        zixun2.setLayoutManager(layoutManager1);
        zixun2.setAdapter(homeListAdpater2);

        // Returns silently until inviDate has replied. ShowDiolog reads the price from mineBean1
        // and would otherwise have nothing to show.
        jiarufensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mineBean1 == null) {
                    return;
                }
                ShowDiolog();
            }
        });

        // Taps on a course row open the course page.
        homeListAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The course id is sent as a String extra, taken from the tapped entry in
                // courseList.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class)
                        .putExtra("id", "" + courseList.get(position).getId()));
            }
        });

        // Only the avatar is requested here; the full load runs from onResume, which always
        // follows onCreate.
        inviDate3();
    }

    /**
     * Posts master_id and user_id to MyUrl.teajainjie and parses a MinBean. A negative errcode
     * sends the user to LoginActivity; otherwise the avatar is drawn circle-cropped into img.
     * inviDate also loads an avatar into img, so whichever reply arrives last is the one shown.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("master_id","" + getIntent().getStringExtra("id"));
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.teajainjie).headers("token", SharedPreferenceUtil.getStringData("token")).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        mineBean = new Gson().fromJson(body, MinBean.class);
                        // A negative errcode is treated as the session being taken over. The
                        // return skips the avatar load.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "\u8d26\u53f7\u5df2\u7ecf\u5728\u5176\u4ed6\u5730\u65b9\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u3002");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            // Blanking the stored user_id happens after the login screen is
                            // started. This activity itself is not finished.
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }

                        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                        Glide.with(getBaseContext()).load(mineBean.getStr().getAvatar()).apply(options)
                                .into(img);

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Runs after onCreate and on every return to this screen, so this is where the first full load
     * happens. Both lists are emptied and page goes back to 1 before inviDate refills them;
     * otherwise the categories would be appended a second time after coming back from a course
     * page, and the courses would start at a later page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // page goes back to 1 before inviDate sends it, so a return from another screen requests
        // the first page again.
        page = 1;
        courseList.clear();
        categoryList.clear();
        // Notifying right after clearing keeps both RecyclerViews in step with the emptied lists
        // while the request is in flight.
        mingsayHoAdpater.notifyDataSetChanged();
        homeListAdpater2.notifyDataSetChanged();
        inviDate();
    }

    /**
     * Posts user_id, master_id and page to MyUrl.mingrenlistdes. The reply fills the header texts,
     * the fan button state and the category strip, then starts the first category's course load.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("master_id", "" + getIntent().getStringExtra("id"));
        params.put("page", "" + page);
        OkGo.<String>post(MyUrl.mingrenlistdes).headers("token", SharedPreferenceUtil.getStringData("token")).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        mineBean1 = new Gson().fromJson(body, MinhiiDesBean.class);
                        // Same session check as inviDate3(): a negative errcode opens login and
                        // returns before any view is filled.
                        if (mineBean1.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "\u8d26\u53f7\u5df2\u7ecf\u5728\u5176\u4ed6\u5730\u65b9\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u3002");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                        Glide.with(getBaseContext()).load(mineBean1.getStr().getMasterInfo().getAvatar()).apply(options)
                                .into(img);
                        renshu.setText("\u5b66\u5458\u4eba\u6570\uff1a" + mineBean1.getStr().getMasterInfo().getStudents());
                        name.setText("" + mineBean1.getStr().getMasterInfo().getName());
                        // Concatenating with "" hands setText a String whatever type the fan count
                        // has.
                        renshuall.setText("" + mineBean1.getStr().getFansCount());
                        msg.setText(mineBean1.getStr().getMasterInfo().getDescription());
                        // A nonzero isFans means the user already follows this master, so the
                        // button is disabled, restyled and relabelled. Zero leaves it as inflated.
                        // setClickable(false) works here because it runs after onCreate's
                        // setOnClickListener, which would otherwise make the view clickable again.
                        if (mineBean1.getStr().getIsFans() != 0) {
                            jiarufensi.setClickable(false);
                            jiarufensi.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                            jiarufensi.setBackgroundResource(R.drawable.yaoqing_unselect);
                            jiarufensi.setText("\u5df2\u6210\u4e3a\u7c89\u4e1d");
                        }
                        // addAll appends, so this relies on onResume having cleared categoryList
                        // before the request.
                        categoryList.addAll(mineBean1.getStr().getCategory());
                        // The first category becomes the selected one (type "1") to match the
                        // courses loaded for it just below.
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (i == 0) {
                                categoryList.get(0).setType("1");
                            } else {
                                categoryList.get(i).setType("0");
                            }
                        }
                        mingsayHoAdpater.notifyDataSetChanged();
                        // The first category's courses load automatically, and its id becomes the
                        // one that refresh and load-more use. A master without categories has no
                        // courses to load.
                        if (categoryList.size() == 0) {
                            return;
                        }
                        inviDate2(categoryList.get(0).getId());
                        categoryId = categoryList.get(0).getId();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Appends one page of courses for category id to courseList and never clears it. Callers
     * reset page and clear the list first when starting over. Load-more relies on this to build
     * up pages.
     */
    private void inviDate2(int id) {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Carries page and the category id along with the user and master. The caller chooses page
        // beforehand.
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("master_id", "" + getIntent().getStringExtra("id"));
        params.put("page", "" + page);
        params.put("category_id", "" + id);
        OkGo.<String>post(MyUrl.mingrenlistdeslist).headers("token", SharedPreferenceUtil.getStringData("token")).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MineListBean mineBean = new Gson().fromJson(body, MineListBean.class);
                        // The reply's list is appended to whatever courseList already holds. On a
                        // page-1 load the caller has just emptied it.
                        courseList.addAll(mineBean.getStr().getList());
                        homeListAdpater2.notifyDataSetChanged();
                        // The toast appears only when a later page comes back empty. An empty
                        // first page just leaves the list empty.
                        if (page > 1 && mineBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure page is rolled back so the next load-more asks for the same
                        // page again. Page 1 is never moved below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Switches category. It shows a loading dialog, then resets to page 1 and empties the course
     * list before requesting, so the new category's courses replace the old ones instead of
     * extending them. The dialog is dismissed when the reply or an error comes back, or when no
     * request is sent.
     */
    private void inviDate3(int id) {
        UtilBox.showDialog(this, "\u52a0\u8f7d\u4e2d");
        page = 1;
        courseList.clear();
        homeListAdpater2.notifyDataSetChanged();
        // The strip is notified too, so the new selection highlight shows while the courses load.
        mingsayHoAdpater.notifyDataSetChanged();
        if (UtilBox.isWifiProxy(this)) {
            // The dialog is closed here because no reply will come to close it.
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("master_id", "" + getIntent().getStringExtra("id"));
        params.put("page", "" + page);
        params.put("category_id", "" + id);
        OkGo.<String>post(MyUrl.mingrenlistdeslist).headers("token", SharedPreferenceUtil.getStringData("token")).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The dialog is dismissed before parsing, so it is gone even if parsing
                        // the body fails.
                        UtilBox.dismissDialog();
                        MineListBean mineBean = new Gson().fromJson(body, MineListBean.class);
                        courseList.addAll(mineBean.getStr().getList());
                        homeListAdpater2.notifyDataSetChanged();
                        if (page > 1 && mineBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * These three fields are reassigned on each ShowDiolog call. inviDate22 also reads name1 and
     * quanling, so ShowDiolog must have run before it.
     */
    private Dialog mCameraDialog;
    private TextView name1;
    private TextView quanling;

    /**
     * Builds a new centered, full-width dialog on each call that closes on an outside tap. It
     * shows the price, lets the user pick a payment row, and on pay checks the name, the
     * boxing-age field and the method before posting an order.
     */
    private void ShowDiolog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_mingsay_view, null);
        TextView zhifu_pay = root.findViewById(R.id.zhifu_pay);
        name1 = root.findViewById(R.id.name);
        quanling = root.findViewById(R.id.quanling);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The inflated layout is measured with unspecified sizes before the window attributes are
        // set.
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        lp = dialogWindow.getAttributes();
        // Full width with wrap-content height, applied by setAttributes just before show().
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

        LinearLayout zhifubao = root.findViewById(R.id.lin_zhifubao);
        LinearLayout weixin = root.findViewById(R.id.lin_weixin);
        ImageView weixin_icon = root.findViewById(R.id.weixin_icon);
        ImageView zhifubao_icon = root.findViewById(R.id.zhifubao_icon);
        TextView jine = root.findViewById(R.id.jine);
        // The price comes from mineBean1, which the join button guarantees is non-null before this
        // method runs. It is wrapped in fixed text before and after.
        jine.setText("\uffe5" + mineBean1.getStr().getMasterInfo().getAndroid_money()+"\u5143");
        // Payment choice is kept only in the views' selected flags. The pay button reads
        // zhifubao_icon and weixin_icon to decide the method.
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifubao_icon.setSelected(true);
                weixin.setSelected(false);
            }
        });

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixin.setSelected(true);
                zhifubao_icon.setSelected(false);
            }
        });


        zhifu_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, then boxing age, then payment method. The first empty
                // one shows a toast and stops; no request is sent.
                if (TextUtils.isEmpty(name1.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "\u8bf7\u8f93\u5165\u59d3\u540d");
                    return;
                }
                if (TextUtils.isEmpty(quanling.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "\u8bf7\u8f93\u5165\u62f3\u9f84");
                    return;
                }
                if (!weixin_icon.isSelected() && !zhifubao_icon.isSelected()) {
                    MyTools.showToast(getBaseContext(), "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
                    return;
                }
                // The two method branches are separate ifs, so the selected flags alone decide
                // which order request is posted.
                if (weixin_icon.isSelected()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    params.put("master_id", "" + getIntent().getStringExtra("id"));
                    params.put("realname", "" + name1.getText().toString());
                    // Both payment branches send member_type "0" with the same user, master, name
                    // and boxing-age fields.
                    params.put("member_type", "0");
                    params.put("boxing_age", "" + quanling.getText().toString());
                    OkGo.<String>post(MyUrl.goumaihuiyuanweix2).headers("token", SharedPreferenceUtil.getStringData("token")).params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    WeiBean weiBean = new Gson().fromJson(body, WeiBean.class);
                                    if (weiBean.getErrcode() == 0) {
                                        // Every field of the WeChat PayReq comes from the server's
                                        // reply. The API is created and registered with that appid
                                        // before sendReq.
                                        IWXAPI msgApi = WXAPIFactory.createWXAPI(MingSayDesActivity.this, weiBean.getStr().getAppid(), true);
                                        msgApi.registerApp(weiBean.getStr().getAppid());
                                        PayReq request = new PayReq();
                                        request.appId = weiBean.getStr().getAppid();
                                        request.partnerId = weiBean.getStr().getPartnerid();
                                        request.prepayId = weiBean.getStr().getPrepayid();
                                        // "Sign=WXPay" is the fixed package value the WeChat Pay
                                        // app request uses. timeStamp is turned into a String with
                                        // + "".
                                        request.packageValue = "Sign=WXPay";
                                        request.nonceStr = weiBean.getStr().getNoncestr();
                                        request.timeStamp = weiBean.getStr().getTimestamp() + "";
                                        request.sign = weiBean.getStr().getSign();
                                        msgApi.sendReq(request);
                                        // The dialog closes only once the request is handed to
                                        // WeChat. On a nonzero errcode it stays open, and the
                                        // server's msg is shown as a toast so the user can try
                                        // again.
                                        mCameraDialog.dismiss();
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + weiBean.getMsg());
                                    }
                                }
                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }
                if (zhifubao_icon.isSelected()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    params.put("master_id", "" + getIntent().getStringExtra("id"));
                    params.put("realname", "" + name1.getText().toString());
                    params.put("member_type", "0");
                    params.put("boxing_age", "" + quanling.getText().toString());
                    OkGo.<String>post(MyUrl.goumaihuiyuan2).headers("token", SharedPreferenceUtil.getStringData("token")).params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    BeanZhifu beanZhifu = new Gson().fromJson(body, BeanZhifu.class);
                                    // errcode 0 passes the reply's str payload to AlipayUtils.pay
                                    // and closes the dialog. Any other code shows the server's msg
                                    // and keeps the dialog open.
                                    if (beanZhifu.getErrcode() == 0) {
                                        AlipayUtils payUtils = new AlipayUtils(MingSayDesActivity.this);
                                        payUtils.pay(beanZhifu.getStr());
                                        mCameraDialog.dismiss();
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + beanZhifu.getMsg());
                                    }
                                }
                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }
            }
        });


    }

    /**
     * Posts the name and boxing age typed into the dialog to MyUrl.jiaruquanling. Only a negative
     * errcode causes a visible effect, the same login redirect as the loaders; other replies
     * change nothing on screen.
     */
    private void inviDate22() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("master_id", "" + getIntent().getStringExtra("id"));
        params.put("realname", "" + name1.getText().toString());
        params.put("boxing_age", "" + quanling.getText().toString());
        OkGo.<String>post(MyUrl.jiaruquanling).headers("token", SharedPreferenceUtil.getStringData("token")).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        AllBean allBean = new Gson().fromJson(body, AllBean.class);
                        if (allBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "\u8d26\u53f7\u5df2\u7ecf\u5728\u5176\u4ed6\u5730\u65b9\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u3002");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
