/*
 * Tests the daily sign-in page, its tasks, the points history and the points shop against the stub
 * server. openSignIn starts the sign-in page with a level extra and waits for the daily task text.
 * openShop waits for the five shop items, and exchange taps one and confirms its dialog. Task
 * states, the points total, history rows and course access are read back after the server state is
 * changed, either directly (learned chapters, membership, invites) or through the app.
 */
package com.example.taiji;

import static com.example.taiji.CourseTest.clickRow;
import static com.example.taiji.CourseTest.member;
import static com.example.taiji.CourseTest.openCourse;
import static com.example.taiji.CourseTest.rows;
import static com.example.taiji.CourseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.activity.InviteActivity;
import com.example.activity.PointsDesActivity;
import com.example.activity.PointsShopDesActivity;
import com.example.activity.QiandaoActivity;
import com.example.mineactivity.StartMemberActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import stubserver.ApiException;
import stubserver.User;

/** The daily sign-in and the points tasks, the points history and the points shop. */
public class PointsTest extends AppTest {

    static final String PHONE = "13800007777";

    /** Opens the sign-in page as the Mine page does: with the user's member level ("" for none). */
    private static QiandaoActivity openSignIn(String level) {
        QiandaoActivity screen = start(QiandaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QiandaoActivity.class).putExtra("level", level));
        waitUntil(() -> text(screen, R.id.meiriqiandao).length() > 0);
        return screen;
    }

    private static String startedBy(Activity activity, int id) {
        // Clicks the view and returns the class name of the activity that the click started.
        click(activity, id);
        return nextStarted(activity).getComponent().getClassName();
    }

    /** The text of a view in a list's row. */
    private static String cell(Activity activity, int position, int id) {
        return text(row(activity.findViewById(R.id.community_adpater_item), position), id);
    }

    private static PointsShopDesActivity openShop() {
        PointsShopDesActivity shop = start(PointsShopDesActivity.class);
        // Waits for the shop's five items to load.
        waitUntil(() -> rows(shop, R.id.community_adpater_item) == 5);
        return shop;
    }

    /** Taps a shop item and confirms the exchange in the dialog that asks. */
    private static void exchange(PointsShopDesActivity shop, int position) {
        ShadowToast.reset();
        clickRow(shop, R.id.community_adpater_item, position);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is read through its shadow; the positive button sends the exchange.
        assertEquals("是否要兑换课程？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void signingInAddsTheDaysPointsAndTheTasksLeadOn() {
        signIn(PHONE);
        QiandaoActivity screen = openSignIn("");
        // A new user starts at 0 points, with the daily task worth +10 and not yet done.
        assertEquals("0", text(screen, R.id.qiandaofen));
        assertEquals("+10积分", text(screen, R.id.meiriqiandao));
        assertEquals("去完成", text(screen, R.id.meiriqiandao_te));
        assertEquals("立即签到", text(screen, R.id.qiandao_text));

        // After signing in, the total is 10 and the task shows done. A freshly opened page also
        // shows 10, so the total comes from the server.
        click(screen, R.id.qiandao);
        waitForToast("签到成功，获得10积分");
        waitUntil(() -> text(screen, R.id.qiandao_text).equals("已签到"));
        assertEquals("10", text(screen, R.id.qiandaofen));
        assertEquals("已完成", text(screen, R.id.meiriqiandao_te));
        assertEquals("10", text(openSignIn(""), R.id.qiandaofen));

        // Two task buttons lead to MainActivity, three to StartMemberActivity and one to
        // InviteActivity; tv_count_down opens the history and fuli opens the shop.
        assertEquals(MainActivity.class.getName(), startedBy(screen, R.id.watch_course_te));
        assertEquals(MainActivity.class.getName(), startedBy(screen, R.id.share_course_te));
        assertEquals(StartMemberActivity.class.getName(), startedBy(screen, R.id.open_gold_te));
        assertEquals(StartMemberActivity.class.getName(), startedBy(screen, R.id.open_platinum_te));
        assertEquals(StartMemberActivity.class.getName(), startedBy(screen, R.id.invite_news_user_te));
        assertEquals(InviteActivity.class.getName(), startedBy(screen, R.id.invite_news_userwan));
        assertEquals(PointsDesActivity.class.getName(), startedBy(screen, R.id.tv_count_down));
        assertEquals(PointsShopDesActivity.class.getName(), startedBy(screen, R.id.fuli));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        User user = signIn(PHONE);
        // Both pages are opened before either signs in, so the second still offers sign-in. The
        // server refuses it, keeps one record for the user, and the total stays at 10.
        QiandaoActivity first = openSignIn("");
        QiandaoActivity second = openSignIn("");
        click(first, R.id.qiandao);
        waitUntil(() -> text(first, R.id.qiandao_text).equals("已签到"));
        click(second, R.id.qiandao);
        waitForToast("今天已经签到过了");
        waitUntil(() -> server.points.records.get(user.id).size() == 1);
        assertEquals("10", text(openSignIn(""), R.id.qiandaofen));
    }

    @Test
    public void tasksAreDoneByWhatTheUserDidAndPayOnce() throws ApiException {
        User user = signIn(PHONE);
        QiandaoActivity before = openSignIn("");
        for (int id : new int[]{R.id.watch_course_te, R.id.share_course_te, R.id.open_gold_te, R.id.open_platinum_te,
                R.id.invite_news_user_te, R.id.invite_news_userwan}) {
            assertEquals("去完成", text(before, id));
        }
        assertEquals("+300积分", text(before, R.id.invite_news_user));
        assertEquals("+50积分", text(before, R.id.invite_news_userte));

        // Watches a course (a chapter started), holds platinum, and a friend comes with the code.
        server.course.learned.put(user.id, new HashMap<>(Collections.singletonMap(1, Collections.singleton(101))));
        member(user, 1);
        server.invite.register("13800008888", server.invite.code(user));

        QiandaoActivity after = openSignIn("1");
        // The tasks follow that state: watching, both membership tasks and invite_news_userwan are
        // done; sharing, invite_news_user_te and today's sign-in are not. A fresh page shows the
        // same total of 370.
        assertEquals("已完成", text(after, R.id.watch_course_te));
        assertEquals("去完成", text(after, R.id.share_course_te));
        assertEquals("已完成", text(after, R.id.open_gold_te));
        assertEquals("已完成", text(after, R.id.open_platinum_te));
        assertEquals("去完成", text(after, R.id.invite_news_user_te));
        assertEquals("已完成", text(after, R.id.invite_news_userwan));
        assertEquals("去完成", text(after, R.id.meiriqiandao_te));
        assertEquals("370", text(after, R.id.qiandaofen));
        assertEquals("370", text(openSignIn("1"), R.id.qiandaofen));
    }

    @Test
    public void historyShowsGainsAndSpendingsNewestFirst() {
        User user = signIn(PHONE);
        // member(user, 0) appears in the history as a +100 gain. Exchanging item 4 then spends 80,
        // and that spending is listed first.
        member(user, 0);
        exchange(openShop(), 4);
        waitForToast("兑换成功");

        PointsDesActivity history = start(PointsDesActivity.class);
        waitUntil(() -> rows(history, R.id.community_adpater_item) == 2);
        assertTrue(shown(history, R.id.you));
        assertFalse(shown(history, R.id.wu));
        assertEquals("兑换课程《太极养生导引》", cell(history, 0, R.id.name));
        assertEquals("- 80", cell(history, 0, R.id.jia));
        assertEquals("开通黄金会员", cell(history, 1, R.id.name));
        assertEquals("+ 100", cell(history, 1, R.id.jia));
        // Dates are shown as year-month-day followed by hours and minutes.
        assertTrue(cell(history, 1, R.id.riqi).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // A user with no records sees the wu empty view.
        signIn("13800009999");
        PointsDesActivity empty = start(PointsDesActivity.class);
        waitUntil(() -> shown(empty, R.id.wu));
        assertFalse(shown(empty, R.id.you));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        signIn(PHONE);
        PointsDesActivity history = start(PointsDesActivity.class);
        waitUntil(() -> shown(history, R.id.wu));
        // The two equal entries show that the retry after a failed load-more asks for the same
        // page as the failed request.
        assertEquals(Arrays.asList(2, 2), failedLoadMores(history.getWindow().getDecorView(), "point/pointDetails"));
    }

    /** removeALLActivity finishes every open screen, not only the one it is called on. */
    @Test
    public void removeAllActivityFinishesEveryOpenScreen() {
        signIn(PHONE);
        QiandaoActivity signInPage = openSignIn("");
        PointsDesActivity history = start(PointsDesActivity.class);
        history.removeALLActivity();
        assertTrue(history.isFinishing());
        assertTrue(signInPage.isFinishing());
    }

    @Test
    public void exchangingSpendsPointsAndOpensTheCourseInFull() throws ApiException {
        User user = signIn(PHONE);
        for (int i = 0; i < 4; i++) { // 4 friends come with the user's code: 200 points
            server.invite.register("1380000100" + i, server.invite.code(user));
        }
        // Before any exchange, course 2 is behind huiyuan_lin and course 6 behind mulv_lin.
        assertTrue(shown(openCourse(2), R.id.huiyuan_lin));
        assertTrue(shown(openCourse(6), R.id.mulv_lin));

        PointsShopDesActivity shop = openShop();
        assertEquals("陈式太极老架一路", cell(shop, 0, R.id.tea_nam));
        assertEquals("120", cell(shop, 0, R.id.jifen));
        assertEquals("80", cell(shop, 4, R.id.jifen));

        // Items 0 and 4 cost 120 and 80, so the 200 points go to 200 - 120 - 80 = 0. After both
        // exchanges, courses 2 and 6 open in full while course 5 stays locked.
        exchange(shop, 0);
        waitForToast("兑换成功");
        // The shop reloads its list after each exchange; waiting for five rows keeps the next tap
        // on a loaded row.
        waitUntil(() -> rows(shop, R.id.community_adpater_item) == 5);
        exchange(shop, 4);
        waitForToast("兑换成功");
        waitUntil(() -> rows(shop, R.id.community_adpater_item) == 5);
        assertEquals(0, server.points.balance(user));
        assertFalse(shown(openCourse(2), R.id.huiyuan_lin));
        assertFalse(shown(openCourse(6), R.id.mulv_lin));
        assertTrue(shown(openCourse(5), R.id.mulv_lin));

        // Too few points: the server refuses with its message.
        exchange(shop, 3);
        // With 0 points left, the server refuses item 3, which needs 150, and course 5 is not
        // added.
        waitForToast("积分不足，兑换需要150积分");
        assertFalse(server.course.exchanged.get(user.id).contains(5));

        // An item already exchanged is refused before any request.
        exchange(shop, 0);
        waitForToast("您已经兑换过了");
        // The exchanged set still holds only the two earlier courses.
        assertEquals(2, server.course.exchanged.get(user.id).size());
    }
}
