/*
 * Runs a two-step phone change. Tapping genghuan checks the typed number and posts it, with the
 * stored user_id and token, to MyUrl.xiugaiphone; an errcode of 0 starts a 60-second TimeCount on
 * genghuan. When codeview reports a complete code, inviDate2 posts user_id and captcha to
 * MyUrl.genghuanphone and closes the activity on errcode 0. In both responses, a negative errcode
 * sends the user to LoginActivity and blanks the stored user_id.
 */
package com.example.mineactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.BaseActivity2;
import com.example.activity.LoginActivity;
import com.example.bean.MemegBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.TimeCount;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class GenghuanPhoneCodeActivity extends BaseActivity2 implements VerificationCodeView.OnCodeFinishListener {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.genghuan)
    TextView genghuan;
    @BindView(R.id.codeview)
    VerificationCodeView codeview;

    public TimeCount countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuanphonecode_view);
        ButterKnife.bind(this);
        setTitle("更换手机号");
        setLeftIcon(R.mipmap.fanhui);
        // 60000 ms in total at 1000 ms per tick gives a 60-step countdown tied to genghuan. Only a
        // successful send below starts it, and onDestroy relies on it being non-null.
        countDownTimerUtils = new TimeCount(genghuan, 60000, 1000,getBaseContext());
        // The activity itself receives onComplete and onTextChange from codeview.
        codeview.setOnCodeFinishListener(this);
    }

    @OnClick(R.id.genghuan)
    public void onViewClicked() {

        inviDate();

    }

    private void inviDate() {
        // Checks run in this order: empty input, then the UtilBox.isMobileNO format check, then
        // the proxy check, which returns without any message.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            MyTools.showToast(getBaseContext(), "请输入手机号");
            return;
        }

        if (!UtilBox.isMobileNO(phone.getText().toString())) {
            MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
            return;
        }
        if (UtilBox.isWifiProxy(this)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // The new number is read from the EditText; this screen reads no intent extras.
        map.put("new_phone", "" + phone.getText().toString());
        OkGo.<String>post(MyUrl.xiugaiphone)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//设置token
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        MemegBean beaan = gson.fromJson(body, MemegBean.class);
                        // A negative errcode means the session was rejected, so the user is sent
                        // to login and user_id is cleared.
                        if (beaan.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // The server message is shown for every non-negative errcode, but only 0
                        // starts the countdown. A positive code shows the message without starting
                        // the timer.
                        MyTools.showToast(getBaseContext(), "" + beaan.getMsg());
                        if (beaan.getErrcode() == 0) {
                            countDownTimerUtils.start();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    @Override
    public void onComplete(View view, String s) {
        // onComplete fires once the code view is filled, and the entered code goes straight to
        // verification with no length or format check here.
        inviDate2(s);
    }

    @Override
    public void onTextChange(View view, String s) {

    }

    private void inviDate2(String code) {
        if (UtilBox.isWifiProxy(this)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        // Only the code and user_id are sent; the new number from the first step is not repeated
        // in this request.
        map.put("captcha",""+code);
        OkGo.<String>post(MyUrl.genghuanphone)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//设置token
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        MemegBean beaan = gson.fromJson(body, MemegBean.class);
                        if (beaan.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        MyTools.showToast(getBaseContext(), "" + beaan.getMsg());
                        // errcode 0 closes the screen; any other non-negative code leaves it open
                        // so the user can enter the code again.
                        if (beaan.getErrcode() == 0) {
                            finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the activity is gone.
        countDownTimerUtils.cancel();
    }
}
