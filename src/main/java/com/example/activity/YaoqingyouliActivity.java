/*
 * Fetches the invite rules for the current user once, when the screen opens, and shows the user
 * and member rules as formatted HTML in two text views.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.YaoyouliBean;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class YaoqingyouliActivity extends BaseActivity2 {
    @BindView(R.id.guize1)
    TextView guize1;
    @BindView(R.id.guize12)
    TextView guize12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing_view);
        ButterKnife.bind(this);
        setTitle("邀请有礼");
        setLeftIcon(R.mipmap.fanhui);

        setBofang2();


    }

    /**
     * Posts user_id with the stored token; when the proxy check is true it returns before any
     * request, and both texts keep what the layout set.
     */
    private void setBofang2() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.yaoxia
        ).headers("token",
                SharedPreferenceUtil.getStringData("token")).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                final YaoyouliBean yaoyouliBean = new Gson().fromJson(s, YaoyouliBean.class);
                // A negative errcode returns early, so both rule texts stay unchanged.
                if (yaoyouliBean.getErrcode() < 0) {
                    return;
                }
                // Html.fromHtml turns the rule markup into styled text before it is shown.
                guize1.setText(Html.fromHtml(yaoyouliBean.getStr().getUser_invite_rule()));
                guize12.setText(Html.fromHtml(yaoyouliBean.getStr().getMember_invite_rule()));
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request changes nothing on screen.
                super.onError(response);

            }
        });
    }
}
