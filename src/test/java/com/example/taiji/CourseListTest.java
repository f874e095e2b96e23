/*
 * Robolectric tests for the course list screens, run against the stub server: free and paid lists,
 * search with its server-kept history, favourites with select-and-delete, bought and exchanged
 * courses, and study progress. Helpers open a screen and wait for its RecyclerView adapter to
 * reach a row count, read views from laid-out rows, and tap a row to read the course id it passes
 * to CurriculumActivity. Tests seed or inspect the server's maps (collected, exchanged, learned,
 * search history) and pay orders directly to stage data and check what the app changed. PHONE and
 * shown come from CourseTest.
 */
package com.example.taiji;

import static com.example.taiji.CourseTest.PHONE;
import static com.example.taiji.CourseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.CollectionActivity;
import com.example.activity.CurriculumActivity;
import com.example.activity.FufeiActivity;
import com.example.activity.MianfeiActivity;
import com.example.activity.PurchasedActivity;
import com.example.activity.PurchasedActivity2;
import com.example.activity.SearchActivity;
import com.example.activity.StudyActivity;
import com.example.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Db;
import stubserver.User;

public class CourseListTest extends AppTest {

    /**
     * Counts the adapter's items, not the laid-out rows; every screen here uses the same list id.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.community_adpater_item)).getAdapter().getItemCount();
    }

    /** Opens a list screen and waits for this many rows. */
    private static <T extends Activity> T open(Class<T> type, int count) {
        T list = start(type);
        waitUntil(() -> rows(list) == count);
        return list;
    }

    private static View row(Activity list, int position) {
        return row((RecyclerView) list.findViewById(R.id.community_adpater_item), position);
    }

    private static int image(View row, int id) {
        // Returns the resource id the drawable was made from, so icons are compared by R.mipmap
        // ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a row and answers the course id it opened. */
    private static String opened(Activity list, int position) {
        row(list, position).performClick();
        // Asserts that the tap started CurriculumActivity before returning its "id" extra.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("id");
    }

    /** Pulls up for the next page, once the last pull has closed. */
    private static void loadMore(Activity list) {
        // Moves the looper clock 300 ms so the previous pull finishes closing; autoLoadMore
        // returns false if the layout refuses, which fails the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore());
    }

    /** Counts the times the list's adapter tells the RecyclerView that its rows changed. */
    private static AtomicInteger changes(Activity list) {
        // Only onChanged is counted, which fires for notifyDataSetChanged and not for range
        // notifications.
        AtomicInteger count = new AtomicInteger();
        ((RecyclerView) list.findViewById(R.id.community_adpater_item)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count.incrementAndGet();
            }
        });
        return count;
    }

    private static SmartRefreshLayout refresh(Activity list) {
        return list.findViewById(R.id.refreshLayout);
    }

    /** A course order of the user, as the pay screen makes it; paid as the provider would mark it. */
    private static void order(User user, int course, boolean paid) {
        // Creates the order the pay screen would make, at 99.00, then sets its paid flag directly
        // on the returned record.
        server.pay.create(user, "pay", "course", course, 0, "99.00").paid = paid;
    }

    @Test
    public void freeCoursesPageToTheEndAndOpen() {
        signIn(PHONE);
        MianfeiActivity list = open(MianfeiActivity.class, 2);
        assertEquals("免费列表", text(list, R.id.tv_title));
        assertTrue(shown(list, R.id.you));
        assertEquals("太极拳入门十三式", text(row(list, 0), R.id.name));
        // The row shows the course's count in shuliang; free rows hide the price.
        assertEquals("1280", text(row(list, 0), R.id.shuliang));
        assertFalse(row(list, 0).findViewById(R.id.jiage).isShown());
        // The second page is empty: a toast appears and the 2 rows stay.
        loadMore(list);
        waitForToast("没有更多数据了");
        assertEquals(2, rows(list));
        assertEquals("7", opened(list, 1));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        signIn(PHONE);
        // Each of the five screens asks for page 2 on both failed load-mores, so a failure never
        // advances the page.
        assertEquals(Arrays.asList(2, 2), failedLoadMores(open(MianfeiActivity.class, 2).getWindow().getDecorView(), "course/freeList"));
        assertEquals(Arrays.asList(2, 2), failedLoadMores(open(FufeiActivity.class, 2).getWindow().getDecorView(), "course/payList"));
        assertEquals(Arrays.asList(2, 2), failedLoadMores(start(CollectionActivity.class).getWindow().getDecorView(), "collect/index"));
        assertEquals(Arrays.asList(2, 2), failedLoadMores(start(PurchasedActivity.class).getWindow().getDecorView(), "course/bought"));
        assertEquals(Arrays.asList(2, 2), failedLoadMores(start(PurchasedActivity2.class).getWindow().getDecorView(), "course/exchangeList"));
    }

    @Test
    public void paidCoursesShowTheirPriceAndOpen() {
        signIn(PHONE);
        FufeiActivity list = open(FufeiActivity.class, 2);
        assertEquals("付费专区", text(list, R.id.tv_title));
        View first = row(list, 0);
        assertEquals("太极推手实战", text(first, R.id.name));
        assertEquals("￥99.00", text(first, R.id.jiage));
        assertTrue(first.findViewById(R.id.jiage).isShown());
        // Paid rows carry the fufei icon in fei2.
        assertEquals(R.mipmap.fufei, image(first, R.id.fei2));
        assertEquals("￥49.00", text(row(list, 1), R.id.jiage));
        loadMore(list);
        waitForToast("没有更多数据了");
        assertEquals("6", opened(list, 1));
    }

    @Test
    public void searchFindsCoursesByNameAndKeepsAHistoryUntilCleared() {
        User user = signIn(PHONE);
        SearchActivity search = start(SearchActivity.class);
        EditText box = search.findViewById(R.id.shuru);
        for (String blank : new String[]{"", "   "}) {
            // Clearing the toasts first keeps the assertion from passing on the toast of the
            // earlier blank search.
            ShadowToast.reset();
            box.setText(blank);
            click(search, R.id.sousuo);
            assertEquals("搜索内容不是为空", ShadowToast.getTextOfLatestToast());
        }
        // Rejected blank searches leave no history on the server and do not show the history
        // panel.
        assertNull(server.courseList.history.get(user.id));
        assertFalse(shown(search, R.id.lishi_lin));

        box.setText("推手");
        click(search, R.id.sousuo);
        waitUntil(() -> rows(search) == 1);
        assertEquals("太极推手实战", text(row(search, 0), R.id.name));
        assertEquals("￥99.00", text(row(search, 0), R.id.jiage));
        box.setText("拳");
        click(search, R.id.sousuo);
        waitUntil(() -> rows(search) == 2);
        assertEquals("杨式太极拳理精讲", text(row(search, 1), R.id.name));
        assertEquals("3", opened(search, 1));
        box.setText("剑法");
        click(search, R.id.sousuo);
        waitUntil(() -> shown(search, R.id.wu));
        assertEquals(0, rows(search));
        assertFalse(shown(search, R.id.you));
        // The server keeps the history newest first.
        assertEquals(Arrays.asList("剑法", "拳", "推手"), server.courseList.history.get(user.id));

        SearchActivity again = start(SearchActivity.class);
        FlowLayout chips = again.findViewById(R.id.lishi);
        waitUntil(() -> chips.getChildCount() == 3);
        assertTrue(shown(again, R.id.lishi_lin));
        // Chips follow the server order, so the oldest term "推手" is the third chip; tapping it
        // fills the box and searches again.
        assertEquals("推手", ((TextView) chips.getChildAt(2)).getText().toString());
        chips.getChildAt(2).performClick();
        waitUntil(() -> rows(again) == 1);
        assertEquals("太极推手实战", text(row(again, 0), R.id.name));
        assertEquals("推手", text(again, R.id.shuru));
        chips.getChildAt(1).performClick();
        waitUntil(() -> rows(again) == 2);
        assertEquals("杨式太极拳理精讲", text(row(again, 1), R.id.name));
        // Searching "拳" again moves it to the front of the history.
        assertEquals("拳", server.courseList.history.get(user.id).get(0));

        // Clearing goes through a confirm dialog; afterwards the chips, panel and server history
        // are all gone.
        click(again, R.id.de_lishi);
        clickInDialog("确定");
        waitForToast("清除成功");
        waitUntil(() -> !shown(again, R.id.de_lishi));
        assertEquals(0, chips.getChildCount());
        assertFalse(shown(again, R.id.lishi_lin));
        assertNull(server.courseList.history.get(user.id));
    }

    @Test
    public void aFailedSearchClosesItsDialogSaysSoAndKeepsItsPage() {
        signIn(PHONE);
        SearchActivity search = start(SearchActivity.class);
        ((EditText) search.findViewById(R.id.shuru)).setText("拳");
        click(search, R.id.sousuo);
        waitUntil(() -> rows(search) == 2);
        // The search list pages too: both failed load-mores ask for page 2, the dialog closes and
        // the 2 rows remain.
        assertEquals(Arrays.asList(2, 2), failedLoadMores(search.getWindow().getDecorView(), "index/search"));
        waitForToast("网络错误，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, rows(search));
    }

    @Test
    public void collectedCoursesAreChosenAndDeletedOnTheServer() {
        User user = signIn(PHONE);
        // Seeded as 1, 3, 5; row 0 opening course 5 shows the list comes back last-added first.
        server.course.collected.put(user.id, new LinkedHashSet<>(Arrays.asList(1, 3, 5)));
        CollectionActivity list = open(CollectionActivity.class, 3);
        assertEquals("我的收藏", text(list, R.id.tv_title));
        assertEquals("太极推手实战", text(row(list, 0), R.id.name));
        assertEquals("5", opened(list, 0));
        assertFalse(shown(list, R.id.xuan_lin));

        // The tv_count_down button turns on edit mode: its text becomes "取消", the bottom bar shows
        // and each row shows a checkbox.
        click(list, R.id.tv_count_down);
        assertEquals("取消", text(list, R.id.tv_count_down));
        assertTrue(shown(list, R.id.xuan_lin));
        assertTrue(row(list, 1).findViewById(R.id.xuan_tiem).isShown());
        // Deleting with nothing chosen only toasts and opens no dialog.
        click(list, R.id.delect);
        assertEquals("请选您要删除的内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // In edit mode a tap selects the row instead of opening it; the delete button shows the
        // count of chosen rows.
        row(list, 1).performClick();
        assertEquals("删除（1)", text(list, R.id.delect));
        assertTrue(row(list, 1).findViewById(R.id.xuan_tiem).isSelected());
        assertFalse(row(list, 0).findViewById(R.id.xuan_tiem).isSelected());
        assertNull(shadowOf(list).getNextStartedActivity());
        deleteChosen(list);
        waitUntil(() -> rows(list) == 2);
        // Row 1 was course 3, which is the one removed on the server.
        assertEquals(new LinkedHashSet<>(Arrays.asList(1, 5)), server.course.collected.get(user.id));
        // After a delete the screen leaves edit mode.
        assertEquals("全选", text(list, R.id.tv_count_down));
        assertFalse(shown(list, R.id.xuan_lin));
        loadMore(list);
        waitForToast("没有更多数据了");

        click(list, R.id.tv_count_down);
        // all selects both remaining rows, giving a count of 2.
        click(list, R.id.all);
        assertEquals("删除（2)", text(list, R.id.delect));
        deleteChosen(list);
        waitUntil(() -> shown(list, R.id.wu));
        assertTrue(server.course.collected.get(user.id).isEmpty());
        // With the list empty, tv_count_down shows no text.
        assertEquals("", text(list, R.id.tv_count_down));
    }

    @Test
    public void aLaterCollectionPageShowsItsRows() {
        signIn(PHONE);
        // One course a page: page n holds course n.
        server.route("collect/index", req -> Db.listOf(Collections.singletonList(server.course.summary(server.course.course(req.page())))));
        CollectionActivity list = open(CollectionActivity.class, 1);
        AtomicInteger changes = changes(list);
        loadMore(list);
        waitUntil(() -> rows(list) == 2);
        // Exactly one onChanged for the appended page, and course 2 from page 2 appears as row 1.
        assertEquals(1, changes.get());
        assertEquals("陈式太极老架一路", text(row(list, 1), R.id.name));
    }

    private static void deleteChosen(CollectionActivity list) {
        click(list, R.id.delect);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除收藏", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void boughtCoursesComeFromPaidOrdersAndATakenDownOneDoesNotOpen() throws Exception {
        User user = signIn(PHONE);
        // Only the paid order's course is listed; course 6's order is still unpaid.
        order(user, 5, true);
        order(user, 6, false);
        PurchasedActivity list = open(PurchasedActivity.class, 1);
        assertEquals("我的已购", text(list, R.id.tv_title));
        assertEquals("太极推手实战", text(row(list, 0), R.id.name));
        assertEquals(R.mipmap.fufei, image(row(list, 0), R.id.fei2));

        // Index 1 is course 6's order, created second; marking it paid lists course 6 as well, and
        // course 5 gets status 0.
        server.pay.ordersOf(user, "course").get(1).paid = true;
        server.course.course(5).addProperty("status", 0);
        PurchasedActivity again = open(PurchasedActivity.class, 2);
        // Course 6 is row 0; the taken-down course 5 in row 1 only toasts and starts nothing.
        assertEquals("太极养生导引", text(row(again, 0), R.id.name));
        row(again, 1).performClick();
        assertEquals("此视频已下架", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("6", opened(again, 0));
    }

    @Test
    public void aFailedRefreshOfBoughtCoursesTellsTheListItsRowsAreGone() {
        User user = signIn(PHONE);
        order(user, 5, true);
        PurchasedActivity list = open(PurchasedActivity.class, 1);
        AtomicInteger changes = changes(list);
        server.route("course/bought", req -> {
            throw new RuntimeException("down");
        });
        // Checked right after autoRefresh without waiting: the rows are already 0 and the adapter
        // reported one change.
        assertTrue(refresh(list).autoRefresh());
        assertEquals(0, rows(list));
        assertEquals(1, changes.get());
    }

    @Test
    public void exchangedCoursesListAndOpen() {
        User user = signIn(PHONE);
        PurchasedActivity2 none = start(PurchasedActivity2.class);
        // With nothing exchanged the empty view shows.
        waitUntil(() -> shown(none, R.id.wu));
        server.course.exchanged.put(user.id, new LinkedHashSet<>(Arrays.asList(2)));
        PurchasedActivity2 list = open(PurchasedActivity2.class, 1);
        assertEquals("我的兑换课程", text(list, R.id.tv_title));
        assertEquals("陈式太极老架一路", text(row(list, 0), R.id.name));
        // Exchanged rows carry the vipaa icon in fei.
        assertEquals(R.mipmap.vipaa, image(row(list, 0), R.id.fei));
        assertEquals("2", opened(list, 0));

        // After adding course 3, a refresh lists it first, and the next page is empty.
        server.course.exchanged.get(user.id).add(3);
        assertTrue(refresh(list).autoRefresh());
        waitUntil(() -> rows(list) == 2);
        assertEquals("杨式太极拳理精讲", text(row(list, 0), R.id.name));
        loadMore(list);
        waitForToast("没有更多数据了");
        assertEquals(2, rows(list));
    }

    @Test
    public void studyProgressIsTheStartedChaptersOverAllAndFollowsTheReports() {
        User user = signIn(PHONE);
        HashMap<Integer, Set<Integer>> started = new HashMap<>();
        // Course 1 has one chapter started and course 7 has two.
        started.put(1, new LinkedHashSet<>(Arrays.asList(101)));
        started.put(7, new LinkedHashSet<>(Arrays.asList(701, 702)));
        server.course.learned.put(user.id, started);
        ActivityController<StudyActivity> screen = Robolectric.buildActivity(StudyActivity.class).setup();
        StudyActivity list = screen.get();
        waitUntil(() -> rows(list) == 2);
        assertEquals("我的学习进度", text(list, R.id.tv_title));
        // Progress is started over all chapters, truncated: 1 of 3 gives 1*100/3 = 33, and 2 of 2
        // gives 100.
        assertEquals("已学习：1/3", text(row(list, 0), R.id.xuex));
        assertEquals(33, ((ProgressBar) row(list, 0).findViewById(R.id.progressBar04_id)).getProgress());
        assertEquals("已学习：2/2", text(row(list, 1), R.id.xuex));
        assertEquals(100, ((ProgressBar) row(list, 1).findViewById(R.id.progressBar04_id)).getProgress());
        assertEquals("1", opened(list, 0));

        // The player reports a second chapter of course 1; coming back reloads.
        started.get(1).add(102);
        // Resuming reloads, and 2 of 3 gives 66 (66.67 truncated, not rounded).
        screen.pause().resume();
        waitUntil(() -> rows(list) == 2 && text(row(list, 0), R.id.xuex).equals("已学习：2/3"));
        assertEquals(66, ((ProgressBar) row(list, 0).findViewById(R.id.progressBar04_id)).getProgress());
    }
}
