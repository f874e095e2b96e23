/*
 * Shows a membership purchase screen: three tier images pick an entry of the server's member list,
 * a three-column grid offers that entry's month, quarter and years values, and two payment rows
 * choose between AlipayUtils and a WeChat Pay request. onCreate wires the grid and buttons, then
 * inviDate fetches the member list into mineBean and fills the shared strings list. Later tier
 * taps call inviDate2, which rebuilds the rows from that cached response without a new request.
 * The join button reads the chosen row, the type field and the selected payment icon, posts an
 * order with the stored user_id and token, and passes the reply to the matching payment SDK.
 */
package com.example.mineactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.StartMemBerAdpater;
import com.example.activity.BaseActivity;
import com.example.activity.LoginActivity;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanSde;
import com.example.bean.BeanZhifu;
import com.example.bean.HuiyuanBean;
import com.example.bean.WeiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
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

public class StartMemberActivity extends BaseActivity {
    /**
     * Rows backing the grid adapter, which holds this same list, so clearing or refilling it and
     * calling notifyDataSetChanged redraws the grid. Each row's type is "1" for the chosen term
     * and "0" otherwise, and the click handlers index rows 0 to 2 directly, assuming exactly three
     * rows.
     */
    List<HuiyuanBean> strings=new ArrayList<>();
    @BindView(R.id.money_recy)
    RecyclerView moneyRecy;
    @BindView(R.id.huangjin)
    ImageView huangjin;
    @BindView(R.id.bojin)
    ImageView bojin;
    @BindView(R.id.zuanshi)
    ImageView zuanshi;
    private StartMemBerAdpater startMemBerAdpater;
    @BindView(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;
    @BindView(R.id.weixin_icon)
    ImageView weixinIcon;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.jiarhuiyuan)
    TextView jiarhuiyuan;
    /**
     * Selected tier, 1 to 3, mapped to index type - 1 of mineBean's member list when member_id is
     * built; it starts at 1 to match the tier image marked selected in onCreate.
     */
    private int type=1;
    /**
     * Last response parsed by inviDate; inviDate2 and the join button read its list at indexes 0
     * to 2, so they need it set by a successful response first.
     */
    private BeanSde mineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atartmenber_view);
        ButterKnife.bind(this);
        setTitle("开通会员");
        setLeftIcon(R.mipmap.fanhui);

        startMemBerAdpater = new StartMemBerAdpater(strings, getBaseContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 3);
        moneyRecy.setLayoutManager(gridLayoutManager);
        moneyRecy.setAdapter(startMemBerAdpater);

        // Single choice: the tapped position becomes "1" and the other two become "0", so at most
        // one term is marked at a time.
        startMemBerAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                for (int i = 0; i < 3; i++) {
                        if (position==i){
                            strings.get(i).setType("1");
                        }else {
                            strings.get(i).setType("0");
                        }
                }

                startMemBerAdpater.notifyDataSetChanged();
            }
        });
        // Validates, then places the order. a switches from 1 to 2 when any row is marked "1"; if
        // none is, a toast is shown and nothing is sent.
        jiarhuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int a=1;
                for (int i = 0; i <3 ; i++) {
                    if (strings.get(i).getType().equals("1")){
                        a=2;
                    }
                }
                if (a==1){
                    MyTools.showToast(getBaseContext(),"请选择开通年限");
                    return;
                }
                // The empty branch lets the flow continue when either payment icon is selected;
                // otherwise it toasts and returns. Only onViewClicked sets these states, and it
                // always selects one icon while clearing the other, so at most one of the two
                // branches below runs.
                if (zhifubaoIcon.isSelected()||weixinIcon.isSelected()){
                }else {
                    MyTools.showToast(getBaseContext(),"请选择支付方式");
                    return;
                }
                if (zhifubaoIcon.isSelected()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", SharedPreferenceUtil.getStringData("user_id")+"");
                    // member_id comes from the tier: type 1, 2, 3 pick list entries 0, 1, 2. For
                    // example, with the second tier image active (type 2) the id of entry 1 is
                    // sent.
                    if (type == 1) {
                        map.put("member_id",
                                mineBean.getStr().getList().get(0).getId() + "");
                    }
                    if (type == 2) {
                        map.put("member_id",
                                mineBean.getStr().getList().get(1).getId() + "");
                    }
                    if (type == 3) {
                        map.put("member_id",
                                mineBean.getStr().getList().get(2).getId() + "");
                    }
                    map.put("member_type", "0");
                    // level_type is the index of the marked row: "0" for month, "1" for quarter,
                    // "2" for years, following the order in which the rows are filled. With the
                    // quarter row chosen it is "1".
                    for (int i = 0; i <3 ; i++) {
                        if (strings.get(i).getType().equals("1")){
                            map.put("level_type", i + "");
                        }
                    }
                    // On errcode 0 the returned str goes to AlipayUtils.pay; any other code shows
                    // the server's msg. onError only defers to the default handling.
                    OkGo.<String>post(MyUrl.kaitonghuiyaun)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            BeanZhifu beanZhifu = new Gson().fromJson(body, BeanZhifu.class);
                            if (beanZhifu.getErrcode()==0) {
                                new AlipayUtils(StartMemberActivity.this).pay(beanZhifu.getStr());
                              }else {
                                MyTools.showToast(getBaseContext(),beanZhifu.getMsg()+"");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });

                }
                 // Builds the same parameters as the branch above but posts to kaitonghuiyaun2.
                 if (weixinIcon.isSelected()){
                    Map<String,String>map=new HashMap<>();
                    map.put("user_id",SharedPreferenceUtil.getStringData("user_id")+"");
                    if (type==1){
                        map.put("member_id",
                                mineBean.getStr().getList().get(0).getId()+"");
                    }
                    if (type==2){
                        map.put("member_id",
                                mineBean.getStr().getList().get(1).getId()+"");
                    }
                    if (type==3){
                        map.put("member_id",
                                mineBean.getStr().getList().get(2).getId()+"");
                    }
                    map.put("member_type","0");
                    for (int i = 0; i <3 ; i++) {
                        if (strings.get(i).getType().equals("1")){
                            map.put("level_type",i+"");
                        }
                    }

                    OkGo.<String>post(MyUrl.kaitonghuiyaun2)
                            .headers("token",SharedPreferenceUtil.getStringData("token"))
                            .params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            WeiBean beanWeie = new Gson().fromJson(body, WeiBean.class);
                            if (beanWeie.getErrcode()==0){
                                // Registers the appid from the reply and sends a PayReq filled
                                // from the returned fields. packageValue is the fixed
                                // "Sign=WXPay", and the timestamp is turned into a string because
                                // PayReq's timeStamp field is text.
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(StartMemberActivity.this, beanWeie.getStr().getAppid(), true);
                                iwxapi.registerApp(beanWeie.getStr().getAppid());
                                PayReq request = new PayReq();
                                request.appId =beanWeie.getStr().getAppid();
                                request.partnerId =beanWeie.getStr().getPartnerid();
                                request.prepayId=beanWeie.getStr().getPrepayid();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr= beanWeie.getStr().getNoncestr();
                                request.timeStamp=beanWeie.getStr().getTimestamp()+"";
                                request.sign= beanWeie.getStr().getSign();
                                iwxapi.sendReq(request);
                            }else {
                                MyTools.showToast(getBaseContext(),beanWeie.getMsg()+"");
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



        // The request is asynchronous, so the tier images are marked right away while the grid
        // stays empty until the response arrives.
        inviDate(1);
        huangjin.setSelected(true);
        bojin.setSelected(false);
        zuanshi.setSelected(false);

    }

    /**
     * Fetches the member list, caches it in mineBean and fills strings with the month, quarter and
     * years values of entry type - 1. The parameter shadows the type field; onCreate passes 1, the
     * field's starting value. The list is cleared before the request, so stale rows vanish on the
     * next redraw.
     */
    private void inviDate(int type) {
        strings.clear();
        Map<String, String> map = new HashMap<>();

        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.huiyunkamsg)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                mineBean = gson.fromJson(body, BeanSde.class);
                // A negative errcode is treated as a lost session: it opens LoginActivity, blanks
                // the stored user_id and returns, leaving the grid empty.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                if (type == 1) {
                    HuiyuanBean huiyuanBean1 = new HuiyuanBean();
                    huiyuanBean1.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_month());
                    strings.add(huiyuanBean1);

                    HuiyuanBean huiyuanBean2 = new HuiyuanBean();
                    huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_quarter());
                    strings.add(huiyuanBean2);

                    HuiyuanBean huiyuanBean3 = new HuiyuanBean();
                    huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_years());
                    strings.add(huiyuanBean3);

                }

                if (type == 2) {
                    HuiyuanBean huiyuanBean1 = new HuiyuanBean();
                    huiyuanBean1.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_month());
                    strings.add(huiyuanBean1);

                    HuiyuanBean huiyuanBean2 = new HuiyuanBean();
                    huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_quarter());
                    strings.add(huiyuanBean2);

                    HuiyuanBean huiyuanBean3 = new HuiyuanBean();
                    huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_years());
                    strings.add(huiyuanBean3);
                }

                if (type == 3) {
                    HuiyuanBean huiyuanBean1 = new HuiyuanBean();
                    huiyuanBean1.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_month());
                    strings.add(huiyuanBean1);

                    HuiyuanBean huiyuanBean2 = new HuiyuanBean();
                    huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_quarter());
                    strings.add(huiyuanBean2);

                    HuiyuanBean huiyuanBean3 = new HuiyuanBean();
                    huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_years());
                    strings.add(huiyuanBean3); }
                // Every fresh row starts unchosen, so the user must pick a term after each load.
                for (int i = 0; i <3 ; i++) {
                    strings.get(i).setType("0");
                }


                startMemBerAdpater.notifyDataSetChanged();


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }




    /**
     * Payment rows toggle the two icons as a pair. Tier images rebuild the grid from the cached
     * response, update type and mark only the tapped image; because inviDate2 resets every row to
     * "0", changing tier also drops the chosen term.
     */
    @OnClick({R.id.huangjin, R.id.bojin, R.id.zuanshi,R.id.lin_zhifubao,R.id.lin_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_zhifubao:
                zhifubaoIcon.setSelected(true);
                weixinIcon.setSelected(false);
                break;
            case R.id.lin_weixin:
                zhifubaoIcon.setSelected(false);
                weixinIcon.setSelected(true);
                break;
            case R.id.huangjin:
                strings.clear();
                startMemBerAdpater.notifyDataSetChanged();
                inviDate2(1);
                type=1;
                huangjin.setSelected(true);
                bojin.setSelected(false);
                zuanshi.setSelected(false);

                break;
            case R.id.bojin:

                strings.clear();
                startMemBerAdpater.notifyDataSetChanged();
                inviDate2(2);
                huangjin.setSelected(false);
                bojin.setSelected(true);
                zuanshi.setSelected(false);
                type=2;


                break;
            case R.id.zuanshi:
                strings.clear();
                startMemBerAdpater.notifyDataSetChanged();
                inviDate2(3);
                type=3;
                huangjin.setSelected(false);
                bojin.setSelected(false);
                zuanshi.setSelected(true);


                break;
        }
    }

    /**
     * Synchronous counterpart of inviDate's success path: it rebuilds the three rows from mineBean
     * entry type - 1 without a request, so it needs mineBean already set by inviDate.
     */
    private void inviDate2(int type) {
        strings.clear();

        if (type == 1) {

            HuiyuanBean huiyuanBean1 = new HuiyuanBean();
            huiyuanBean1.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_month());
            strings.add(huiyuanBean1);

            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_quarter());
            strings.add(huiyuanBean2);

            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_years());
            strings.add(huiyuanBean3);

        }

        if (type == 2) {
            HuiyuanBean huiyuanBean1 = new HuiyuanBean();
            huiyuanBean1.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_month());
            strings.add(huiyuanBean1);

            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_quarter());
            strings.add(huiyuanBean2);

            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_years());
            strings.add(huiyuanBean3);


        }

        if (type == 3) {
            HuiyuanBean huiyuanBean1 = new HuiyuanBean();
            huiyuanBean1.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_month());
            strings.add(huiyuanBean1);

            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_quarter());
            strings.add(huiyuanBean2);

            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_years());
            strings.add(huiyuanBean3);

        }

        for (int i = 0; i <3 ; i++) {
            strings.get(i).setType("0");
        }

        startMemBerAdpater.notifyDataSetChanged();


    }

    /**
     * Centered full-width dialog, dismissed by its confirm button.
     */
    private void ShowDiolog() {
        // Uses the my_dialog style, with the inflated diolog_invite_view2 layout as content; its
        // queding view closes the dialog.
        Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout lin = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_invite_view2, null);
        TextView textView = lin.findViewById(R.id.queding);
        mCameraDialog.setContentView(lin);
        Window window = mCameraDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lin.measure(0, 0);
        lp.alpha = 9.0f;
        // The dialog spans the screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Tapping outside the dialog closes it, in addition to the queding view.
        mCameraDialog.setCanceledOnTouchOutside(true);
        window.setAttributes(lp);
        mCameraDialog.show();
        // mCameraDialog is an effectively final local, which lets this anonymous listener capture
        // it.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });
    }
}
