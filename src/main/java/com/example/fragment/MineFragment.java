/*
 * Shows the Mine page, a column of rows that each open one screen. It refreshes the current user
 * from MyUrl.mine whenever the page becomes visible, either on resume while shown or on being
 * un-hidden. The user_id and token come from SharedPreferenceUtil. The level and phone from each
 * successful response are cached in fields and read later by onClick as extras. A negative errcode
 * sends the user to LoginActivity and clears the stored user_id.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.activity.CollectionActivity;
import com.example.activity.FansActivity;
import com.example.activity.InviteActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MeactivityActivity;
import com.example.activity.PurchasedActivity;
import com.example.activity.PurchasedActivity2;
import com.example.activity.QiandaoActivity;
import com.example.activity.StudyActivity;
import com.example.activity.TopicActivity;
import com.example.bean.MineBean;
import com.example.mineactivity.GenghuanPhoneActivity;
import com.example.mineactivity.SetActivity;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The Mine page: one row a screen. The user from MyUrl.mine gives QiandaoActivity its "level"
 * and GenghuanPhoneActivity its "phone".
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * ROWS and SCREENS are parallel, so entry i of one pairs with entry i of the other. For
     * example, R.id.mine_qiandao at index 7 opens QiandaoActivity at index 7, and adding a row
     * means inserting into both arrays at the same index.
     */
    private static final int[] ROWS = {R.id.mine_collection, R.id.mine_purchased, R.id.mine_exchanged,
            R.id.mine_study, R.id.mine_topic, R.id.mine_fans, R.id.mine_activity, R.id.mine_qiandao,
            R.id.mine_invite, R.id.mine_phone, R.id.mine_set};
    private static final Class<?>[] SCREENS = {CollectionActivity.class, PurchasedActivity.class,
            PurchasedActivity2.class, StudyActivity.class, TopicActivity.class, FansActivity.class,
            MeactivityActivity.class, QiandaoActivity.class, InviteActivity.class,
            GenghuanPhoneActivity.class, SetActivity.class};
    /**
     * Both start empty and change only on a response with errcode 0 or above, so a click before
     * the first answer sends an empty extra.
     */
    private String level = "";
    private String phone = "";

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Every id in ROWS must exist in fragment_mine; otherwise findViewById returns null and
        // setOnClickListener throws.
        for (int row : ROWS) {
            view.findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void fetchData() {
    }

    // 每次从其他页面返回此页时重新获取用户信息（隐藏时由 onHiddenChanged 负责）
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            inviDate();
        }
    }

    // 每次切回此页时重新获取用户信息
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            inviDate();
        }
    }

    @Override
    public void onClick(View v) {
        // The loop doesn't stop on a match; since the ids differ, at most one row starts an
        // activity.
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == v.getId()) {
                Intent intent = new Intent(getActivity(), SCREENS[i]);
                if (SCREENS[i] == QiandaoActivity.class) {
                    intent.putExtra("level", level);
                } else if (SCREENS[i] == GenghuanPhoneActivity.class) {
                    intent.putExtra("phone", phone);
                }
                startActivity(intent);
            }
        }
    }

    private void inviDate() {
        // While a Wi-Fi proxy is set no request goes out, and level and phone keep whatever they
        // last held.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null stored id into the text "null" rather than leaving the
        // parameter out.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.mine)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MineBean bean = new Gson().fromJson(response.body(), MineBean.class);
                        // On a negative errcode the cached level and phone are left as they were,
                        // and only user_id is cleared, not the token.
                        if (bean.getErrcode() < 0) {
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        level = bean.getStr().getLevel();
                        phone = bean.getStr().getPhone();
                    }
                });
    }
}
