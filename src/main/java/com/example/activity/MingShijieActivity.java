/*
 * Fetches one record by the "id" extra and shows its avatar as a circle, its name, and its
 * description as HTML in a WebView. onCreate binds the views and calls inviDate, which posts
 * master_id and user_id with the stored token. onSuccess fills the three views, or sends the user
 * to login on a negative errcode. showInfo wraps an HTML fragment in a full page and loads it.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MinBean;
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

public class MingShijieActivity extends BaseActivity2 {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.wab)
    WebView wab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingshijianjie_view);
        ButterKnife.bind(this);
        setTitle("名师介绍");
        setLeftIcon(R.mipmap.fanhui);
        wab.setVerticalScrollBarEnabled(false);
        inviDate();
    }

    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The "" + concatenation turns a missing extra into the text "null" rather than a null
        // value.
        params.put("master_id", "" + getIntent().getStringExtra("id"));
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.teajainjie)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MinBean bean = new Gson().fromJson(body, MinBean.class);
                        // A negative errcode shows a toast, opens login and clears the stored
                        // user_id; unlike MsgDesActivity, this screen stays open.
                        if (bean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            return;
                        }
                        // CircleCrop crops the loaded avatar to a circle before it is put into
                        // img.
                        Glide.with(getBaseContext()).load(bean.getStr().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(img);
                        name.setText(bean.getStr().getName());
                        showInfo(wab, bean.getStr().getDescription());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * The html argument is an HTML fragment. Null or empty input returns early and leaves the
     * WebView untouched.
     */
    public static void showInfo(WebView wab, String html) {

        if (TextUtils.isEmpty(html)) {
            return;
        }
        // The wrapper sets a viewport at device width with user scaling off, removes default
        // margins and padding, and caps images at the screen width. Jsoup.parse builds a full
        // document from the fragment, so that document's own html and body tags end up inside this
        // wrapper's body.
        html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + Jsoup.parse(html).toString() + "</body></html>";
        // Relative links and image paths in the fragment resolve against MyUrl.BaseUrl.
        wab.loadDataWithBaseURL(MyUrl.BaseUrl, html, "text/html", "UTF-8", null);
    }


}
