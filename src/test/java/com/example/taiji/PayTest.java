/*
 * Tests buying a course and opening membership against the stub pay server. payWith opens the pay
 * sheet, optionally picks a method and confirms. The tests then inspect the orders the server
 * recorded, set an order's paid flag directly, and reload pages to see content unlock. Course
 * pages, row counts and lock banners are read through CourseTest's helpers.
 */
package com.example.taiji;

import static com.example.taiji.CourseTest.PHONE;
import static com.example.taiji.CourseTest.clickRow;
import static com.example.taiji.CourseTest.openCourse;
import static com.example.taiji.CourseTest.rows;
import static com.example.taiji.CourseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.example.activity.CurriculumActivity;
import com.example.activity.LoginActivity;
import com.example.mineactivity.StartMemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.PayApi;
import stubserver.User;

/**
 * Buying a course and opening membership. Neither payment SDK completes a payment here, so every
 * order stays unpaid and nothing opens; a test alone marks an order paid, as the provider would.
 */
public class PayTest extends AppTest {

    /** Picks a payment row in the open pay sheet and confirms; returns the sheet. */
    private static Dialog payWith(CurriculumActivity page, int row) {
        // The pay sheet is the latest dialog after tapping goumai. Passing row 0 picks no method,
        // which the page answers with a toast while the sheet stays open.
        click(page, R.id.goumai);
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (row != 0) {
            sheet.findViewById(row).performClick();
        }
        sheet.findViewById(R.id.tongyi).performClick();
        return sheet;
    }

    @Test
    public void boughtCourseStaysLockedUntilItsOrderIsPaid() {
        User user = signIn(PHONE);
        ActivityController<CurriculumActivity> controller = Robolectric.buildActivity(CurriculumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class).putExtra("id", "5")).setup();
        CurriculumActivity page = controller.get();
        // Waits for course 5's two rows in recy_view1, so the page has its data before buying.
        waitUntil(() -> rows(page, R.id.recy_view1) == 2);
        Dialog sheet = payWith(page, 0);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // With no method picked, no order reaches the server.
        assertTrue(server.pay.orders.isEmpty());

        Dialog alipay = payWith(page, R.id.lin_zhifubao);
        // Each confirmed method creates one order and closes its sheet. lin_zhifubao is recorded
        // with channel "pay", lin_weixin with "wx_pay", in that order.
        waitUntil(() -> server.pay.orders.size() == 1 && !alipay.isShowing());
        Dialog wechat = payWith(page, R.id.lin_weixin);
        waitUntil(() -> server.pay.orders.size() == 2 && !wechat.isShowing());

        List<PayApi.Order> orders = server.pay.ordersOf(user, "course");
        assertEquals("pay", orders.get(0).channel);
        assertEquals("wx_pay", orders.get(1).channel);
        for (PayApi.Order order : orders) {
            // Both orders carry the course id 5 as ref and the price "99.00", and both are still
            // unpaid.
            assertEquals(5, order.ref);
            assertEquals("99.00", order.amount);
            assertFalse(order.paid);
        }
        // Back on the course page (onResume reloads it): still locked, until an order is paid.
        controller.pause().resume();
        waitUntil(() -> rows(page, R.id.recy_view1) == 2);
        assertTrue(shown(page, R.id.mulv_lin));
        // The paid flag on the server's order is what unlocks the course; the next resume reloads
        // the page.
        orders.get(1).paid = true;
        controller.pause().resume();
        // Right after resume the list is empty because the reload clears it. Once it is refilled,
        // the mulv_lin lock is gone.
        assertEquals(0, rows(page, R.id.recy_view1));
        waitUntil(() -> rows(page, R.id.recy_view1) == 2);
        assertFalse(shown(page, R.id.mulv_lin));
    }

    private static String cell(StartMemberActivity screen, int position, int id) {
        return text(row(screen.findViewById(R.id.money_recy), position), id);
    }

    @Test
    public void membershipNeedsATermAndAMethodAndOpensOnlyWhenPaid() {
        User user = signIn(PHONE);
        StartMemberActivity screen = start(StartMemberActivity.class);
        // The membership screen lists three terms, each price shown with a leading space and "元".
        waitUntil(() -> rows(screen, R.id.money_recy) == 3);
        assertEquals("月卡", cell(screen, 0, R.id.year_item));
        assertEquals(" 30元", cell(screen, 0, R.id.money_item));
        assertEquals(" 298元", cell(screen, 2, R.id.money_item));

        // The checks come in order: with nothing chosen, the term toast shows first; with a term
        // but no method, the method toast shows.
        click(screen, R.id.jiarhuiyuan);
        assertEquals("请选择开通年限", ShadowToast.getTextOfLatestToast());
        clickRow(screen, R.id.money_recy, 1);
        click(screen, R.id.jiarhuiyuan);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // Choosing bojin deselects huangjin and reprices the rows: the third term goes from 298 to
        // 598.
        click(screen, R.id.bojin);
        assertTrue(screen.findViewById(R.id.bojin).isSelected());
        assertFalse(screen.findViewById(R.id.huangjin).isSelected());
        assertEquals(" 598元", cell(screen, 2, R.id.money_item));
        click(screen, R.id.lin_weixin);
        click(screen, R.id.jiarhuiyuan);
        // Switching tier clears the chosen term, so pressing again asks for a term, and no order
        // is made.
        assertEquals("请选择开通年限", ShadowToast.getTextOfLatestToast());
        assertTrue(server.pay.orders.isEmpty());

        clickRow(screen, R.id.money_recy, 2);
        click(screen, R.id.jiarhuiyuan);
        waitUntil(() -> server.pay.orders.size() == 1);
        // The order records kind "member", channel wx_pay, ref 1 for the bojin tier, term 2 for
        // the third row, and amount "598" without decimals.
        PayApi.Order order = server.pay.orders.get(0);
        assertEquals("member", order.kind);
        assertEquals("wx_pay", order.channel);
        assertEquals(1, order.ref);
        assertEquals(2, order.term);
        assertEquals("598", order.amount);

        click(screen, R.id.lin_zhifubao);
        click(screen, R.id.jiarhuiyuan);
        waitUntil(() -> server.pay.orders.size() == 2);
        assertEquals("pay", server.pay.orders.get(1).channel);

        // While the order is unpaid, course 3 stays behind huiyuan_lin, which asks for the
        // platinum level.
        CurriculumActivity platinum = openCourse(3);
        assertTrue(shown(platinum, R.id.huiyuan_lin));
        assertEquals("升级铂金会员可查看课程详情", text(platinum, R.id.shengji));

        // Once the order is paid, course 3 opens, course 4 still asks for a higher level, and the
        // server reports member level 1.
        order.paid = true;
        assertFalse(shown(openCourse(3), R.id.huiyuan_lin));
        assertEquals("升级钻石会员可查看课程详情", text(openCourse(4), R.id.shengji));
        assertEquals(1, server.pay.memLevel(user));
    }

    @Test
    public void anotherLoginSendsTheUserToLoginFromMembership() {
        signIn(PHONE);
        // The second server-side sign-in ends the session, so the membership screen shows its
        // toast and starts LoginActivity.
        server.auth.signIn(PHONE);
        StartMemberActivity screen = start(StartMemberActivity.class);
        waitForToast("账号已经在其他地方登录，请重新登录。");
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
