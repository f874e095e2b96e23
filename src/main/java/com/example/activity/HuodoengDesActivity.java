/*
 * Shows one item's title, creation time and HTML body, fetched from the server using the id passed
 * in the launching intent. onCreate configures the WebView for JavaScript, zoom and DOM storage.
 * It then calls inviDate, which posts the stored user id and the intent id with the saved token.
 * The success callback parses the JSON into a FengciaBean and either sends the user to login or
 * fills the three bound views. showInfo wraps the HTML body in a page that fits images to the
 * screen width before loading it.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.FengciaBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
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

import org.jsoup.Jsoup;

public class HuodoengDesActivity extends BaseActivity2 {


    @BindView(R.id.wab)
    WebView web;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magdes_view2);
        // Binding must come after setContentView so that web, name and time exist before the
        // settings calls below use web.
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        // 设置WebView属性，能够执行Javascript脚本
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        web.getSettings().setSupportZoom(true);
        // 设置出现缩放工具
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        //取消滚动条
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        // The request starts only after the WebView is configured, so the loaded body gets
        // JavaScript and zoom already set.
        inviDate();
        setTitle("");
    }
    private void inviDate() {
        // When a Wi-Fi proxy is detected the request is skipped entirely and the three views stay
        // empty.
        if (UtilBox.isWifiProxy(HuodoengDesActivity.this)) return;
        Map<String, String> map = new HashMap<>();
        // Prefixing "" turns a missing stored value into the text "null" rather than a null
        // parameter.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        PostRequest request = OkGo.<String>post(MyUrl.wangqilistdes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                FengciaBean mineBean = new Gson().fromJson(json, FengciaBean.class);
                // A negative errcode counts as a dead session: the stored user_id is cleared,
                // login opens and this screen finishes without touching its views.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }
                showInfo(web, "" + mineBean.getStr().getContent());
                name.setText(mineBean.getStr().getTitle());
                time.setText(mineBean.getStr().getCreate_time());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Empty or null input returns without loading anything, so the WebView keeps whatever it
     * showed before.
     */
    public static void showInfo(WebView web, String s) {
        if(TextUtils.isEmpty(s)){
            return;
        }else{
            // The viewport meta fixes the page to device width, and the style zeroes margins and
            // caps images at 100% width, so wide images shrink instead of scrolling sideways.
            // Jsoup.parse(s).toString() yields a complete html document, which ends up nested
            // inside this body.
            s="<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                    "<style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style>" +
                    "</head><body>"+ Jsoup.parse(s).toString()+"</body></html>";
            // Passing MyUrl.BaseUrl as the base lets relative image and link paths in the body
            // resolve against the server.
            web.loadDataWithBaseURL(MyUrl.BaseUrl,s, "text/html" , "UTF-8", null);
        }
    }
}
