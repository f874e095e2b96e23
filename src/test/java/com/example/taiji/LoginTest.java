/*
 * Covers code login: asking the server to text a code, logging in with it, what is saved
 * afterwards, and how the screen reacts to bad input, a wrong code and failed requests. Codes the
 * stub has texted are read back from server.auth.codes, so no test relies on a fixed code.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.activity.LoginActivity;
import com.example.mineactivity.XieyiDesActivity;
import com.example.untils.MD5Utils;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

public class LoginTest extends AppTest {

    private static final String PHONE = "13800001111";

    /**
     * Shared first step; waiting for the sent toast confirms the stub has stored a code for the
     * number before the caller reads it.
     */
    private LoginActivity askCode() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        click(login, R.id.code_send);
        waitForToast("验证码已发送");
        return login;
    }

    @Test
    public void logsInWithTheTextedCode() {
        LoginActivity login = askCode();
        // The send button's label turning to a resend countdown shows the code request succeeded.
        assertTrue(((TextView) login.findViewById(R.id.code_send)).getText().toString().startsWith("重新发送"));

        ((EditText) login.findViewById(R.id.code)).setText(server.auth.codes.get(PHONE));
        click(login, R.id.login);
        waitUntil(login::isFinishing);

        User user = server.db.userByPhone(PHONE);
        assertEquals("" + user.id, SharedPreferenceUtil.getStringData("user_id"));
        // The token is stored as its MD5 hash, not as the server returned it.
        assertEquals(MD5Utils.getMD5Code(user.token), SharedPreferenceUtil.getStringData("token"));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        LoginActivity login = askCode();
        String code = server.auth.codes.get(PHONE);
        ((EditText) login.findViewById(R.id.code)).setText(code.equals("0000") ? "1111" : "0000");
        click(login, R.id.login);
        waitForToast("验证码错误");

        assertFalse(login.isFinishing());
        // user_id stays unset, so a refused code saves nothing.
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
    }

    @Test
    public void aFailedRequestClosesTheDialogAndSaysSo() {
        // A route that throws makes the stub answer HTTP 500; the progress dialog must close after
        // each failed request.
        server.route("login/captcha", req -> {
            throw new RuntimeException("down");
        });
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        click(login, R.id.code_send);
        waitForToast("网络错误，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Cleared so the second wait cannot be met by the first failure's toast, which has the
        // same text.
        ShadowToast.reset();
        server.route("login", req -> {
            throw new RuntimeException("down");
        });
        ((EditText) login.findViewById(R.id.code)).setText("1234");
        click(login, R.id.login);
        waitForToast("网络错误，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusesEmptyOrMalformedPhoneAndEmptyCode() {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = login.findViewById(R.id.phone);
        click(login, R.id.code_send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000");
        click(login, R.id.login);
        assertEquals("手机号格式错误 请重新输入 ", ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        click(login, R.id.login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Every refusal happens on the device, so no code request ever reached the stub.
        assertTrue(server.auth.codes.isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementOpensFromLoginAndShowsTheServersText() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.xieyi);
        XieyiDesActivity agreement = start(XieyiDesActivity.class, nextStarted(login));
        WebView web = agreement.findViewById(R.id.wab);
        // The agreement text arrives asynchronously through loadDataWithBaseURL, so the test waits
        // until the shadow has recorded such a call.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意遵守本协议"));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
    }
}
