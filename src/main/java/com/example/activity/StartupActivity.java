/*
 * Splash screen: it posts to MyUrl.guanyuwomen, loads the cover URL from the reply into img with
 * the bundled startup image as fallback, and two seconds later opens MainActivity with an empty
 * "qiandao" extra and finishes. A negative errcode instead shows a re-login toast, opens
 * LoginActivity and blanks the stored user_id, and schedules no jump. The Handler and Runnable
 * fields hold the pending jump once one is posted.
 */
package com.example.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.GuanBean;
import com.example.taiji.MainActivity;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StatusBarCompat;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class StartupActivity extends Activity {
    /**
     * Filled by ButterKnife.bind in onCreate, which runs before the request starts, so the success
     * callback finds it bound.
     */
    @BindView(R.id.img)
    ImageView img;
    Timer timer = new Timer();
    public int recLen = 5;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);
        setContentView(R.layout.activity_startup_view);
        ButterKnife.bind(this);
        // Runs after binding, once per creation; nothing else in this class starts the request.
        inviDate();
    }

    // 加载启动页封面图，2 秒后进入主页
    private void inviDate() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        OkGo.<String>post(MyUrl.guanyuwomen)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        GuanBean guanBean = new Gson().fromJson(body, GuanBean.class);
                        // Any negative errcode is treated as the account being signed in
                        // elsewhere; returning here leaves the default image and posts no jump to
                        // MainActivity.
                        if (guanBean.getErrcode()<0){
                            MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            return;
                        }
                        // If the cover URL fails to load, Glide shows R.mipmap.startup in its
                        // place.
                        RequestOptions error = new RequestOptions().error(R.mipmap.startup);
                        Glide.with(getBaseContext()).load(guanBean.getStr().getCover_url()).apply(error).into(img);

                        // The 2000 ms delay starts after a non-negative response (or a failed
                        // one, below), so it runs while the cover image is loading.
                        handler = new Handler();
                        // Assigning the runnable inside the call keeps the same object in the
                        // field that the handler holds.
                        handler.postDelayed(runnable = new Runnable() {
                            public void run() {
                                Intent er = new Intent(StartupActivity.this, MainActivity.class);
                                er.putExtra("qiandao", "");
                                startActivity(er);
                                finish();
                            }
                        }, 2000);

                    }

                    // Without a cover the bundled startup image stays, and the splash moves on
                    // to MainActivity after the same 2000 ms.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        handler = new Handler();
                        handler.postDelayed(runnable = new Runnable() {
                            public void run() {
                                startActivity(new Intent(StartupActivity.this, MainActivity.class).putExtra("qiandao", ""));
                                finish();
                            }
                        }, 2000);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
