/*
 * Shows the detail of one association item in a WebView. onCreate configures the WebView and uses
 * the intent's name extra to pick one of four loaders. Each loader POSTs the intent's id, the
 * stored user_id and the token header to its own MyUrl endpoint. Each success callback reads the
 * same JSON body twice: first as AssocionBean to check errcode, then as XiehuiDesBean for the
 * title and HTML content. showInfo wraps that content in a small page and loads it into web, which
 * ButterKnife must bind before any loader runs.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.AssocionBean;
import com.example.bean.XiehuiDesBean;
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

public class AssciationDesActivity extends BaseActivity2 {
    /**
     * Set only by ButterKnife.bind in onCreate; each loader's callback and showInfo draw into it.
     */
    @BindView(R.id.view)
    WebView web;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wab_view);
        ButterKnife.bind(this);
        // Prefixing with "" turns a missing name extra into the text "null"; a successful load
        // later replaces this title with the item's own title.
        setTitle(""+getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        //声明WebSettings子类
        WebSettings webSettings = web.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets scripts inside the loaded content run; the call above only allows them to open
        // windows automatically.
        web.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        web.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        web.getSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.setHorizontalScrollBarEnabled(false);//水平滚动条是否显示
        web.setVerticalScrollBarEnabled(false);//垂直滚动条是否显示
        // Zooms out so the page first shows at full width, which pairs with the viewport tag and
        // image width rule added in showInfo.
        web.getSettings().setLoadWithOverviewMode(true);
        //缓存
        web.getSettings().setAppCacheEnabled(true);
        // Lets content that uses localStorage or sessionStorage work inside this WebView.
        web.getSettings().setDomStorageEnabled(true);
        // The four names are checked independently, but since they differ at most one branch runs;
        // any other name leaves the WebView empty. These names match four tab titles set in
        // AssociationActivity.
        if(getIntent().getStringExtra("name").equals("协会通知")){
            inviDate();
        }
        if(getIntent().getStringExtra("name").equals("协会新闻")){
            inviDate2();
        }
        if(getIntent().getStringExtra("name").equals("协会活动")){
            inviDate3();
        }
        if(getIntent().getStringExtra("name").equals("协会动态")){
            inviDate4();
        }
    }
/**
 * Returns without any request when UtilBox.isWifiProxy reports true. Otherwise it posts id and
 * user_id with the token header to MyUrl.tongzhides and renders the reply.
 */
private void inviDate(){
    if (UtilBox.isWifiProxy(this)) {
        return;
    }
    Map<String, String> map = new HashMap<>();
    // The "" prefix keeps a missing extra from becoming a null value: with no id extra the server
    // receives the text "null".
    map.put("id", "" + getIntent().getStringExtra("id"));
    map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
    PostRequest<String> request = OkGo.post(MyUrl.tongzhides).headers("token",SharedPreferenceUtil.getStringData("token")).params(map);
    request.execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            String body = response.body();
            // The body is first read only for errcode. A negative value shows a toast asking for a
            // new login and closes the screen before the detail is parsed.
            int errcode = new Gson().fromJson(body, AssocionBean.class).getErrcode();
            if (errcode<0){
                MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                finish();
                return;
            }
            // The same body is parsed a second time; getStr() supplies the title for the bar and
            // the HTML content passed to showInfo.
            XiehuiDesBean desBean = new Gson().fromJson(body, XiehuiDesBean.class);
             setTitle(""+desBean.getStr().getTitle());
            showInfo(web,desBean.getStr().getContent());
        }

        @Override
        public void onError(Response<String> response) {
            // Errors get only the base callback behaviour, so the page stays blank and the title
            // from the intent remains.
            super.onError(response);
        }
    });

}
    /**
     * Same steps as inviDate, but against MyUrl.xiehuicinwendes.
     */
    private void inviDate2(){
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        PostRequest<String> request = OkGo.post(MyUrl.xiehuicinwendes).headers("token",SharedPreferenceUtil.getStringData("token")).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                int errcode = new Gson().fromJson(body, AssocionBean.class).getErrcode();
                if (errcode<0){
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    finish();
                    return;
                }
                XiehuiDesBean desBean = new Gson().fromJson(body, XiehuiDesBean.class);
                setTitle(""+desBean.getStr().getTitle());
                showInfo(web,desBean.getStr().getContent());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }
    /**
     * Same steps as inviDate, but against MyUrl.xiehuihuodongdes.
     */
    private void inviDate3(){
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        PostRequest<String> request = OkGo.post(MyUrl.xiehuihuodongdes).headers("token",SharedPreferenceUtil.getStringData("token")).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                int errcode = new Gson().fromJson(body, AssocionBean.class).getErrcode();
                if (errcode<0){
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    finish();
                    return;
                }
                XiehuiDesBean desBean = new Gson().fromJson(body, XiehuiDesBean.class);
                setTitle(""+desBean.getStr().getTitle());
                showInfo(web,desBean.getStr().getContent());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }
    /**
     * Same steps as inviDate, but against MyUrl.saishixiangqing.
     */
    private void inviDate4(){
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        PostRequest<String> request = OkGo.post(MyUrl.saishixiangqing).headers("token",SharedPreferenceUtil.getStringData("token")).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                int errcode = new Gson().fromJson(body, AssocionBean.class).getErrcode();
                if (errcode<0){
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    finish();
                    return;
                }
                XiehuiDesBean desBean = new Gson().fromJson(body, XiehuiDesBean.class);
                setTitle(""+desBean.getStr().getTitle());
                showInfo(web,desBean.getStr().getContent());

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }
    /**
     * Returns with nothing loaded when desc is null or empty. Otherwise Jsoup parses the fragment
     * into a full document, and that markup goes inside a wrapper page with a device-width
     * viewport.
     */
    public static void showInfo(WebView mWebView, String desc) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        String head = Jsoup.parse(desc).toString();
        StringBuffer buf = new StringBuffer();
        buf.append("<html>");
        buf.append("<head>");
        buf.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">");
        // The image rule scales wide images down to the screen width, so they never need the
        // horizontal scrolling that is hidden in onCreate.
        buf.append(" <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style>");//去空白
        buf.append("</head>");
        buf.append("<body>");;
        buf.append(head);
        buf.append("</body>");
        buf.append("</html>");
        // Using MyUrl.BaseUrl as the base lets relative image and link paths in the content
        // resolve against that server; no history URL is given.
        mWebView.loadDataWithBaseURL(MyUrl.BaseUrl,buf.toString(), "text/html", "UTF-8", null);
    }
}
