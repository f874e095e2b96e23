/*
 * Runs a sign-in screen that uses a phone number and an SMS code: clicks are checked locally, then
 * posted with OkGo, and the JSON replies are parsed with Gson into GetcodeBean or LoginBean. A
 * code request that succeeds starts the shared TimeCount on the send-code view. A login that
 * succeeds stores the user id and an MD5 digest of the returned token through
 * SharedPreferenceUtil, then closes the activity. The timer is built in onCreate from the bound
 * codeSend view and is cancelled in onDestroy.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.GetcodeBean;
import com.example.bean.LoginBean;
import com.example.mineactivity.XieyiDesActivity;
import com.example.taiji.R;
import com.example.untils.MD5Utils;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StatusBarCompat;
import com.example.untils.TimeCount;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends FragmentActivity {

    @BindView(R.id.phone)
    EditText loginPhone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.code_send)
    TextView codeSend;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.ren_view)
    LinearLayout renView;
    /**
     * Countdown shown on codeSend, created once in onCreate and started only after the code
     * request returns errcode 0.
     */
    public TimeCount countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_view);
        // Binding must follow setContentView so the views exist, and must come before the
        // TimeCount line, which receives codeSend.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).init();
        StatusBarCompat.translucentStatusBar(this);
        // The timer is given a 60000 ms span and a 1000 ms step, which makes sixty steps of one
        // second each.
        countDownTimerUtils = new TimeCount(codeSend, 60000L, 1000L, getBaseContext());
        // Tapping renView closes the screen without logging in; it is wired here rather than
        // through onViewClicked.
        renView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Dispatches on view id. Each check shows a toast and returns on the first failure, so no
     * request is sent until every earlier check passes.
     */
    @OnClick({R.id.code_send, R.id.xieyi, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_send:
                if (TextUtils.isEmpty(loginPhone.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(loginPhone.getText().toString())){
                    MyTools.showToast(getBaseContext(),"手机号格式错误 请重新输入 ");
                    return;
                }
                // Reached only when the phone text is non-empty and UtilBox.isMobileNO accepts it.
                InViCode();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getBaseContext(),XieyiDesActivity.class));
                break;
            case R.id.login:
                if (TextUtils.isEmpty(loginPhone.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(loginPhone.getText().toString())){
                    MyTools.showToast(getBaseContext(),"手机号格式错误 请重新输入 ");
                    return;
                }
                // Login needs both checks on the phone plus a non-empty code, in that order.
                if (TextUtils.isEmpty(code.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入验证码");
                    return;
                }
                inviDate();
                break;
        }
    }

    /**
     * The progress dialog is shown before the proxy check, so the proxy branch has to dismiss it
     * before returning without a request.
     */
    private void InViCode() {
        UtilBox.showDialog(this, "发送中");
        if (UtilBox.isWifiProxy(this)) {  //判断是否使用代理上网
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", "" + loginPhone.getText().toString());
        OkGo.<String>post(MyUrl.getcode).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                UtilBox.dismissDialog();
                // errcode 0 counts as success and starts the countdown; the server's msg is shown
                // as a toast on both outcomes.
                GetcodeBean bean = new Gson().fromJson(body, GetcodeBean.class);
                if (bean.getErrcode() == 0) {
                    countDownTimerUtils.start();
                }
                MyTools.showToast(getBaseContext(), "" + bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                // Any transport failure dismisses the dialog and shows a generic network-error
                // toast.
                super.onError(response);
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
            }
        });
    }

    /**
     * Here the proxy check comes before the dialog, so on a proxy the method returns with nothing
     * shown.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {  //判断是否使用代理上网
            return;
        }
        UtilBox.showDialog(this, "登录中");
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", "" + loginPhone.getText().toString());
        // The server receives the raw text of both fields under the keys phone and captcha.
        params.put("captcha", "" + code.getText().toString());
        OkGo.<String>post(MyUrl.Login).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LoginBean bean = new Gson().fromJson(body, LoginBean.class);
                UtilBox.dismissDialog();
                if (bean.getErrcode()==0) {
                    MyTools.showToast(getBaseContext(), "" + bean.getMsg());
                    // The "" + prefix turns a null value into the text null before it is saved.
                    SharedPreferenceUtil.SaveData("user_id", "" + bean.getStr().getUser_id());
                    // Only the MD5 digest of the token string is stored, never the token itself.
                    SharedPreferenceUtil.SaveData("token", "" + MD5Utils.getMD5Code(""+bean.getStr().getToken()));
                    // The activity closes only on errcode 0; otherwise it stays open so the user
                    // can retry.
                    finish();
                } else {
                    MyTools.showToast(getBaseContext(), "" + bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks on codeSend after the activity is destroyed.
        countDownTimerUtils.cancel();
    }
}
