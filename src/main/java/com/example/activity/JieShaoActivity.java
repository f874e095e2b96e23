/*
 * Shows a course introduction. onCreate calls inviDate3, which posts the stored user id and the
 * course_id intent extra with the saved token. The reply is parsed as a JianjieBean, and its str
 * value is rendered as HTML in one TextView. A negative errcode clears the stored user_id and
 * opens login without any message.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.JianjieBean;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程简介
 */

public class JieShaoActivity extends BaseActivity {

    @BindView(R.id.re)
    TextView re;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieshaodes_view);
        ButterKnife.bind(this);
        setTitle("课程简介");
        setLeftIcon(R.mipmap.fanhui);
        inviDate3();
    }
    private void inviDate3() {
        // When a proxy is detected no request is made and the text view stays empty.
        if (UtilBox.isWifiProxy(JieShaoActivity.this)) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // course_id must be passed as a String extra; if it is missing, getStringExtra returns
        // null and the server receives the text "null".
        map.put("course_id",""+getIntent().getStringExtra("course_id"));
        PostRequest request = OkGo.<String>post(MyUrl.fabupinglundes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                final JianjieBean mineBean = new Gson().fromJson(json, JianjieBean.class);
                if (mineBean.getErrcode()<0) {

                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // getStr() is used directly as the HTML source, so here str is the text itself,
                // not an object with fields as in the other screens; Html.fromHtml turns its tags
                // into styled spans.
                re.setText(Html.fromHtml("   "+mineBean.getStr()));
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
