/*
 * Tests changing the bound phone. The bound screen passes the old number on. The code screen
 * checks the new number, has the stub server send a code, and submits as soon as the code is
 * typed. A session ended elsewhere is sent to login and the phone stays unchanged.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.activity.LoginActivity;
import com.example.mineactivity.GenghuanPhoneActivity;
import com.example.mineactivity.GenghuanPhoneCodeActivity;
import com.example.mineactivity.GenghuanPhonehuanActivity;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

public class PhoneTest extends AppTest {

    private static final String OLD = "13800001111";
    private static final String NEW = "13900002222";

    /**
     * Opens the code screen directly, with the old number as the phone extra, as the bound screen
     * passes it.
     */
    private static GenghuanPhoneCodeActivity codeScreen() {
        return start(GenghuanPhoneCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GenghuanPhoneCodeActivity.class).putExtra("phone", OLD));
    }

    /**
     * Types a number and presses genghuan, which on this screen requests a code; the button's text
     * then shows whether a code was sent.
     */
    private static void askCode(GenghuanPhoneCodeActivity screen, String phone) {
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        click(screen, R.id.genghuan);
    }

    @Test
    public void changesThePhoneWithTheCodeTextedToTheNewNumber() {
        User user = signIn(OLD);
        GenghuanPhoneActivity bound = start(GenghuanPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GenghuanPhoneActivity.class).putExtra("phone", OLD));
        assertEquals(OLD, ((TextView) bound.findViewById(R.id.phone)).getText().toString());
        click(bound, R.id.genghuan);
        Intent next = nextStarted(bound);
        assertEquals(OLD, next.getStringExtra("phone"));

        GenghuanPhoneCodeActivity change = start(GenghuanPhoneCodeActivity.class, next);
        askCode(change, NEW);
        waitForToast("验证码已发送");
        assertTrue(((TextView) change.findViewById(R.id.genghuan)).getText().toString().startsWith("重新发送"));
        ((EditText) change.findViewById(R.id.codeview)).setText(server.user.codes.get(user.id));
        waitUntil(change::isFinishing);
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        // The same User object is now found by the new number, and nothing by the old one.
        assertSame(user, server.db.userByPhone(NEW));
        assertNull(server.db.userByPhone(OLD));

        GenghuanPhonehuanActivity done = start(GenghuanPhonehuanActivity.class);
        click(done, R.id.genghuan);
        assertTrue(done.isFinishing());
    }

    @Test
    public void refusesBadNumbersAndWrongCodesAndSendsAnEndedSessionToLogin() {
        User user = signIn(OLD);
        // Another account now holds 13700003333, so a code request for it is refused as already
        // bound and no code is stored.
        server.auth.signIn("13700003333");
        GenghuanPhoneCodeActivity change = codeScreen();
        // An empty number and a too-short number are rejected before any request, so their toasts
        // can be read at once without waiting.
        askCode(change, "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        askCode(change, "1390000");
        assertEquals("手机号格式错误 请重新输入 ", ShadowToast.getTextOfLatestToast());
        askCode(change, "13700003333");
        waitForToast("该手机号已被绑定");
        assertTrue(server.user.codes.isEmpty());
        assertEquals("获取验证码", ((TextView) change.findViewById(R.id.genghuan)).getText().toString());

        askCode(change, NEW);
        waitForToast("验证码已发送");
        String code = server.user.codes.get(user.id);
        EditText codeview = change.findViewById(R.id.codeview);
        // Types whichever of "0000" and "1111" differs from the real code, so the entry is wrong
        // whatever code was sent.
        codeview.setText(code.equals("0000") ? "1111" : "0000");
        waitForToast("验证码错误");
        assertFalse(change.isFinishing());
        assertEquals(OLD, user.phone);

        // Signing OLD in again on the server ends the app's session just before the right code is
        // typed. The change is refused, user_id is cleared, login starts, and the phone stays as
        // it was.
        server.auth.signIn(OLD);
        codeview.setText(code);
        waitUntil(() -> "".equals(SharedPreferenceUtil.getStringData("user_id")));
        assertEquals(LoginActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        assertEquals(OLD, user.phone);
    }
}
