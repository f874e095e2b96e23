/*
 * Drives the Mine tab of MainActivity against the stub server. One test checks that each row
 * starts its own screen, and that the sign-in and phone screens receive the member level and the
 * bound phone, which are fetched again after the activity restarts. The other test checks that a
 * session replaced by a newer server-side sign-in sends the user to the login screen.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.activity.CollectionActivity;
import com.example.activity.FansActivity;
import com.example.activity.InviteActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MeactivityActivity;
import com.example.activity.PurchasedActivity;
import com.example.activity.PurchasedActivity2;
import com.example.activity.QiandaoActivity;
import com.example.activity.StudyActivity;
import com.example.activity.TopicActivity;
import com.example.mineactivity.GenghuanPhoneActivity;
import com.example.mineactivity.SetActivity;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.User;

public class MineTest extends AppTest {

    private static final String PHONE = "13800005555";

    /**
     * Runs MainActivity through its full start-up with setup() and switches to the Mine tab. The
     * controller is returned so a test can pause, stop and restart the activity later.
     */
    private ActivityController<MainActivity> openMine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.tab_mine);
        return controller;
    }

    @Test
    public void eachRowOpensItsScreenWithTheUsersLevelAndPhone() {
        User user = signIn(PHONE);
        CourseTest.member(user, 1);
        ActivityController<MainActivity> controller = openMine();
        MainActivity main = controller.get();
        // rows and screens are parallel arrays: the row at index i must start the activity at the
        // same index, so both arrays must change together.
        int[] rows = {R.id.mine_collection, R.id.mine_purchased, R.id.mine_exchanged, R.id.mine_study,
                R.id.mine_topic, R.id.mine_fans, R.id.mine_activity, R.id.mine_qiandao, R.id.mine_invite,
                R.id.mine_phone, R.id.mine_set};
        Class<?>[] screens = {CollectionActivity.class, PurchasedActivity.class, PurchasedActivity2.class,
                StudyActivity.class, TopicActivity.class, FansActivity.class, MeactivityActivity.class,
                QiandaoActivity.class, InviteActivity.class, GenghuanPhoneActivity.class, SetActivity.class};
        // Retried until the profile has arrived: before that, the qiandao row's intent does not
        // carry level "1", the level set by member(user, 1).
        waitUntil(() -> {
            click(main, R.id.mine_qiandao);
            return "1".equals(nextStarted(main).getStringExtra("level"));
        });

        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        click(main, R.id.mine_phone);
        assertEquals(PHONE, nextStarted(main).getStringExtra("phone"));

        // The server object is locked while its user record changes, because it may be answering
        // the app on another thread.
        synchronized (server) {
            user.phone = "13800006666";
        }
        // Restarting the activity makes it load the profile again, so the new phone reaches the
        // row only after that reload; the wait below retries until it does.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> {
            click(main, R.id.mine_phone);
            return "13800006666".equals(nextStarted(main).getStringExtra("phone"));
        });
    }

    @Test
    public void anEndedSessionSendsTheUserToLogin() {
        signIn(PHONE);
        // Signing the same phone in again on the server ends the session the app holds.
        server.auth.signIn(PHONE);
        MainActivity main = openMine().get();
        waitUntil(() -> "".equals(SharedPreferenceUtil.getStringData("user_id")));

        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The ended session starts exactly one screen, the login screen.
        assertNull(nextStarted(main));
    }
}
