/*
 * Shows one course, chosen by the "id" intent extra, with two tabs. recyView1 lists the chapters
 * that inviDate loads into list3. recyView2 lists pages of entries that inviDate2 appends to list,
 * and SmartRefreshLayout pulls new pages only while that second tab is open. onCreate binds views,
 * wires listeners and starts setBofang3 and inviDate3; onResume resets to the first tab and calls
 * inviDate, whose response sets the title, cover, badge, membership banner, bookmark state and
 * purchase bar. Requests go through OkGo with the stored user_id and token, and the course, list
 * and posting responses treat an errcode below zero by clearing user_id and opening LoginActivity.
 */
package com.example.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.KeHuifuAdpater;
import com.example.Adpater.MulvAdpater;
import com.example.alipay.AlipayUtils;
import com.example.bean.AllBean;
import com.example.bean.BeanZhifu;
import com.example.bean.PingjiaBean;
import com.example.bean.WeiBean;
import com.example.bean.YaoiqnBean;
import com.example.bean.kechengBean;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.untils.WxShareUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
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

public class CurriculumActivity extends Activity {

    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.shoucnag_lin)
    LinearLayout shoucnagLin;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.recy_view1)
    RecyclerView recyView1;
    @BindView(R.id.recy_view2)
    RecyclerView recyView2;


    /**
     * Adapter for recyView1, built over list3 itself, so list3 changes appear once
     * notifyDataSetChanged is called.
     */
    private MulvAdpater mulvAdpater;
    @BindView(R.id.mulv)
    TextView mulv;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.mv_lin)
    LinearLayout mvLin;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.pinlun_lin)
    LinearLayout pinlunLin;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.huiyuan_lin)
    LinearLayout huiyuanLin;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.shengji)
    TextView shengji;
    @BindView(R.id.pinglun_lin)
    LinearLayout pinglunLin;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.goumai)
    TextView goumai;
    @BindView(R.id.mulv_lin)
    LinearLayout mulvLin;


    @BindView(R.id.woyaopinglun)
    EditText woyaopinglun;
    @BindView(R.id.fasong)
    TextView fasong;
    /**
     * Response of setBofang3, read only by the two share threads; it stays null until that request
     * succeeds.
     */
    private YaoiqnBean mineBean2;
    /**
     * Holds whichever dialog ShowDiolog or shoudilog built last; every dismiss in both goes
     * through this field, so they act on the most recent dialog.
     */
    private Dialog mCameraDialog;
    @BindView(R.id.fenxiang)
    ImageView fenxiang;

    /**
     * Latest parsed response of inviDate; null until the first one arrives. The chapter item click
     * reads it, and rows exist only after inviDate has set it, because list3 is filled from the
     * same response.
     */
    private kechengBean mineBean;
    /**
     * Rows shown by keHuifuAdpater; inviDate2 only appends, so every caller that loads page 1
     * clears this list first.
     */
    public List<PingjiaBean.StrBean.ListBean> list = new ArrayList<>();
    private KeHuifuAdpater keHuifuAdpater;
    /**
     * Page number sent by inviDate2 and inviDate3. Load-more raises it, a failed load steps it
     * back, and refresh, posting and the second tab reset it to 1.
     */
    public int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.shoucnag)
    ImageView shoucnag;
    /**
     * Chapters of the current course, refilled from scratch by each inviDate call.
     */
    public List<kechengBean.StrBean.ChapterListBean> list3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound field is used, or
        // those fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adpater_curric_view);
        ButterKnife.bind(this);
        // The second-tab bar and the purchase bar start hidden; the tab handlers and the course
        // response decide later whether they show.
        pinglunLin.setVisibility(View.GONE);

        mulvLin.setVisibility(View.GONE);


        // White status bar with dark icons, so the icons stay readable on the light background.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f).init();

        // Chapters are laid out vertically with a 3-pixel divider in the view_line colour.
        mulvAdpater = new MulvAdpater(list3, getBaseContext());
        final LinearLayoutManager mulvManager = new LinearLayoutManager(getBaseContext());
        mulvManager.setOrientation(LinearLayoutManager.VERTICAL);
        final RecycleViewDivider mulvDivider = new RecycleViewDivider(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        recyView1.setLayoutManager(mulvManager);
        recyView1.addItemDecoration(mulvDivider);
        recyView1.setAdapter(mulvAdpater);
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet only builds its link when tapped; the invitation code it needs
                // comes from setBofang3, started just below.
                ShowDiolog();
            }
        });
        // Started here so mineBean2 has a chance to arrive before the user opens the share sheet.
        setBofang3();
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JieShaoActivity receives this screen's "id" extra under the key "course_id".
                startActivity(new Intent(getBaseContext(), JieShaoActivity.class).putExtra("course_id", getIntent().getStringExtra("id")));
            }
        });

        // Second list: same vertical layout and divider as the chapters, backed by list.
        keHuifuAdpater = new KeHuifuAdpater(list, getBaseContext());
        final LinearLayoutManager pinglunManager = new LinearLayoutManager(getBaseContext());
        pinglunManager.setOrientation(LinearLayoutManager.VERTICAL);
        final RecycleViewDivider pinglunDivider = new RecycleViewDivider(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        recyView2.setLayoutManager(pinglunManager);
        recyView2.addItemDecoration(pinglunDivider);
        recyView2.setAdapter(keHuifuAdpater);
        lin.setFocusable(true);


        lin.setFocusableInTouchMode(true);

        // Both pull gestures start disabled because the first tab is shown; only the second tab
        // turns them on.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh: the header closes after 200 ms whatever the request does. page and list
        // are reset first so the reply replaces the rows instead of adding to them.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
                page = 1;
                list.clear();
                keHuifuAdpater.notifyDataSetChanged();
                inviDate2();
            }
        });
        // Load-more: the footer closes after 200 ms; inviDate2 then appends the next page to list.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate2();

            }
        });


        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the payment picker; the purchase is for the course in the "id" extra.
                shoudilog();
            }
        });
        // Run once at start only to put the entry count into the pinglun tab label; it sends page
        // 1 because page has not changed yet.
        inviDate3();
        fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input only shows a toast; no request is made.
                if (TextUtils.isEmpty(woyaopinglun.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入我要评论的内容");
                    return;
                }
                // When UtilBox.isWifiProxy reports true, the tap does nothing and gives no
                // message.
                if (UtilBox.isWifiProxy(CurriculumActivity.this)) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Each value is joined to "", so a missing preference or extra is sent as the text
                // "null" instead of failing.
                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                map.put("course_id", "" + getIntent().getStringExtra("id"));
                map.put("content", "" + woyaopinglun.getText().toString());
                OkGo.<String>post(MyUrl.fabupinglun)
                        .headers("token", SharedPreferenceUtil.getStringData("token"))
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String s = response.body();

                                AllBean EsBean = new Gson().fromJson(s, AllBean.class);
                                // An errcode below zero is read as a login taken over elsewhere:
                                // user_id is wiped and LoginActivity opens, so later requests
                                // carry an empty user_id until login.
                                if (EsBean.getErrcode() < 0) {
                                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                    SharedPreferenceUtil.SaveData("user_id", "");
                                    return;
                                }
                                // The server message is shown for every errcode of zero or more,
                                // whether or not the post was accepted.
                                MyTools.showToast(getBaseContext(), "" + EsBean.getMsg());
                                // On success the input is cleared, the keyboard is hidden using
                                // the tapped button's window token, and the list reloads from page
                                // 1 so the new entry can appear.
                                if (EsBean.getErrcode() == 0) {

                                    woyaopinglun.setText("");

                                    InputMethodManager inputMethodManager1 = (InputMethodManager) getBaseContext().getSystemService(INPUT_METHOD_SERVICE);
                                    if (inputMethodManager1 != null) {
                                        inputMethodManager1.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    }


                                    list.clear();
                                    keHuifuAdpater.notifyDataSetChanged();
                                    page = 1;
                                    inviDate2();
                                }


                            }

                            @Override
                            public void onError(Response<String> response) {
                                // A network failure only reaches the base handler; the typed text
                                // stays in the box for another try.
                                super.onError(response);

                            }


                        });
            }
        });
        mulvAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Course type 0 opens FufeishiActivity and any other type opens FufeiyinActivity;
                // both get the tapped chapter id and the course id as strings.
                if (mineBean.getStr().getCourse().getType() == 0) {
                    startActivity(new Intent(getBaseContext(), FufeishiActivity.class).putExtra("id", "" + list3.get(position).getId()).putExtra("course_id", "" + mineBean.getStr().getCourse().getId()));
                } else {
                    startActivity(new Intent(getBaseContext(), FufeiyinActivity.class).putExtra("id", "" + list3.get(position).getId()).putExtra("course_id", "" + mineBean.getStr().getCourse().getId()));
                }
            }
        });
        huiyuanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The membership banner opens StartMemberActivity; on return onResume calls
                // inviDate again, so a changed level updates the banner.
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });

        //收藏课程
        shoucnag.setSelected(false);
        // Selected means bookmarked. A tap posts only while it is not selected, so this screen can
        // add a bookmark but has no path to remove one.
        shoucnagLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!shoucnag.isSelected()) {
                    inviDate5();
                }
            }
        });
    }

    //分享
    private void ShowDiolog() {
        // Builds a bottom sheet that spans the full width and takes its content's height; a tap
        // outside or on cancel closes it.
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_invite_view, null);
        LinearLayout btn_cancel = root.findViewById(R.id.quxiao_view);
        LinearLayout weixinpengyouquan = root.findViewById(R.id.weixinpengyouquan);
        LinearLayout weixin = root.findViewById(R.id.weixin);


        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Lets a tap outside the sheet close it without sharing.
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        // Both share rows run the same code and differ only in the last argument given to
        // WxShareUtils.shareWeb: "1" here and "2" for the other row.
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The logo bitmap is rendered off the main thread, which touches no views (the
                // chapter list stays as it is). If the invitation-code request
                // has not returned, mineBean2 is null, and the exception is caught and only
                // printed, so nothing is shared.
                new Thread() {
                    @Override
                    public void run() {
                        try {


                            // The logo is drawn onto a bitmap of its own intrinsic size, ARGB_8888
                            // when it has any transparency and RGB_565 when opaque, which uses
                            // half the memory per pixel.
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                                    .getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                    : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            // The link is a fixed register page address followed by the invitation
                            // code from mineBean2.
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WX_APP_ID", "https://www.app.example/index/index/webRegister?invitation_code=" +
                                            "" + mineBean2.getStr().getInvitation_code() + "", "快来加入我们", "弘扬传统文化 \n 尽在示例学堂  ", bitmap,
                                    "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // The sheet closes at once; it does not wait for the share thread to finish.
                mCameraDialog.dismiss();
            }
        });

        // Same steps as the other share row, passing "2" as the last argument instead of "1".
        weixinpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                new Thread() {
                    @Override
                    public void run() {
                        try {


                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                                    .getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                    : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WX_APP_ID", "https://www.app.example/index/index/webRegister?invitation_code=" +
                                            "" + mineBean2.getStr().getInvitation_code() + "", "快来加入我们", "弘扬传统文化 \n 尽在示例学堂  ", bitmap,
                                    "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

                mCameraDialog.dismiss();
            }
        });


    }


    /**
     * Asks MyUrl.yaoxiama for this user's invitation data and keeps it in mineBean2. The errcode
     * is not checked, and a failed request leaves mineBean2 as it was, null on first start.
     */
    private void setBofang3() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.yaoxiama)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();

                        mineBean2 = new Gson().fromJson(s, YaoiqnBean.class);


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });


    }


    //选择支付方式
    private void shoudilog() {
        // Payment picker. The two icons act as a radio pair through their selected state: each row
        // selects its own icon and clears the other. Both start unselected.
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_selectionimg_view3, null);
        LinearLayout lin_zhifubao = root.findViewById(R.id.lin_zhifubao);
        LinearLayout lin_weixin = root.findViewById(R.id.lin_weixin);
        ImageView weixin_icon = root.findViewById(R.id.weixin_icon);
        ImageView zhifubao_icon = root.findViewById(R.id.zhifubao_icon);


        lin_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifubao_icon.setSelected(true);
                weixin_icon.setSelected(false);
            }
        });
        lin_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixin_icon.setSelected(true);
                zhifubao_icon.setSelected(false);
            }
        });
        TextView tongyi = root.findViewById(R.id.tongyi);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        mCameraDialog.show();
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming with neither icon selected only shows a toast and keeps the dialog
                // open.
                if (!weixin_icon.isSelected() && !zhifubao_icon.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }

                // The row handlers never leave both icons selected, so at most one of this branch
                // and the WeChat branch below runs per tap.
                if (zhifubao_icon.isSelected()) {

                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("course_id", "" + getIntent().getStringExtra("id"));
                    // Both payment branches send member_type "0" along with the course id.
                    map.put("member_type", "0");
                    OkGo.<String>post(MyUrl.goumaihuiyuan)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String s = response.body();

                                    BeanZhifu EsBean = new Gson().fromJson(s, BeanZhifu.class);

                                    // On errcode 0 the order string in getStr is passed to
                                    // AlipayUtils.pay and the dialog closes. Any other errcode
                                    // shows the server message and keeps the dialog open for
                                    // another try.
                                    if (EsBean.getErrcode() == 0) {

                                        AlipayUtils alipayUtils = new AlipayUtils(CurriculumActivity.this);
                                        alipayUtils.pay(EsBean.getStr());
                                        mCameraDialog.dismiss();
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + EsBean.getMsg());
                                    }


                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);


                                }


                            });

                }
                if (weixin_icon.isSelected()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("course_id", "" + getIntent().getStringExtra("id"));
                    map.put("member_type", "0");
                    OkGo.<String>post(MyUrl.goumaihuiyuanwei2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String s = response.body();

                                    WeiBean EsBean = new Gson().fromJson(s, WeiBean.class);

                                    if (EsBean.getErrcode() == 0) {
                                        // The WeChat API is created and registered with the appid
                                        // from the server reply, not a fixed id, and the same
                                        // appid goes into the request.
                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(CurriculumActivity.this, EsBean.getStr().getAppid(), true);
                                        iwxapi.registerApp(EsBean.getStr().getAppid());
                                        PayReq payReq = new PayReq();
                                        payReq.appId = EsBean.getStr().getAppid();//微信的id
                                        payReq.partnerId = EsBean.getStr().getPartnerid();//商户号
                                        payReq.prepayId = EsBean.getStr().getPrepayid(); //预支付id
                                        // packageValue is the fixed "Sign=WXPay" string, and the
                                        // numeric timestamp is turned into the text form PayReq
                                        // needs. The other fields are copied from the server's
                                        // prepay reply.
                                        payReq.packageValue = "Sign=WXPay";
                                        payReq.nonceStr = EsBean.getStr().getNoncestr();
                                        payReq.timeStamp = EsBean.getStr().getTimestamp() + "";
                                        payReq.sign = EsBean.getStr().getSign();//签名
                                        // sendReq only hands the request to the WeChat app; this
                                        // callback closes the dialog without waiting for a payment
                                        // result.
                                        iwxapi.sendReq(payReq);
                                        mCameraDialog.dismiss();
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + EsBean.getMsg());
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

    //收藏
    private void inviDate5() {
        // Bookmarks the course. The proxy check and an errcode below zero both end silently, and
        // only errcode 0 marks the icon selected with a toast.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("course_id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.shoucnagkechengliebiao)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        AllBean EsBean = new Gson().fromJson(s, AllBean.class);
                        if (EsBean.getErrcode() < 0) {

                            return;
                        }
                        if (EsBean.getErrcode() == 0) {
                            MyTools.showToast(getBaseContext(), "收藏成功");
                            shoucnag.setSelected(true);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }

    /**
     * Runs after onCreate and on every return to this screen. It puts the first tab back in front
     * and reloads the course, so purchase, bookmark and membership states picked up on other
     * screens show here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        recyView1.setVisibility(View.VISIBLE);
        recyView2.setVisibility(View.GONE);
        pinglun.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
        view2.setVisibility(View.GONE);
        mulv.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
        view1.setVisibility(View.VISIBLE);

        pinglunLin.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mulvLin.setVisibility(View.GONE);
        page = 1;
        list3.clear();
        mulvAdpater.notifyDataSetChanged();
        inviDate();

    }

    /**
     * Loads the course and rebuilds everything that depends on it.
     */
    private void inviDate() {


        // The list is emptied before the proxy check, so an early return leaves it empty. The
        // adapter is told at once, so it never shows rows that are gone.
        list3.clear();
        mulvAdpater.notifyDataSetChanged();
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.kechengxiangqing)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();

                        // mineBean is replaced before the errcode check, so after a login failure
                        // it holds that error response.
                        mineBean = new Gson().fromJson(s, kechengBean.class);

                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }

                        name.setText(mineBean.getStr().getCourse().getName());
                        // The description is shown as HTML, and the cover is centre-cropped with
                        // GlideRoundTransform at radius 5.
                        jieshao.setText(Html.fromHtml(mineBean.getStr().getCourse().getDescription()));
                        RequestOptions options = new RequestOptions()
                                .centerCrop()

                                .transform(new GlideRoundTransform(getBaseContext(), 5));


                        Glide.with(getBaseContext())
                                .load(mineBean.getStr().getCourse().getCover_url())
                                .apply(options)
                                .into(img);


                        if (mineBean.getStr().getCourse().getWatch_set() == 0) {

                            vip.setVisibility(View.GONE);


                        }
                        // is_collect 0 means not bookmarked; any other value selects the icon,
                        // which blocks further bookmark posts.
                        if (mineBean.getStr().getUserInfo().getIs_collect() == 0) {
                            shoucnag.setSelected(false);
                        } else {
                            shoucnag.setSelected(true);
                        }

                        // The banner is decided only when is_exchange is 0 and watch_set is 1; in
                        // any other case its visibility is left as it was. When user_type is 0,
                        // the banner always shows, with text and badge chosen by the course
                        // mem_level 0, 1 or 2.
                        if (mineBean.getStr().getUserInfo().getIs_exchange() == 0) {
                            if (mineBean.getStr().getCourse().getWatch_set() == 1) {

                                if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                                    huiyuanLin.setVisibility(View.VISIBLE);
                                    if (mineBean.getStr().getCourse().getMem_level() == 0) {
                                        shengji.setText("升级黄金会员可查看课程详情");
                                        huiyuanLin.setVisibility(View.VISIBLE);
                                        vip.setImageResource(R.mipmap.vipaa);

                                    }
                                    if (mineBean.getStr().getCourse().getMem_level() == 1) {
                                        shengji.setText("升级铂金会员可查看课程详情");
                                        huiyuanLin.setVisibility(View.VISIBLE);
                                        vip.setImageResource(R.mipmap.vip2);
                                    }
                                    if (mineBean.getStr().getCourse().getMem_level() == 2) {
                                        shengji.setText("升级钻石会员可查看课程详情");
                                        vip.setImageResource(R.mipmap.vip3);
                                        huiyuanLin.setVisibility(View.VISIBLE);
                                    }


                                } else {
                                    // For other user types the banner is hidden unless the user's
                                    // mem_level is below the course's. Example: user level 1 and
                                    // course level 2 hides it, then shows it with the vip3 badge.
                                    // User level 1 and course level 1 leaves it hidden.
                                    if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                        huiyuanLin.setVisibility(View.GONE);
                                        if (mineBean.getStr().getCourse().getMem_level() == 1) {
                                            shengji.setText("升级铂金会员可查看课程详情");
                                            huiyuanLin.setVisibility(View.VISIBLE);
                                            vip.setImageResource(R.mipmap.vip2);
                                        }

                                        if (mineBean.getStr().getCourse().getMem_level() == 2) {
                                            shengji.setText("升级钻石会员可查看课程详情");
                                            vip.setImageResource(R.mipmap.vip3);
                                            huiyuanLin.setVisibility(View.VISIBLE);
                                        }

                                    }
                                    if (mineBean.getStr().getUserInfo().getMem_level() == 1) {
                                        huiyuanLin.setVisibility(View.GONE);
                                        if (mineBean.getStr().getCourse().getMem_level() == 2) {
                                            shengji.setText("升级钻石会员可查看课程详情");
                                            vip.setImageResource(R.mipmap.vip3);
                                            huiyuanLin.setVisibility(View.VISIBLE);
                                        }

                                    }
                                    if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                                        huiyuanLin.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                huiyuanLin.setVisibility(View.GONE);

                            }
                        }


                        // you is shared with the second tab, and here it shows when the course has
                        // no chapters.
                        list3.addAll(mineBean.getStr().getChapterList());
                        if (list3.size() == 0) {
                            you.setVisibility(View.VISIBLE);
                        } else {
                            you.setVisibility(View.GONE);
                        }
                        // The purchase bar shows only when watch_set is 2, is_exchange is 0, the
                        // chapter list is not empty and is_buy is 0; the price is android_money
                        // with a ￥ prefix. Every other watch_set hides it.
                        if (mineBean.getStr().getCourse().getWatch_set() == 2) {
                            vip.setImageResource(R.mipmap.fufei);
                            if (mineBean.getStr().getUserInfo().getIs_exchange() == 0) {
                                if (list3.size() == 0) {
                                    mulvLin.setVisibility(View.GONE);
                                } else {
                                    if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                                        mulvLin.setVisibility(View.VISIBLE);
                                    } else {


                                        mulvLin.setVisibility(View.GONE);
                                    }

                                    jiage.setText("￥" + mineBean.getStr().getCourse().getAndroid_money());
                                }
                            } else {
                                mulvLin.setVisibility(View.GONE);
                            }

                        } else {
                            mulvLin.setVisibility(View.GONE);
                        }
                        // Final badge choice, which overrides the picks made above: hidden for
                        // watch_set 0, chosen by course mem_level for 1, the fufei image for 2.
                        // Values outside 0..2 leave the badge as it was.
                        if (mineBean.getStr().getCourse().getWatch_set() == 0) {

                            vip.setVisibility(View.GONE);


                        } else if (mineBean.getStr().getCourse().getWatch_set() == 1) {

                            vip.setVisibility(View.VISIBLE);
                            if (mineBean.getStr().getCourse().getMem_level() == 0) {
                                vip.setImageResource(R.mipmap.vipaa);

                            }
                            if (mineBean.getStr().getCourse().getMem_level() == 1) {
                                vip.setImageResource(R.mipmap.vip2);
                            }
                            if (mineBean.getStr().getCourse().getMem_level() == 2) {
                                vip.setImageResource(R.mipmap.vip3);
                            }


                        } else if (mineBean.getStr().getCourse().getWatch_set() == 2) {

                            vip.setVisibility(View.VISIBLE);
                            vip.setImageResource(R.mipmap.fufei);
                            // This repeats the purchase bar rule from the watch_set 2 branch above
                            // with the same result, so changing one without the other lets them
                            // disagree.
                            if (mineBean.getStr().getUserInfo().getIs_exchange() == 0) {
                                if (list3.size() == 0) {
                                    mulvLin.setVisibility(View.GONE);
                                } else {
                                    if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                                        mulvLin.setVisibility(View.VISIBLE);
                                    } else {


                                        mulvLin.setVisibility(View.GONE);
                                    }

                                    jiage.setText("￥" + mineBean.getStr().getCourse().getAndroid_money());
                                }
                            }
                        }

                        // Called after addAll so the rows inviDate cleared are replaced by the new
                        // chapters.
                        mulvAdpater.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }

    /**
     * Posts to the same endpoint and page as inviDate2 but uses only the count for the tab label,
     * leaving list untouched. On an errcode below zero it clears user_id and opens LoginActivity
     * without a toast.
     */
    private void inviDate3() {

        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("course_id", "" + getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.kechengliebiao)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();

                        PingjiaBean EsBean = new Gson().fromJson(s, PingjiaBean.class);

                        if (EsBean.getErrcode() < 0) {
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;

                        }


                        pinglun.setText("评论（" + EsBean.getStr().getCount() + ")");


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }


    /**
     * Loads the current page of entries and appends it to list. Callers that want a fresh first
     * page must reset page and clear list first.
     */
    private void inviDate2() {

        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("course_id", "" + getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.kechengliebiao)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();

                        PingjiaBean EsBean = new Gson().fromJson(s, PingjiaBean.class);

                        if (EsBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }


                        pinglun.setText("评论（" + EsBean.getStr().getCount() + ")");

                        // An empty reply after page 1 means the end was reached; only a toast is
                        // shown, and page is not stepped back.
                        if (page > 1 && EsBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        // With list empty before page 1 and appended after, the rows end up in
                        // page order as long as replies arrive in request order.
                        list.addAll(EsBean.getStr().getList());
                        keHuifuAdpater.notifyDataSetChanged();
                        // you and recyView2 swap by list size, so an empty first page shows the
                        // empty view instead of the list.
                        if (list.size() == 0) {
                            you.setVisibility(View.VISIBLE);
                            recyView2.setVisibility(View.GONE);
                        } else {
                            you.setVisibility(View.GONE);
                            recyView2.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more steps page back, so the next one asks for the same
                        // page.
                        if (page > 1) {
                            page--;
                        }
                    }


                });
    }


    /**
     * Bound by ButterKnife.bind in onCreate; handles the two tab headers.
     */
    @OnClick({R.id.mv_lin, R.id.pinlun_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // First tab: shows the chapter list, turns off both pull gestures, hides the purchase
            // bar and reloads the course, which may show the bar again.
            case R.id.mv_lin:
                recyView1.setVisibility(View.VISIBLE);
                recyView2.setVisibility(View.GONE);
                pinglun.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                view2.setVisibility(View.GONE);
                mulv.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                view1.setVisibility(View.VISIBLE);
                pinglunLin.setVisibility(View.GONE);
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(false);
                mulvLin.setVisibility(View.GONE);
                inviDate();

                break;
            // Second tab: shows the list, turns on refresh and load-more, hides the membership
            // banner, and loads page 1 after clearing list.
            case R.id.pinlun_lin:
                recyView1.setVisibility(View.GONE);
                recyView2.setVisibility(View.VISIBLE);
                mulv.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                view1.setVisibility(View.GONE);
                pinglun.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                view2.setVisibility(View.VISIBLE);
                mulvLin.setVisibility(View.GONE);
                pinglunLin.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(true);
                // The banner stays hidden on this tab until inviDate runs again from the first tab
                // or onResume.
                huiyuanLin.setVisibility(View.GONE);
                page = 1;
                list.clear();
                keHuifuAdpater.notifyDataSetChanged();
                inviDate2();


                break;
        }
    }


}
