/*
 * Displays an about screen. onCreate sets the layout, binds views and sets the title and back
 * icon, then inviDate posts the stored user_id to MyUrl.guanyuwomen. Gson parses the response into
 * GuanBean. A negative errcode sends the user to LoginActivity; otherwise the version and email
 * text views are filled.
 */
package com.example.mineactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.activity.BaseActivity2;
import com.example.activity.LoginActivity;
import com.example.bean.GuanBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class GaunyuwomenActivity extends BaseActivity2 {

    @BindView(R.id.useLogo)
    ImageView useLogo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.banemnehao)
    TextView banemnehao;
    @BindView(R.id.baquan)
    TextView baquan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanlimeine_view);
        // Binding must follow setContentView, because the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
        setTitle("关于我们");
        setLeftIcon(R.mipmap.fanhui);
        inviDate();
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        // Unlike the other requests in these screens, this one sends no token header.
        OkGo.<String>post(MyUrl.guanyuwomen)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        GuanBean beaan = gson.fromJson(body, GuanBean.class);
                        // A negative errcode is treated as a lost session. The user is sent to
                        // LoginActivity, the stored user_id is blanked, and the text views keep
                        // their layout defaults.
                        if (beaan.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }

                        // The version gets a fixed prefix; for example, a version of 1.2 displays
                        // as "版本号 1.2".
                        banemnehao.setText("版本号 "+beaan.getStr().getVersion());
                        baquan.setText(beaan.getStr().getEmail());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
}
