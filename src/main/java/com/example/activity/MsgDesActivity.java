/*
 * Loads one message by the "id" extra and shows its title in the title bar and its content as HTML
 * in a WebView. onCreate configures the WebView for JavaScript, zoom, DOM storage and overview
 * mode, then calls inviDate, which posts user_id and id. onSuccess passes the content to showInfo.
 * On a negative errcode the user is sent to login and this screen finishes.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.MsgDesBean;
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

import org.jsoup.Jsoup;

public class MsgDesActivity extends BaseActivity2 {

    @BindView(R.id.wab)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magdes_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        // These settings are applied before any content loads, so scripts in the loaded HTML run
        // with them.
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);

        web.getSettings().setSupportZoom(true);          //支持缩放，默认为true。是下面那个的前提
        web.getSettings().setBuiltInZoomControls(true);    //设置内置的缩放控件。若为false，则该WebView不可缩放
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // Overview mode zooms out so that content wider than the view fits its width when first
        // loaded.
        web.getSettings().setLoadWithOverviewMode(true);

        web.getSettings().setAppCacheEnabled(true);

        web.setVerticalScrollBarEnabled(false);
        web.getSettings().setDomStorageEnabled(true);

        inviDate();
    }

    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("id", "" + getIntent().getStringExtra("id"));


        OkGo.<String>post(MyUrl.msgdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MsgDesBean bean = new Gson().fromJson(body, MsgDesBean.class);
                        if (bean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            // Closing this screen means going back from login does not return to
                            // an empty message page.
                            finish();
                            return;
                        }
                        // The content is loaded before the title is set; empty content leaves the
                        // WebView untouched, but the title is still set.
                        showInfo(web, bean.getStr().getContent());
                        setTitle(bean.getStr().getTitle());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Same as MingShijieActivity.showInfo: null or empty html returns without loading. Otherwise
     * the Jsoup-parsed fragment is wrapped in a page with a device-width viewport, zero margins
     * and width-capped images, then loaded against MyUrl.BaseUrl.
     */
    public static void showInfo(WebView wab, String html) {

        if (TextUtils.isEmpty(html)) {
            return;
        }
        html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + Jsoup.parse(html).toString() + "</body></html>";
        wab.loadDataWithBaseURL(MyUrl.BaseUrl, html, "text/html", "UTF-8", null);
    }
}
