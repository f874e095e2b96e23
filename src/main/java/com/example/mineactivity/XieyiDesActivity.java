/*
 * Shows a page whose title and HTML body come from MyUrl.zhucexieyi. onCreate sets a fixed title
 * and back icon first, then sends one post with no parameters. On errcode 0 the response replaces
 * the title and hands the content to MsgDesActivity.showInfo for the WebView.
 */
package com.example.mineactivity;

import android.os.Bundle;
import android.webkit.WebView;

import com.example.activity.BaseActivity2;
import com.example.activity.MsgDesActivity;
import com.example.bean.MsgDesBean;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The user agreement: title and HTML content from MyUrl.zhucexieyi. It is opened before login,
 * so it sends neither user_id nor token.
 */
public class XieyiDesActivity extends BaseActivity2 {

    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magdes_view);
        // The WebView id is R.id.wab, in the layout activity_magdes_view.
        web = findViewById(R.id.wab);
        setTitle("用户协议");
        setLeftIcon(R.mipmap.fanhui);
        inviDate();
    }

    private void inviDate() {
        OkGo.<String>post(MyUrl.zhucexieyi)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MsgDesBean bean = new Gson().fromJson(response.body(), MsgDesBean.class);
                        // On any nonzero errcode the fixed title stays and the WebView is left
                        // blank; no error is shown.
                        if (bean.getErrcode() != 0) {
                            return;
                        }
                        setTitle(bean.getStr().getTitle());
                        // Rendering is delegated to the static helper MsgDesActivity.showInfo, so
                        // both screens display content the same way.
                        MsgDesActivity.showInfo(web, bean.getStr().getContent());
                    }
                });
    }
}
