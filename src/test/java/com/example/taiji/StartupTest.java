/*
 * Covers how the splash screen routes. It runs once normally, once when the login/aboutUs request
 * throws, and once when that request answers with a relogin error. The first two must forward to
 * MainActivity; the normal run also checks the empty qiandao extra and the three bottom tabs with
 * the home tab selected. The third seeds a stored user_id and expects the splash to clear it, open
 * LoginActivity, and start nothing else afterwards.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.activity.LoginActivity;
import com.example.activity.StartupActivity;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;

import java.time.Duration;

import stubserver.ApiException;

public class StartupTest extends AppTest {

    @Test
    public void splashOpensMainActivityWithItsBar() {
        StartupActivity splash = start(StartupActivity.class);
        waitUntil(splash::isFinishing, Duration.ofMillis(100));

        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra is present but empty, which is distinct from a null, missing extra.
        assertEquals("", next.getStringExtra("qiandao"));
        MainActivity main = start(MainActivity.class, next);
        TextView home = main.findViewById(R.id.tab_home);
        assertEquals("首页", home.getText().toString());
        assertTrue(home.isSelected());
        assertEquals("太极论道", ((TextView) main.findViewById(R.id.tab_onway)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tab_mine)).getText().toString());
    }

    @Test
    public void splashMovesOnWhenTheCoverRequestFails() {
        // Replacing the route makes every cover request fail, so forwarding must not depend on the
        // cover loading.
        server.route("login/aboutUs", req -> {
            throw new RuntimeException("down");
        });
        StartupActivity splash = start(StartupActivity.class);
        waitUntil(splash::isFinishing, Duration.ofMillis(100));

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void sessionEndedAtStartOpensLoginAndStays() {
        // A stored id is seeded so that clearing it on relogin can be observed.
        SharedPreferenceUtil.SaveData("user_id", "7");
        server.route("login/aboutUs", req -> {
            throw ApiException.relogin();
        });
        StartupActivity splash = start(StartupActivity.class);
        waitUntil(() -> "".equals(SharedPreferenceUtil.getStringData("user_id")));

        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        waitUntil(() -> true, Duration.ofSeconds(3));
        // No second screen, such as the main screen, may follow the login screen once the wait has
        // passed.
        assertNull(nextStarted(splash));
    }
}
