/*
 * Robolectric tests of the offline activity flow, run against the stub server that AppTest
 * provides. They cover the registration form, its checks and the pay orders it creates, and how
 * activity status and paid orders set the button text. They also cover cancelling through the
 * dialler, past activities and their story page, the user's own activities, and paging after
 * failures. Most steps fire a click and then call waitUntil, which polls until the page shows the
 * server's reply.
 */
package com.example.taiji;

import static com.example.taiji.CourseTest.clickRow;
import static com.example.taiji.CourseTest.rows;
import static com.example.taiji.MasterTest.PHONE;
import static com.example.taiji.MasterTest.loadMore;
import static com.example.taiji.MasterTest.pages;
import static com.example.taiji.MasterTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.activity.HuodoengDesActivity;
import com.example.activity.MeactivityActivity;
import com.example.activity.MinSayActivity;
import com.example.activity.WangqiListActivity;
import com.example.activity.XianActivity;
import com.example.activity.XianActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.PayApi;
import stubserver.User;

/** The current offline activity: registering (paid), cancelling by phone, past activities, my activities. */
public class ActivityTest extends AppTest {

    /** Fills the open registration form, picks a payment view (0 for none) and confirms. */
    private static Dialog register(String name, String phone, int pick) {
        // Works on whichever dialog opened last, so the caller must already have the form open, or
        // still open after a failed check.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.quanling)).setText(phone);
        // A non-zero id clicks that payment view; 0 leaves the form's current choice alone, so a
        // later call on the same form keeps an earlier pick.
        if (pick != 0) {
            form.findViewById(pick).performClick();
        }
        // tongyi confirms; the toasts in the first test show the checks run in the order name,
        // phone, payment, number format.
        form.findViewById(R.id.tongyi).performClick();
        return form;
    }

    /** Confirms the cancel dialog and returns the intent handed to the dialler. */
    private static Intent confirmCancel(Activity page) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test polls because the dialler start is recorded only after the positive button's
        // handler has run.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        return nextStarted(page);
    }

    @Test
    public void registeringChecksTheFormAndCountsOnlyAPaidOrderThenCancelsByPhone() {
        // signIn returns the stub user whose orders are read back at the end.
        User user = signIn(PHONE);
        MinSayActivity hall = start(MinSayActivity.class);
        click(hall, R.id.zhao_lin);
        // Built with a controller rather than start() so the test can later pause and resume the
        // page to make it reload.
        ActivityController<XianActivity> controller = Robolectric.buildActivity(XianActivity.class, nextStarted(hall)).setup();
        XianActivity page = controller.get();
        // The button reads 报名 once the details have loaded; the expected strings below are the
        // stub server's current activity.
        waitUntil(() -> text(page, R.id.quixao).equals("报名"));
        assertEquals("太极拳春季研修班", text(page, R.id.name));
        assertEquals("活动时间：2027-04-18 09:00", text(page, R.id.time));
        assertEquals("活动地点：杭州市西湖区太极文化园", text(page, R.id.didian));
        assertEquals(2, rows(page, R.id.teacher_view));
        assertEquals("刘静怡", rowText(page, R.id.teacher_view, 1, R.id.name));
        assertEquals("第2期秋季太极推手交流会", rowText(page, R.id.jing_view, 0, R.id.name));

        click(page, R.id.quixao);
        // The form shows the loaded price with the yuan sign and two decimals.
        assertEquals("￥299.00元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.jiage)).getText().toString());
        // Empty fields are rejected with toasts in order: name first, then phone, then payment
        // method, and none of these reaches the server.
        register("", "", 0);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        register("王小明", "", 0);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        register("王小明", "12345", 0);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // WeChat is picked on its icon, which selects the row the icon sits in.
        Dialog form = register("王小明", "12345", R.id.weixin_icon);
        assertTrue(form.findViewById(R.id.lin_weixin).isSelected());
        // "12345" gets past the empty check but fails the mobile pattern, so the form stays open
        // and no order is made.
        waitForToast("手机号格式错误");
        assertTrue(form.isShowing());
        assertTrue(server.pay.orders.isEmpty());
        // On the same open form, 0 keeps the WeChat pick; a valid number creates the first order
        // (channel wx_pay) and closes the form.
        register("王小明", "13800003333", 0);
        waitUntil(() -> server.pay.orders.size() == 1 && !form.isShowing());
        click(page, R.id.quixao);
        // The second registration picks Alipay by its row, which shows up as channel "pay".
        Dialog alipay = register("王小明", "13800003333", R.id.lin_zhifubao);
        waitUntil(() -> server.pay.orders.size() == 2 && !alipay.isShowing());
        List<PayApi.Order> orders = server.pay.ordersOf(user, "activity");
        assertEquals("wx_pay", orders.get(0).channel);
        assertEquals("pay", orders.get(1).channel);
        // Both orders carry activity ref 3 and the price as the string "299.00", and both start
        // unpaid.
        for (PayApi.Order order : orders) {
            assertEquals(3, order.ref);
            assertEquals("299.00", order.amount);
            assertFalse(order.paid);
        }

        // Resume reloads the page; with only unpaid orders it still offers 报名, so an unpaid order
        // does not count as registered.
        controller.pause().resume();
        // Waiting for the teacher rows tells the test the reload has finished before the button is
        // read.
        waitUntil(() -> rows(page, R.id.teacher_view) == 2);
        assertEquals("报名", text(page, R.id.quixao));
        // Marking the first stub order paid and reloading turns the button into 取消报名.
        orders.get(0).paid = true;
        controller.pause().resume();
        waitUntil(() -> text(page, R.id.quixao).equals("取消报名"));
        click(page, R.id.quixao);
        assertEquals("拨打下方电话取消报名\n0571-88886666",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Cancelling opens the dialler with the number from the dialog as a tel: URI.
        Intent dial = confirmCancel(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());
    }

    @Test
    public void theButtonFollowsTheActivitysState() {
        signIn(PHONE);
        // Status 1 shows 报名结束, and clicking then opens no form.
        server.activity.current().addProperty("status", 1);
        XianActivity closed = start(XianActivity.class);
        waitUntil(() -> text(closed, R.id.quixao).equals("报名结束"));
        click(closed, R.id.quixao);
        // Null means no dialog opened anywhere in this test, so the click on a closed activity
        // showed nothing.
        assertNull(ShadowDialog.getLatestDialog());

        // Status 2 shows 活动结束.
        server.activity.current().addProperty("status", 2);
        XianActivity ended = start(XianActivity.class);
        waitUntil(() -> text(ended, R.id.quixao).equals("活动结束"));
    }

    @Test
    public void pastActivitiesOpenTheirStory() {
        signIn(PHONE);
        XianActivity page = start(XianActivity.class);
        waitUntil(() -> rows(page, R.id.jing_view) == 2);
        // Row 1 of the past list on the detail page opens its story with id "1" as a string extra.
        clickRow(page, R.id.jing_view, 1);
        assertEquals("1", nextStarted(page).getStringExtra("id"));
        // fengvai opens the full past-activity list, which is then started from the recorded
        // intent.
        click(page, R.id.fengvai);

        WangqiListActivity past = start(WangqiListActivity.class, nextStarted(page));
        waitUntil(() -> rows(past, R.id.recycler_view) == 2);
        // Past rows use the same 活动时间 prefix and yyyy-MM-dd HH:mm format as the detail page.
        assertEquals("活动时间：2026-10-18 09:00", rowText(past, R.id.recycler_view, 0, R.id.time));
        clickRow(past, R.id.recycler_view, 0);
        Intent open = nextStarted(past);
        assertEquals(HuodoengDesActivity.class.getName(), open.getComponent().getClassName());
        HuodoengDesActivity story = start(HuodoengDesActivity.class, open);
        waitUntil(() -> text(story, R.id.name).equals("秋季太极推手交流会"));
        assertEquals("2026-10-20 18:00", text(story, R.id.time));
        WebView web = story.findViewById(R.id.wab);
        // The story body goes in through loadDataWithBaseURL, so its text is checked in the
        // shadow's last loaded data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("一百二十名拳友"));
    }

    @Test
    public void myActivitiesOpenTheOneTappedByItsId() {
        User user = signIn(PHONE);
        // Two paid activity orders, refs 3 and 1, give the user's list two rows; row 1 is the
        // ended lecture.
        server.pay.create(user, "pay", "activity", 3, 0, "299.00").paid = true;
        server.pay.create(user, "pay", "activity", 1, 0, "0.00").paid = true;
        MeactivityActivity mine = start(MeactivityActivity.class);
        waitUntil(() -> rows(mine, R.id.community_adpater_item) == 2);
        assertEquals("太极养生公益讲座", rowText(mine, R.id.community_adpater_item, 1, R.id.name));

        clickRow(mine, R.id.community_adpater_item, 1);
        // Row 1 opens XianActivity2 for an ended activity, so it shows 活动结束 and one teacher.
        XianActivity2 ended = start(XianActivity2.class, nextStarted(mine));
        // Waits for any button text because the exact ended state is asserted just after.
        waitUntil(() -> text(ended, R.id.quixao).length() > 0);
        assertEquals("太极养生公益讲座", text(ended, R.id.name));
        assertEquals("活动结束", text(ended, R.id.quixao));
        assertEquals(1, rows(ended, R.id.teacher_view));

        clickRow(mine, R.id.community_adpater_item, 0);
        XianActivity2 current = start(XianActivity2.class, nextStarted(mine));
        // Row 0 is the current activity, which has a paid order, so its button offers cancelling
        // and dials the same number.
        waitUntil(() -> text(current, R.id.quixao).equals("取消报名"));
        assertEquals("太极拳春季研修班", text(current, R.id.name));
        click(current, R.id.quixao);
        assertEquals("tel:0571-88886666", confirmCancel(current).getDataString());
    }

    @Test
    public void cancellingBeforeThePhoneNumberCameDoesNothing() {
        User user = signIn(PHONE);
        server.pay.create(user, "pay", "activity", 3, 0, "299.00").paid = true;
        // Every cancel request fails, so the number the prompt needs never comes.
        server.route("activity/cancel", req -> {
            throw new RuntimeException("down");
        });
        XianActivity page = start(XianActivity.class);
        waitUntil(() -> text(page, R.id.quixao).equals("取消报名"));
        // settle lets the failed request finish before the click.
        settle();
        click(page, R.id.quixao);
        // No alert appears: without the number, the cancel click does nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pastActivitiesReportAFailureAndPageOnAfterIt() {
        signIn(PHONE);
        // The test sets fail to 500 to make page requests fail and back to 0 to let them succeed.
        AtomicInteger fail = new AtomicInteger();
        server.route("activity/pastList", pages(fail));
        WangqiListActivity past = start(WangqiListActivity.class);
        waitUntil(() -> rows(past, R.id.recycler_view) == 1);
        fail.set(500);
        // A failed load-more shows the network-error toast and keeps the single loaded row.
        loadMore(past);
        waitForToast("网络错误，请稍后重试");
        fail.set(0);
        // The retry after the failure loads page 2, so the failed page is not skipped, as the new
        // row's text "第0期第2页" shows.
        loadMore(past);
        waitUntil(() -> rows(past, R.id.recycler_view) == 2);
        assertEquals("第0期第2页", rowText(past, R.id.recycler_view, 1, R.id.name));

        fail.set(500);
        SmartRefreshLayout refresh = past.findViewById(R.id.refreshLayout);
        // autoRefresh is retried every 100ms until it reports that it started, while requests are
        // still set to fail.
        waitUntil(refresh::autoRefresh, Duration.ofMillis(100));
        // A failed refresh shows the empty-state view wu and hides the list container you.
        waitUntil(() -> past.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, past.findViewById(R.id.you).getVisibility());
    }
}
