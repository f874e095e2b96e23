/*
 * Exercises the masters' screens: the masters list, a master's page with category tabs and paged
 * courses, the join dialog that creates a fans order, and the fans list with its swipe menu for
 * leaving. Tests either use the stub's seeded data or replace a route with pages(), which serves
 * one row per page and can be made to fail mid-test through a shared AtomicInteger. Fan membership
 * follows paid orders: a resumed page reloads and counts only orders marked paid. The rows and
 * clickRow helpers are shared with CourseTest.
 */
package com.example.taiji;

import static com.example.taiji.CourseTest.clickRow;
import static com.example.taiji.CourseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.CurriculumActivity;
import com.example.activity.FansActivity;
import com.example.activity.MinSayActivity;
import com.example.activity.MingSayDesActivity;
import com.example.activity.MingSaylistActivity;
import com.example.activity.MingShijieActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ApiException;
import stubserver.Db;
import stubserver.PayApi;
import stubserver.StubServer;
import stubserver.User;

/** The masters' lecture hall, joining a master's fan group (paid) and leaving one. */
public class MasterTest extends AppTest {

    static final String PHONE = "13800003333";

    /** The text of a view in a list row, with the list laid out. */
    static String rowText(Activity activity, int listId, int position, int id) {
        return text(row(activity.findViewById(listId), position), id);
    }

    /**
     * A list with one row per page up to page 3, named "第N页"; while fail is 500 it answers HTTP
     * 500, while it is another non-zero code it answers that errcode.
     */
    static StubServer.Route pages(AtomicInteger fail) {
        // The route reads fail on every request, so a test can switch failures on and off between
        // pulls without registering the route again.
        return req -> {
            // 500 is checked first because it is also non-zero; this order makes 500 an HTTP
            // failure rather than an errcode answer.
            if (fail.get() == 500) {
                throw new RuntimeException("down");
            }
            if (fail.get() != 0) {
                throw new ApiException(fail.get(), "请求失败");
            }
            JsonObject row = new JsonObject();
            // id, name and title all carry the page number, so each row shows which page it came
            // from; page 2 gives id 2 and the name 第2页.
            row.addProperty("id", req.page());
            row.addProperty("name", "第" + req.page() + "页");
            row.addProperty("title", "第" + req.page() + "页");
            row.addProperty("update_time", "2024-05-05 09:00:00");
            // Pages past 3 answer an empty list rather than an error.
            return Db.listOf(req.page() <= 3 ? List.of(row) : List.of());
        };
    }

    static void loadMore(Activity activity) {
        // Pulls up on the decor view, so callers need not name the list that loads more.
        pullUp(activity.getWindow().getDecorView());
    }

    /** A master's page opened as the masters' list opens it, once its first courses show. */
    private static ActivityController<MingSayDesActivity> openMaster(int id, int courses) {
        // setup() takes the activity through create, start and resume; the controller is returned
        // so tests can later pause and resume the page to force a reload.
        ActivityController<MingSayDesActivity> controller = Robolectric.buildActivity(MingSayDesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MingSayDesActivity.class).putExtra("id", "" + id)).setup();
        // Waiting on the course count leaves the page loaded before the caller acts on it.
        waitUntil(() -> rows(controller.get(), R.id.zixun2) == courses);
        return controller;
    }

    /** Fills the open join dialog, picks a payment row (0 for none) and confirms. */
    private static Dialog join(String name, String age, int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        ((EditText) dialog.findViewById(R.id.quanling)).setText(age);
        // Row 0 picks no payment channel, which lets tests reach the choose-a-payment refusal.
        if (row != 0) {
            dialog.findViewById(row).performClick();
        }
        // The dialog is returned so callers can check whether confirming closed it.
        dialog.findViewById(R.id.zhifu_pay).performClick();
        return dialog;
    }

    @Test
    public void browsesTheMastersTheirCoursesAndIntroduction() {
        signIn(PHONE);
        MinSayActivity hall = start(MinSayActivity.class);
        click(hall, R.id.zhaopin_lin2);
        MingSaylistActivity list = start(MingSaylistActivity.class, nextStarted(hall));
        waitUntil(() -> rows(list, R.id.community_adpater_item) == 3);
        assertEquals("刘静怡", rowText(list, R.id.community_adpater_item, 1, R.id.name));
        assertEquals("学员人员：860", rowText(list, R.id.community_adpater_item, 1, R.id.renshu));
        clickRow(list, R.id.community_adpater_item, 1);

        MingSayDesActivity page = start(MingSayDesActivity.class, nextStarted(list));
        waitUntil(() -> rows(page, R.id.zixun2) == 2);
        assertEquals("刘静怡", text(page, R.id.name));
        assertEquals("学员人数：860", text(page, R.id.renshu));
        assertEquals("150", text(page, R.id.renshuall));
        assertEquals("养生导引", rowText(page, R.id.hone_recy, 0, R.id.item_zixun));
        assertEquals("太极养生导引", rowText(page, R.id.zixun2, 0, R.id.name));

        // Switching to the second category reloads the courses, shrinking the list from two rows
        // to one.
        clickRow(page, R.id.hone_recy, 1);
        waitUntil(() -> rows(page, R.id.zixun2) == 1);
        assertEquals("太极内功心法", rowText(page, R.id.zixun2, 0, R.id.name));
        assertEquals("更新日期：2024-05-05", rowText(page, R.id.zixun2, 0, R.id.time));
        clickRow(page, R.id.zixun2, 0);
        Intent course = nextStarted(page);
        assertEquals(CurriculumActivity.class.getName(), course.getComponent().getClassName());
        // The course id travels as a string extra.
        assertEquals("4", course.getStringExtra("id"));

        click(page, R.id.ted_des);
        MingShijieActivity intro = start(MingShijieActivity.class, nextStarted(page));
        waitUntil(() -> text(intro, R.id.name).equals("刘静怡"));
        WebView web = intro.findViewById(R.id.wab);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("专注太极养生与导引二十年"));
    }

    @Test
    public void joiningAFanGroupChecksTheFormAndCountsOnlyAPaidOrder() {
        User user = signIn(PHONE);
        // In the seeded data, master 1 has two courses and 320 fans.
        ActivityController<MingSayDesActivity> controller = openMaster(1, 2);
        MingSayDesActivity page = controller.get();
        assertEquals("320", text(page, R.id.renshuall));
        click(page, R.id.jiarufensi);
        assertEquals("￥199.00元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.jine)).getText().toString());
        join("", "", 0);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        join("王小明", "", 0);
        assertEquals("请输入拳龄", ShadowToast.getTextOfLatestToast());
        Dialog dialog = join("王小明", "5", 0);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // A missing payment choice keeps the dialog open and creates no order.
        assertTrue(dialog.isShowing());
        assertTrue(server.pay.orders.isEmpty());

        // The WeChat row is selected, and its icon with it.
        Dialog wechat = join("王小明", "5", R.id.lin_weixin);
        assertTrue(wechat.findViewById(R.id.weixin_icon).isSelected());
        // A chosen channel creates an order and closes the dialog, so the join button must be
        // tapped again to open a new one.
        waitUntil(() -> server.pay.orders.size() == 1 && !wechat.isShowing());
        click(page, R.id.jiarufensi);
        Dialog alipay = join("王小明", "5", R.id.lin_zhifubao);
        waitUntil(() -> server.pay.orders.size() == 2 && !alipay.isShowing());
        List<PayApi.Order> orders = server.pay.ordersOf(user, "fans");
        assertEquals("wx_pay", orders.get(0).channel);
        assertEquals("pay", orders.get(1).channel);
        // Both joins created unpaid orders for master 1 at 199.00, one per channel.
        for (PayApi.Order order : orders) {
            assertEquals(1, order.ref);
            assertEquals("199.00", order.amount);
            assertFalse(order.paid);
        }

        // Resuming reloads the page; while no order is paid, the label and the count stay as they
        // were.
        controller.pause().resume();
        waitUntil(() -> rows(page, R.id.zixun2) == 2);
        assertEquals("加入粉丝团", text(page, R.id.jiarufensi));
        assertEquals("320", text(page, R.id.renshuall));
        // Marking one order paid on the stub is enough: after the next resume the label changes,
        // the count goes from 320 to 321 and the button no longer takes taps.
        orders.get(1).paid = true;
        controller.pause().resume();
        waitUntil(() -> text(page, R.id.jiarufensi).equals("已成为粉丝"));
        assertEquals("321", text(page, R.id.renshuall));
        assertFalse(page.findViewById(R.id.jiarufensi).isClickable());
    }

    @Test
    public void leavingAFanGroupRemovesItsRow() {
        User user = signIn(PHONE);
        // Paid fans orders for masters 1 and 3 make the user a fan of both; the isFan checks below
        // use the same ids.
        server.pay.create(user, "pay", "fans", 1, 0, "199.00").paid = true;
        server.pay.create(user, "wx_pay", "fans", 3, 0, "149.00").paid = true;
        FansActivity fans = start(FansActivity.class);
        waitUntil(() -> rows(fans, R.id.recycler_view) == 2);
        assertEquals("张云峰", rowText(fans, R.id.recycler_view, 0, R.id.name));

        SwipeRecyclerView list = fans.findViewById(R.id.recycler_view);
        // Opens the first row's right menu so its quit item exists and can be found by its text.
        list.smoothOpenRightMenu(0);
        ArrayList<View> quit = new ArrayList<>();
        list.findViewHolderForAdapterPosition(0).itemView.findViewsWithText(quit, "退出", View.FIND_VIEWS_WITH_TEXT);
        ((View) quit.get(0).getParent()).performClick();
        waitUntil(() -> rows(fans, R.id.recycler_view) == 1);
        assertEquals("已退出粉丝群", ShadowToast.getTextOfLatestToast());
        assertEquals("赵德明", rowText(fans, R.id.recycler_view, 0, R.id.name));
        // Only master 1's membership is removed; master 3's remains.
        assertFalse(server.master.isFan(user, 1));
        assertTrue(server.master.isFan(user, 3));
    }

    /**
     * An HTTP 500, a plain errcode and the -1 code must each leave the page counter unchanged, so
     * the final successful pull fetches page 2, not a page advanced by the three failed pulls.
     */
    @Test
    public void aFailedOrRefusedLoadMoreAsksForTheSamePageAgain() {
        signIn(PHONE);
        AtomicInteger fail = new AtomicInteger();
        server.route("fansgroup/fansList", pages(fail));
        server.route("master/index", pages(fail));
        FansActivity fans = start(FansActivity.class);
        MingSaylistActivity masters = start(MingSaylistActivity.class);
        waitUntil(() -> rows(fans, R.id.recycler_view) == 1 && rows(masters, R.id.community_adpater_item) == 1);
        fail.set(500);
        loadMore(fans);
        loadMore(masters);
        // settle lets the failing request finish before the failure kind changes.
        settle();
        fail.set(1);
        loadMore(fans);
        settle();
        fail.set(-1); // logged in elsewhere: the screen stays open behind the login
        loadMore(fans);
        settle();
        // Signs in again after the -1 answer so the final pulls run with a live session.
        signIn(PHONE);
        fail.set(0);
        loadMore(fans);
        loadMore(masters);
        waitUntil(() -> rows(fans, R.id.recycler_view) == 2 && rows(masters, R.id.community_adpater_item) == 2);
        // Row 1 holds page 2, proving none of the failed pulls moved the page number on.
        assertEquals("第2页", rowText(fans, R.id.recycler_view, 1, R.id.name));
        assertEquals("第2页", rowText(masters, R.id.community_adpater_item, 1, R.id.name));
    }

    @Test
    public void coursesPageOnAfterAFailureAndStartAgainOnReturn() {
        signIn(PHONE);
        AtomicInteger fail = new AtomicInteger();
        server.route("master/CourseList", pages(fail));
        ActivityController<MingSayDesActivity> controller = openMaster(1, 1);
        MingSayDesActivity page = controller.get();
        fail.set(500);
        loadMore(page);
        settle();
        fail.set(0);
        loadMore(page);
        waitUntil(() -> rows(page, R.id.zixun2) == 2);
        assertEquals("第2页", rowText(page, R.id.zixun2, 1, R.id.name));

        // Resuming starts the courses again from page 1, so two rows become one.
        controller.pause().resume();
        waitUntil(() -> rows(page, R.id.zixun2) == 1);
        // Settling before the count is checked again confirms that no later page is appended after
        // the reload.
        settle();
        assertEquals(1, rows(page, R.id.zixun2));
        assertEquals("第1页", rowText(page, R.id.zixun2, 0, R.id.name));
    }

    @Test
    public void aFailedCategorySwitchClosesItsDialogAndShowsNoOldCourses() {
        signIn(PHONE);
        MingSayDesActivity page = openMaster(1, 2).get();
        RecyclerView courses = page.findViewById(R.id.zixun2);
        // Binding row 1 first puts old course rows on screen, so the empty check below shows they
        // were removed and not merely never drawn.
        row(courses, 1);
        server.route("master/CourseList", req -> {
            throw new RuntimeException("down");
        });
        clickRow(page, R.id.hone_recy, 1);
        // The progress dialog is up while the failing request is in flight and must close once it
        // fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The short 20 ms limit requires the old rows to be gone right after the failure.
        waitUntil(() -> courses.getChildCount() == 0, Duration.ofMillis(20));
    }

    @Test
    public void aMasterWithoutCategoriesOrDetailKeepsItsPageOpen() {
        signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MingSayDesActivity.class).putExtra("id", "1");
        // Empties the first seeded master's categories, so its page has no tabs and no course
        // rows.
        server.db.array("masters").get(0).getAsJsonObject().add("categories", new JsonArray());
        MingSayDesActivity empty = start(MingSayDesActivity.class, intent);
        waitUntil(() -> text(empty, R.id.name).equals("张云峰"));
        settle();
        assertEquals(0, rows(empty, R.id.hone_recy));
        assertEquals(0, rows(empty, R.id.zixun2));

        // With the detail request failing, the page stays open and tapping join must open no
        // dialog.
        server.route("master/detail", req -> {
            throw new RuntimeException("down");
        });
        MingSayDesActivity failed = start(MingSayDesActivity.class, intent);
        settle();
        click(failed, R.id.jiarufensi);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
