/*
 * Shows one offline event and lets the user sign up or cancel. Each onResume clears both lists and
 * calls inviDate, which posts the stored user_id and token, parses the reply into XainBean and
 * fills the title, cover, time, description, location, a row of masters, a list of past events and
 * the bottom button. Signing up opens shoudilog, which collects a name and phone, posts to one of
 * two registration endpoints, and hands the reply to the WeChat SDK or to AlipayUtils. Cancelling
 * shows the number that inviDate3 stored in mineBean1, and confirming calls inviDate2, which
 * fetches the number again and dials it. inviDate, inviDate2 and inviDate3 send nothing when
 * UtilBox.isWifiProxy reports true, and on an errcode below zero they clear user_id and open
 * LoginActivity.
 */
package com.example.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.XianTeacherAdpater;
import com.example.Adpater.XianTeacherAdpater2;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.QuxiaoBean;
import com.example.bean.WeiBean;
import com.example.bean.XainBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XianActivity extends BaseActivity {


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.didian)
    TextView didian;
    @BindView(R.id.fengvai)
    TextView fengvai;
    @BindView(R.id.baoming_view)
    TextView baomingView;
    @BindView(R.id.quixao)
    TextView quixao;
    @BindView(R.id.teacher_view)
    RecyclerView teacherView;
    /**
     * list feeds teacherView and list2 feeds jingView; both objects go to the adapters in
     * onCreate, and later clears and fills are signalled with notifyDataSetChanged on these same
     * objects rather than by passing new lists.
     */
    public List<XainBean.StrBean.MasterListBean> list = new ArrayList<>();
    public List<XainBean.StrBean.PastActivityBean> list2 = new ArrayList<>();
    @BindView(R.id.jing_view)
    RecyclerView jingView;
    private XianTeacherAdpater xianTeacherAdpater;
    private XianTeacherAdpater2 xianTeacherAdpater2;
    @BindView(R.id.main_view)
    ImageView mainView;
    @BindView(R.id.name)
    TextView name;
    /**
     * mineBean holds the last inviDate reply; shoudilog reads the price and activity id from it,
     * and the sign-up listener that opens shoudilog is attached only after such a reply has been
     * parsed.
     */
    private XainBean mineBean;
    private QuxiaoBean mineBean1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adpater_xian_view);
        ButterKnife.bind(this);
        setTitle("线下活动");
        setLeftIcon(R.mipmap.fanhui);
        xianTeacherAdpater = new XianTeacherAdpater(list, getBaseContext());
        // A staggered grid with a single span and horizontal orientation lays the masters out as
        // one row that scrolls sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        teacherView.setLayoutManager(staggeredGridLayoutManager2);
        teacherView.setAdapter(xianTeacherAdpater);
        xianTeacherAdpater2 = new XianTeacherAdpater2(list2, getBaseContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        jingView.setLayoutManager(linearLayoutManager);
        jingView.setAdapter(xianTeacherAdpater2);
        fengvai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), WangqiListActivity.class));
            }
        });
        xianTeacherAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id becomes a String extra through concatenation, e.g. id 12 is sent as "12",
                // so the detail screen has to read it as a String.
                startActivity(new Intent(getBaseContext(), HuodoengDesActivity.class).putExtra("id", "" + list2.get(position).getId()));
            }
        });
        // Preload the phone number shown in the cancel-registration dialog
inviDate3();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are emptied and the adapters told before each reload because inviDate appends
        // with addAll; without the clear, coming back to this screen would show every entry twice.
        list2.clear();
        list.clear();
        xianTeacherAdpater.notifyDataSetChanged();
        xianTeacherAdpater2.notifyDataSetChanged();
        inviDate();
    }

    @BindView(R.id.mingshi)
    LinearLayout mingshi;
    @BindView(R.id.wangqifengcai)
    LinearLayout wangqifengcai;

    private void inviDate() {
        // When the check reports true no request is made, so after onResume has cleared the lists
        // they stay empty and the texts keep their earlier values.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xainxiahuodong)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                mineBean = new Gson().fromJson(body, XainBean.class);
                // An errcode below zero is handled as a login from elsewhere, per the toast: the
                // login screen is started and the stored user_id blanked, while this activity is
                // not finished.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else {
                    name.setText(mineBean.getStr().getActivityInfo().getTitle());
                    RequestOptions myOptions = new RequestOptions()
                            .centerCrop()
                            .transform(new GlideRoundTransform(getBaseContext(), 5));
                    // The cover is center-cropped and then rounded by GlideRoundTransform with a
                    // value of 5, loaded into the large image at the top.
                    Glide.with(getBaseContext()).load("" + mineBean.getStr().getActivityInfo().getCover_url()).apply(myOptions).into(mainView);
                    time.setText("活动时间："+mineBean.getStr().getActivityInfo().getStart_time());
                    // The description arrives as HTML; Html.fromHtml parses it, and concatenating
                    // the label turns the result into plain text, so tags are removed but no
                    // styling is kept.
                    msg.setText("活动简介："+Html.fromHtml(mineBean.getStr().getActivityInfo().getDescription()));
                    didian.setText("活动地点："+mineBean.getStr().getActivityInfo().getLocation());

                    list2.addAll(mineBean.getStr().getPastActivity());
                    list.addAll(mineBean.getStr().getMasterList());
                    // A section whose list is empty after the reload is hidden, e.g. no masters in
                    // the reply hides the whole mingshi block, not just the empty row.
                    if (list.size() == 0) {
                        mingshi.setVisibility(View.GONE);
                    }
                    if (list2.size() == 0) {
                        wangqifengcai.setVisibility(View.GONE);
                    }
                    xianTeacherAdpater.notifyDataSetChanged();
                    xianTeacherAdpater2.notifyDataSetChanged();
                    // Button by state: status 0 with is_regist 0 shows "报名" (sign up) and opens
                    // the payment dialog; status 0 with any other is_regist shows "取消报名" (cancel
                    // registration); status 1 shows "报名结束" (registration closed); any other status
                    // shows "活动结束" (event ended) and attaches no new listener.
                    if (mineBean.getStr().getActivityInfo().getStatus() == 0) {
                        if (mineBean.getStr().getIs_regist() == 0) {
                            quixao.setText("报名");
                            quixao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shoudilog();
                                }
                            });
                        } else {
                            quixao.setText("取消报名");
                            quixao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog text reads mineBean1, which only inviDate3 sets,
                                    // from onCreate. Until that reply has arrived the tap does
                                    // nothing.
                                    if (mineBean1 == null) {
                                        return;
                                    }
                                    // Only the positive button acts, by calling inviDate2; the
                                    // neutral and negative callbacks are empty.
                                    new MaterialDialog.Builder(XianActivity.this)
                                            .title("取消报名")
                                            .content("拨打下方电话取消报名\n" + mineBean1.getStr())
                                            .positiveText("确认")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    inviDate2();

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
                                    quixao.setText("取消报名");
                                }
                            });
                        }
                    } else if (mineBean.getStr().getActivityInfo().getStatus() == 1) {
                        quixao.setText("报名结束");
                    } else {
                        quixao.setText("活动结束");
                    }
                }
            }

            // A failed request only reaches the base callback, so no toast appears and the screen
            // keeps whatever the cleared state left.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The payment dialog is kept in a field so the request callbacks in shoudilog can dismiss it;
     * each call of shoudilog replaces it with a new dialog.
     */
    private Dialog mCameraDialog;

    private void shoudilog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_selectionimg_view5, null);
        LinearLayout Linzhifubao = root.findViewById(R.id.lin_zhifubao);
        LinearLayout myLinweixin = root.findViewById(R.id.lin_weixin);
        ImageView weixinimg_view = root.findViewById(R.id.weixin_icon);
        ImageView zhifubaoimg_view = root.findViewById(R.id.zhifubao_icon);
        TextView jiage = root.findViewById(R.id.jiage);
        // This local name is the dialog's name input and hides the activity's title field inside
        // shoudilog and its listeners; quanling is the phone input.
        TextView name = root.findViewById(R.id.name);
        TextView quanling = root.findViewById(R.id.quanling);
        // The price comes from android_money, e.g. a value of 99 is shown as "￥99元".
        jiage.setText("￥" + mineBean.getStr().getActivityInfo().getAndroid_money() + "元");
        // Each payment row click marks one view selected and another unselected; the submit
        // handler later decides by the selected state of the two icon views.
        Linzhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifubaoimg_view.setSelected(true);
                myLinweixin.setSelected(false);
            }
        });
        weixinimg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myLinweixin.setSelected(true);
                zhifubaoimg_view.setSelected(false);
            }
        });
        TextView tongyi = root.findViewById(R.id.tongyi);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The window is centered and stretched to full width with height wrapping the inflated
        // content.
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order name, phone, payment choice; the first empty one shows a
                // toast and returns, so no request is sent until all three pass.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(quanling.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                if (!weixinimg_view.isSelected() && !zhifubaoimg_view.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }
                // Both branches send the same five fields, including member_type fixed to "0";
                // they differ only in endpoint and in how the reply is used.
                if (weixinimg_view.isSelected()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    // mineBean here is still the activity field with the loaded event; the
                    // callback below declares its own mineBean for the payment reply, which hides
                    // the field only inside onSuccess.
                    params.put("activity_id", "" + mineBean.getStr().getActivityInfo().getId());
                    params.put("member_type", "0");
                    params.put("realname", "" + name.getText().toString());
                    params.put("mobile", "" + quanling.getText().toString());
                    OkGo.<String>post(MyUrl.baoming2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    WeiBean mineBean = new Gson().fromJson(body, WeiBean.class);
                                    if (mineBean.getErrcode() == 0) {
                                        // The app id comes from the server reply and is registered
                                        // before the request is sent; PayReq is filled field by
                                        // field from the reply, with packageValue fixed to
                                        // "Sign=WXPay" and the numeric timestamp turned into a
                                        // String by concatenation.
                                        IWXAPI msgApi = WXAPIFactory.createWXAPI(XianActivity.this, mineBean.getStr().getAppid(), true);
                                        msgApi.registerApp(mineBean.getStr().getAppid());
                                        PayReq request = new PayReq();
                                        request.appId = mineBean.getStr().getAppid();
                                        request.partnerId = mineBean.getStr().getPartnerid();
                                        request.prepayId = mineBean.getStr().getPrepayid();
                                        request.packageValue = "Sign=WXPay";
                                        request.nonceStr = mineBean.getStr().getNoncestr();
                                        request.timeStamp = "" + mineBean.getStr().getTimestamp();
                                        request.sign = mineBean.getStr().getSign();
                                        msgApi.sendReq(request);
                                        // The dialog closes only when errcode is 0; on any other
                                        // code the server's msg is toasted and the dialog stays
                                        // open, so the user can change the inputs and submit
                                        // again.
                                        mCameraDialog.dismiss();
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }
                if (zhifubaoimg_view.isSelected()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    params.put("activity_id", "" + mineBean.getStr().getActivityInfo().getId());
                    params.put("member_type", "0");
                    params.put("realname", "" + name.getText().toString());
                    params.put("mobile", "" + quanling.getText().toString());
                    // This branch posts to baoming instead of baoming2, and on errcode 0 passes
                    // the reply's str unchanged to AlipayUtils.pay before closing the dialog.
                    OkGo.<String>post(MyUrl.baoming)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    BeanZhifu mineBean = new Gson().fromJson(body, BeanZhifu.class);
                                    if (mineBean.getErrcode() == 0) {
                                        new AlipayUtils(XianActivity.this).pay(mineBean.getStr());
                                        mCameraDialog.dismiss();
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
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
     * Runs when the cancel dialog is confirmed: it posts user_id to the same endpoint as inviDate3
     * and dials the returned str through UtilBox.callPhone, so the number dialled is the one
     * fetched now, not necessarily the one the dialog showed.
     */
    private void inviDate2() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.quxiaobaoming)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                QuxiaoBean mineBean = new Gson().fromJson(body, QuxiaoBean.class);
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else {
                    // The str is concatenated with an empty string before dialling, so a null str
                    // would reach callPhone as the text "null".
                    UtilBox.callPhone(XianActivity.this, "" + mineBean.getStr());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Called once from onCreate, not on resume; the parsed reply is kept in mineBean1 for the
     * cancel dialog, and a failed request leaves mineBean1 null, so cancel taps stay inert until
     * the activity is created again.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.quxiaobaoming)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                mineBean1 = new Gson().fromJson(body, QuxiaoBean.class);
                // mineBean1 is assigned before this check, so even a reply with a negative errcode
                // is kept and its str would appear in the cancel dialog.
                if (mineBean1.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.SaveData("user_id", "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
