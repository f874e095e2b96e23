/*
 * Fills a detail screen from three POST calls that all send the user_id and token kept by
 * SharedPreferenceUtil. onCreate binds the views, attaches the horizontal master-list adapter,
 * then starts inviDate and inviDate3. inviDate loads the activity record and decides how the
 * bottom button behaves. inviDate3 keeps a reply in mineBean1 that the cancel dialog shows later.
 * Confirming that dialog runs inviDate2, which posts to the same endpoint as inviDate3 and dials
 * the returned value; each request is skipped when UtilBox.isWifiProxy returns true.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.XianTeacherAdpater2;
import com.example.Adpater.XianTeacherAdpater5;
import com.example.bean.MeHuodongBean;
import com.example.bean.QuxiaoBean;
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for one offline activity. The activity id comes from the launching Intent's "id"
 * extra, and is sent as the text "null" when that extra is absent.
 */
public class XianActivity2 extends BaseActivity {


    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so any code touching them
     * must run after that call.
     */
    @BindView(R.id.main_view)
    ImageView mainView;
    @BindView(R.id.teacher_view)
    RecyclerView teacherView;
    @BindView(R.id.jing_view)
    RecyclerView jingView;
    @BindView(R.id.baoming_view)
    TextView baomingView;
    @BindView(R.id.quixao)
    TextView quixao;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.mingshi)
    LinearLayout mingshi;
    @BindView(R.id.wangqifengcai)
    LinearLayout wangqifengcai;
    @BindView(R.id.fengvai)
    TextView fengvai;
    @BindView(R.id.didian)
    TextView didian;
    /**
     * Passed by reference to XianTeacherAdpater5, so the adapter sees whatever inviDate appends;
     * the list is appended to and never cleared, so a second inviDate call would repeat its
     * entries.
     */
    public List<MeHuodongBean.StrBean.MasterListBean> list = new ArrayList<>();
    /**
     * Only its size is read in this class, to hide the wangqifengcai section when it is empty.
     */
    public List<XainBean.StrBean.PastActivityBean> list2 = new ArrayList<>();
    private XianTeacherAdpater5 xianTeacherAdpater5;
    private XianTeacherAdpater2 xianTeacherAdpater2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before any view field below is used.
        setContentView(R.layout.adpater_xian_view2);
        ButterKnife.bind(this);
        setTitle("线下活动");
        setLeftIcon(R.mipmap.fanhui);
        // The adapter is attached before inviDate starts, so its notifyDataSetChanged call in the
        // response refreshes a list already on screen.
        xianTeacherAdpater5 = new XianTeacherAdpater5(list, getBaseContext());
        // One span with HORIZONTAL orientation gives a single row that scrolls sideways.
        StaggeredGridLayoutManager xianlayoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        teacherView.setLayoutManager(xianlayoutManager1);
        teacherView.setAdapter(xianTeacherAdpater5);
        inviDate();
        fengvai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WangqiListActivity without extras.
                startActivity(new Intent(getBaseContext(), WangqiListActivity.class));
            }
        });
        // inviDate and inviDate3 run independently, and their responses can arrive in either
        // order, which is why the dialog copes with mineBean1 still being null.
        inviDate3();
    }

    /**
     * Set only by inviDate3's response; while it is null the cancel dialog shows nothing after its
     * first content line. inviDate2 parses into a local of the same name and leaves this field
     * untouched.
     */
    private QuxiaoBean mineBean1;

    /**
     * Posts user_id to MyUrl.quxiaobaoming only to keep the parsed reply for the cancel dialog;
     * unlike inviDate2 it dials nothing.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(XianActivity2.this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.quxiaobaoming)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        mineBean1 = gson.fromJson(body, QuxiaoBean.class);
                        // A negative errcode is handled as the account being signed in elsewhere:
                        // a toast is shown, LoginActivity is started and the stored user_id is
                        // blanked, while this screen stays open beneath it.
                        if (mineBean1.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures get only StringCallback's default handling, so mineBean1 stays
                        // null and the dialog shows no extra text.
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the record for the Intent's id, fills the texts, cover image and master list, then
     * picks the button mode from the record's status.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(XianActivity2.this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("activity_id", getIntent().getStringExtra("id") + "");
        OkGo.<String>post(MyUrl.mexainxiahuodong)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        MeHuodongBean mineBean = gson.fromJson(body, MeHuodongBean.class);
                        // Same negative-errcode handling as inviDate3; in that case none of the
                        // views are filled.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            name.setText(mineBean.getStr().getActivityInfo().getTitle());
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .transform(new GlideRoundTransform(getBaseContext(), 5));
                            Glide.with(getBaseContext())
                                    .load(mineBean.getStr().getActivityInfo().getCover_url() + "")
                                    .apply(options)
                                    .into(mainView);
                            time.setText("活动时间：" + mineBean.getStr().getActivityInfo().getStart_time());
                            didian.setText("活动地点：" + mineBean.getStr().getActivityInfo().getLocation());
                            // Html.fromHtml returns a Spanned, and concatenating it with a String
                            // keeps only its plain text, so tags are removed but no formatting is
                            // shown.
                            msg.setText("活动简介：" + Html.fromHtml(mineBean.getStr().getActivityInfo().getDescription()));

                            // Entries go into the list the adapter already holds; the change is
                            // announced below with notifyDataSetChanged.
                            list.addAll(mineBean.getStr().getMasterList());
                            // With no masters returned, the whole master section is hidden rather
                            // than shown empty.
                            if (list.size() == 0) {
                                mingshi.setVisibility(View.GONE);
                            }
                            if(list2.size()==0){
                                wangqifengcai.setVisibility(View.GONE);
                            }


                            xianTeacherAdpater5.notifyDataSetChanged();

                            // Status 0 or 1 makes the button open the cancel dialog; any other
                            // value, for example 2, leaves it unclickable with the ended label.
                            if (mineBean.getStr().getActivityInfo().getStatus() == 0 || mineBean.getStr().getActivityInfo().getStatus() == 1) {
                                quixao.setText("取消报名");
                                quixao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new MaterialDialog.Builder(XianActivity2.this)
                                                .title("取消报名")
                                                .content("拨打下方电话取消报名\n" + (mineBean1 != null ? mineBean1.getStr() : ""))
                                                .positiveText("确认")
                                                .negativeText("取消")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        // Only the positive button acts: it fetches the
                                                        // value again through inviDate2 and dials it.
                                                        inviDate2();
                                                    }
                                                })
                                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                    // The neutral and negative callbacks do nothing.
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
                                    }
                                });
                            } else {
                                // This branch sets no click listener, and setClickable(false)
                                // keeps the view from reacting to taps.
                                quixao.setClickable(false);
                                quixao.setText("活动结束");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure nothing is filled, so the views keep their layout defaults.
                        super.onError(response);
                    }
                });
    }


    /**
     * Posts user_id to the same endpoint as inviDate3, and on success passes the returned str,
     * turned into a string with + "", to UtilBox.callPhone.
     */
    private void inviDate2() {
        if (UtilBox.isWifiProxy(XianActivity2.this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.quxiaobaoming)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        // This local shadows the mineBean1 field, so the field keeps inviDate3's
                        // result.
                        QuxiaoBean mineBean1 = gson.fromJson(body, QuxiaoBean.class);
                        if (mineBean1.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            UtilBox.callPhone(XianActivity2.this, mineBean1.getStr() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures place no call and show nothing beyond StringCallback's default
                        // handling.
                        super.onError(response);
                    }
                });
    }

}
