/*
 * Shows a points screen. On creation it fills a RecyclerView with five empty rows, wires each task
 * button to another screen and calls inviDate2, which posts to MyUrl.qiandaomingqiandao. inviDate2
 * writes each task's point value into one TextView and its is_carry flag into the label and style
 * of a paired TextView, then writes the user's total into qiandaofen. Tapping the qiandao layout
 * calls inviDate, which posts to MyUrl.qiandao and, on errcode 0, calls inviDate2 again so the
 * labels show the new state. Both requests send the stored user_id and token, and both treat a
 * negative errcode as a lost login.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.QianDaoAdpater;
import com.example.bean.MemegBean;
import com.example.bean.QiandBean;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.MainActivity;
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRightTextClick so that taps on the title bar's right text, registered in onCreate,
 * arrive in rightTextClick.
 */
public class QiandaoActivity extends BaseActivity3 implements BaseActivity3.OnRightTextClick {
    @BindView(R.id.qiandao_view)
    RecyclerView qiandaoView;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.fuli)
    LinearLayout fuli;
    @BindView(R.id.qiandaofen)
    TextView qiandaofen;
    @BindView(R.id.meiriqiandao)
    TextView meiriqiandao;
    @BindView(R.id.meiriqiandao_te)
    TextView meiriqiandaoTe;
    @BindView(R.id.watch_course)
    TextView watchCourse;
    @BindView(R.id.watch_course_te)
    TextView watchCourseTe;
    @BindView(R.id.share_course)
    TextView shareCourse;
    @BindView(R.id.share_course_te)
    TextView shareCourseTe;
    @BindView(R.id.open_gold)
    TextView openGold;
    @BindView(R.id.open_gold_te)
    TextView openGoldTe;
    @BindView(R.id.open_platinum)
    TextView openPlatinum;
    @BindView(R.id.open_platinum_te)
    TextView openPlatinumTe;
    /**
     * Despite its name, this shows the open_diamond points, not the invite_news_user points.
     */
    @BindView(R.id.invite_news_user)
    TextView inviteNewsUser;
    /**
     * Button paired with inviteNewsUser: its style follows open_diamond's is_carry, and tapping it
     * opens StartMemberActivity.
     */
    @BindView(R.id.invite_news_user_te)
    TextView inviteNewsUserTe;
    @BindView(R.id.zuanshi)
    TextView zuanshi;
    /**
     * Sign-in button label; onViewClicked reads its text to decide whether a sign-in request may
     * be sent.
     */
    @BindView(R.id.qiandao_text)
    TextView qiandaoText;
    /**
     * Shows the invite_news_user points; inviteNewsUserwan is its paired button.
     */
    @BindView(R.id.invite_news_userte)
    TextView inviteNewsUserte;
    @BindView(R.id.invite_news_userwan)
    TextView inviteNewsUserwan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao_view);
        // Must follow setContentView, because binding looks the views up in the window's content.
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.weiback);
        setTitle("积分签到");
        setRightText("积分明细");
        // Without this registration, rightTextClick is never reached.
        setOnRightTextClick(this);
//        qiandaoView是一个recycleView
        List<String> data = new ArrayList<>();
        // Five empty strings give the adapter five items, so the list shows five rows.
        for (int i = 0; i < 5; i++) {
            data.add("");
        }
        QianDaoAdpater adpater = new QianDaoAdpater(data, getBaseContext());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        qiandaoView.setLayoutManager(manager);
        qiandaoView.addItemDecoration(divider);
        qiandaoView.setAdapter(adpater);
        // Called after binding because its callback writes into the bound TextViews.
        inviDate2();
        // The watch-course and share-course buttons both open MainActivity, whatever their state.
        watchCourseTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainActivity.class));
            }
        });
        shareCourseTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainActivity.class));
            }
        });
        // The gold, platinum and inviteNewsUserTe buttons all open StartMemberActivity, even when
        // they show "已完成".
        openGoldTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        openPlatinumTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        inviteNewsUserTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        // Only this button opens InviteActivity.
        inviteNewsUserwan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), InviteActivity.class));
            }
        });
    }

    /**
     * Loads the point value and is_carry flag for seven tasks, plus the user's total, and restyles
     * the screen to match. onCreate calls it, and inviDate calls it again after a sign-in
     * succeeds.
     */
    private void inviDate2() {
        // When UtilBox.isWifiProxy reports true, no request is sent and the views keep their
        // layout defaults.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // If getStringData returns null, the concatenation sends the text "null".
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // The "level" parameter is sent only when the starting Intent's "level" extra is not
        // empty.
        if (!getIntent().getStringExtra("level").equals("")) {
            map.put("level", "" + getIntent().getStringExtra("level"));
        }
        OkGo.<String>post(MyUrl.qiandaomingqiandao).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                QiandBean memebtBean = new Gson().fromJson(body, QiandBean.class);
                // A negative errcode shows a toast, opens LoginActivity and clears the stored
                // user_id. This activity stays in the back stack.
                if (memebtBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else {
                    // Only errcode 0 updates the views. A positive errcode leaves them as they
                    // were, and no message is shown.
                    if (memebtBean.getErrcode() == 0) {
                        // Each task follows the same pattern. The point value is wrapped as "+" +
                        // point + "积分", so a point of 5 shows "+5积分". If is_carry is true, the
                        // paired button turns color_69 on huise with "已完成". Otherwise it turns
                        // white on cir_yellow_background with "去完成".
                        meiriqiandao.setText("+" + memebtBean.getStr().getSign_in().getPoint() + "积分");
                        // Sign-in also restyles qiandaoText. Setting it to "已签到" is what makes
                        // onViewClicked ignore later taps on the qiandao layout.
                        if (memebtBean.getStr().getSign_in().isIs_carry()) {
                            meiriqiandaoTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                            meiriqiandaoTe.setBackgroundResource(R.drawable.huise);
                            qiandaoText.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                            qiandaoText.setBackgroundResource(R.drawable.huise);
                            meiriqiandaoTe.setText("已完成");
                            qiandaoText.setText("已签到");
                            qiandaoText.setEnabled(false);
                            qiandaoText.setClickable(false);
                        } else {
                            // This branch sets only the text of qiandaoText. Its color, background
                            // and enabled state stay as they were.
                            qiandaoText.setText("立即签到");
                            meiriqiandaoTe.setText("去完成");
                            meiriqiandaoTe.setBackgroundResource(R.drawable.cir_yellow_background);
                            meiriqiandaoTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        }
                        watchCourse.setText("+" + memebtBean.getStr().getWatch_course().getPoint() + "积分");
                        if (memebtBean.getStr().getWatch_course().isIs_carry()) {
                            watchCourseTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                            watchCourseTe.setBackgroundResource(R.drawable.huise);
                            watchCourseTe.setText("已完成");
                        } else {
                            watchCourseTe.setBackgroundResource(R.drawable.cir_yellow_background);
                            watchCourseTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                            watchCourseTe.setText("去完成");
                        }
                        shareCourse.setText("+" + memebtBean.getStr().getShare_course().getPoint() + "积分");
                        if (memebtBean.getStr().getShare_course().isIs_carry()) {
                            shareCourseTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                            shareCourseTe.setBackgroundResource(R.drawable.huise);
                            shareCourseTe.setText("已完成");
                        } else {
                            shareCourseTe.setBackgroundResource(R.drawable.cir_yellow_background);
                            shareCourseTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                            shareCourseTe.setText("去完成");
                        }
                        openGold.setText("+" + memebtBean.getStr().getOpen_gold().getPoint() + "积分");
                        if (memebtBean.getStr().getOpen_gold().isIs_carry()) {
                            openGoldTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                            openGoldTe.setBackgroundResource(R.drawable.huise);
                            openGoldTe.setText("已完成");
                        } else {
                            openGoldTe.setBackgroundResource(R.drawable.cir_yellow_background);
                            openGoldTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                            openGoldTe.setText("去完成");
                        }
                        openPlatinum.setText("+" + memebtBean.getStr().getOpen_platinum().getPoint() + "积分");
                        if (memebtBean.getStr().getOpen_platinum().isIs_carry()) {
                            openPlatinumTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                            openPlatinumTe.setBackgroundResource(R.drawable.huise);
                            openPlatinumTe.setText("已完成");
                        } else {
                            openPlatinumTe.setBackgroundResource(R.drawable.cir_yellow_background);
                            openPlatinumTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                            openPlatinumTe.setText("去完成");
                        }
                        // open_diamond data goes into the inviteNewsUser pair, so those field
                        // names do not match the data they show.
                        inviteNewsUser.setText("+" + memebtBean.getStr().getOpen_diamond().getPoint() + "积分");
                        if (memebtBean.getStr().getOpen_diamond().isIs_carry()) {
                            inviteNewsUserTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                            inviteNewsUserTe.setBackgroundResource(R.drawable.huise);
                            inviteNewsUserTe.setText("已完成");
                        } else {
                            inviteNewsUserTe.setBackgroundResource(R.drawable.cir_yellow_background);
                            inviteNewsUserTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                            inviteNewsUserTe.setText("去完成");
                        }
                        // invite_news_user data goes into inviteNewsUserte and its button
                        // inviteNewsUserwan.
                        inviteNewsUserte.setText("+" + memebtBean.getStr().getInvite_news_user().getPoint() + "积分");
                        if (memebtBean.getStr().getInvite_news_user().isIs_carry()) {
                            inviteNewsUserwan.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                            inviteNewsUserwan.setBackgroundResource(R.drawable.huise);
                            inviteNewsUserwan.setText("已完成");
                        } else {
                            inviteNewsUserwan.setBackgroundResource(R.drawable.cir_yellow_background);
                            inviteNewsUserwan.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                            inviteNewsUserwan.setText("去完成");
                        }
                        // The "" prefix turns the total into a String for setText.
                        qiandaofen.setText("" + memebtBean.getStr().getUser_point());
                    }
                }
            }

            // On a failed request, only the base callback runs; the views are not changed.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends the sign-in request for the stored user. It has no level parameter and uses the same
     * isWifiProxy guard and lost-login handling as inviDate2.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.qiandao).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MemegBean memebtBean = new Gson().fromJson(body, MemegBean.class);
                if (memebtBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else {
                    // The server's msg is shown for every errcode of 0 or more, including
                    // failures.
                    MyTools.showToast(getBaseContext(), "" + memebtBean.getMsg());
                    if (memebtBean.getErrcode() == 0) {
                        // A successful sign-in reloads everything through inviDate2, which updates
                        // qiandaoText to "已签到" and refreshes the total in qiandaofen.
                        inviDate2();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Opens PointsDesActivity when the title bar's right text is tapped.
     */
    @Override
    public void rightTextClick(View view) {
        startActivity(new Intent(getBaseContext(), PointsDesActivity.class));
    }

    /**
     * The same handler serves both bound layouts and tells them apart by view id.
     */
    @OnClick({R.id.qiandao, R.id.fuli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiandao:
                // Compares the label text instead of checking the disabled state of qiandaoText,
                // because the click arrives on the parent qiandao layout.
                if (qiandaoText.getText().equals("已签到")) {
                    return;
                }
                inviDate();
                break;
            case R.id.fuli:
                startActivity(new Intent(getBaseContext(), PointsShopDesActivity.class));
                break;
        }
    }
}
