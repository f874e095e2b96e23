/*
 * Loads an HTML body from the server and shows it in a WebView. init turns on JavaScript, zoom,
 * overview mode, caching and DOM storage, then calls inviDate. inviDate posts the id from the host
 * activity's intent and the stored user_id, sending the stored token as a header. It parses the
 * JSON reply and passes its content to showInfo, which wraps it in a full page and loads it. A
 * negative errcode sends the user to the login screen instead, and no request is made while a
 * Wi-Fi proxy is set.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.activity.LoginActivity;
import com.example.bean.XiehuijianjieBaxn;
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

public class AboutFragment extends BaseFragment {
    @BindView(R.id.view)
    WebView web;


    @Override
    protected void init(View view, Bundle savedInstanceState) {

        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        web.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        web.getSettings().setAppCacheEnabled(true);//设置可以使用本地的缓存
        web.getSettings().setDomStorageEnabled(true);//设置使用dom存储结构

        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        inviDate();
    }

    /**
     * With a Wi-Fi proxy set, nothing is sent and the WebView keeps whatever it showed before.
     */
    private void inviDate() {
        //设置了WiFi代理时不请求
        if (UtilBox.isWifiProxy(getActivity())) {
        } else {
            Map<String, String> map = new HashMap<>();
            // String concatenation turns a missing intent extra into the text "null" rather than
            // leaving the parameter null.
            map.put("id", "" + getActivity().getIntent().getStringExtra("id"));
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            OkGo.<String>post(MyUrl.xiehuijianjie)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            XiehuijianjieBaxn xiehuijianjieBaxn = new Gson().fromJson(body, XiehuijianjieBaxn.class);
                            // A negative errcode ends the session here. The user is told they
                            // logged in elsewhere, the login screen is started, the stored user_id
                            // is cleared and this activity is finished.
                            if (xiehuijianjieBaxn.getErrcode() < 0) {
                                MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id", "");
                                getActivity().finish();
                                return;
                            }
                            // The content string goes straight to showInfo, which ignores it when
                            // it is empty.
                            showInfo(web, xiehuijianjieBaxn.getStr().getContent());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_wab_view;
    }

    @Override
    public void fetchData() {

    }

    public static void showInfo(WebView view, String html) {
        // A null or empty body returns early, so the WebView keeps its current page.
        if (TextUtils.isEmpty(html)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The style strips default margins and caps images at the screen width, so wide pictures
        // shrink instead of forcing horizontal scrolling.
        sb.append("<html>")
                .append("<head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, ")
                .append("initial-scale=1.0, user-scalable=no\"> ")
                .append("<style>*{margin:0;padding:0;}")
                .append("img{max-width: 100%; width:auto; height:auto;}")
                .append("</style>")
                .append("</head>")
                .append("<body>")
                .append(Jsoup.parse(html).toString())
                .append("</body>")
                .append("</html>");

        // The base URL lets relative image and link paths in the content resolve against
        // MyUrl.BaseUrl.
        view.loadDataWithBaseURL(MyUrl.BaseUrl, sb.toString(), "text/html", "UTF-8", null);
    }

}
