/*
 * Drives CurriculumActivity, the course page, against the test server's data: opening a course by
 * id, reading its name, intro, chapter and comment lists, and following taps to the intro, video,
 * audio, membership and login screens. The static helpers open a page and wait for its name, count
 * list rows, click rows and put paid membership orders on the server, so a page opened after that
 * sees the new level. Each test signs in first, and the last one signs the same phone in again on
 * the server before the page opens.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.CurriculumActivity;
import com.example.activity.FufeishiActivity;
import com.example.activity.FufeiyinActivity;
import com.example.activity.JieShaoActivity;
import com.example.activity.LoginActivity;
import com.example.mineactivity.StartMemberActivity;
import com.example.untils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.PayApi;
import stubserver.User;

public class CourseTest extends AppTest {

    /**
     * The comment test expects a new comment's author to show as 用户 followed by this number's last
     * four digits, 2222.
     */
    static final String PHONE = "13800002222";

    /** Opens a course page the way the course lists do, and waits for the course to show. */
    static CurriculumActivity openCourse(int id) {
        // The id is passed as a String extra, so course 7 travels as "7".
        CurriculumActivity page = start(CurriculumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class).putExtra("id", "" + id));
        // The course arrives after the page starts, so an empty name means the detail has not
        // loaded yet and no other field can be read.
        waitUntil(() -> text(page, R.id.name).length() > 0);
        return page;
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static int rows(Activity activity, int id) {
        // Counts adapter items rather than laid-out children, so rows scrolled off screen still
        // count.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** Clicks a list row the way a tap does. */
    static void clickRow(Activity activity, int listId, int position) {
        clickRow(activity.findViewById(listId), position);
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** What the payment provider would do: mark the user's latest order of this kind paid. */
    static void markPaid(User user, String kind) {
        // The latest order is the last one in the list; with no order of this kind, get(-1) throws
        // IndexOutOfBoundsException.
        List<PayApi.Order> orders = server.pay.ordersOf(user, kind);
        orders.get(orders.size() - 1).paid = true;
    }

    /** A paid membership of this level (0 gold, 1 platinum, 2 diamond), as after a paid order. */
    static void member(User user, int level) {
        // Creates a member order at the given level and then marks it paid, so every page opened
        // afterwards sees that level.
        server.pay.create(user, "pay", "member", level, 0, "30");
        markPaid(user, "member");
    }

    private static int badge(Activity page) {
        // Returns the resource id the badge's drawable was built from, so tests can compare it
        // with an R.mipmap constant.
        return shadowOf(((ImageView) page.findViewById(R.id.vip)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsACourseAndOpensItsIntroAndChapters() {
        signIn(PHONE);
        CurriculumActivity page = openCourse(1);
        assertEquals("太极拳入门十三式", text(page, R.id.name));
        assertEquals("从站桩到起势，零基础也能跟上的入门课。", text(page, R.id.jieshao));
        assertEquals(3, rows(page, R.id.recy_view1));
        // The comment count fills in separately from the course detail, so it is awaited instead
        // of being read at once.
        waitUntil(() -> text(page, R.id.pinglun).equals("评论（12)"));
        assertFalse(shown(page, R.id.vip));

        click(page, R.id.jieshao);
        // Robolectric only records the started intent, so the test starts JieShaoActivity itself
        // with that intent to check the intro text.
        Intent intro = nextStarted(page);
        assertEquals("1", intro.getStringExtra("course_id"));
        JieShaoActivity jieshao = start(JieShaoActivity.class, intro);
        waitUntil(() -> text(jieshao, R.id.re).contains("本课程共3节，视频讲解。"));

        // Row 1 of course 1 is chapter "102" and opens in FufeishiActivity; course 7's first row
        // opens FufeiyinActivity instead.
        clickRow(page, R.id.recy_view1, 1);
        Intent video = nextStarted(page);
        assertEquals(FufeishiActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("102", video.getStringExtra("id"));
        assertEquals("1", video.getStringExtra("course_id"));

        CurriculumActivity audio = openCourse(7);
        clickRow(audio, R.id.recy_view1, 0);
        Intent listen = nextStarted(audio);
        assertEquals(FufeiyinActivity.class.getName(), listen.getComponent().getClassName());
        assertEquals("701", listen.getStringExtra("id"));
    }

    @Test
    public void theChapterTabDropsItsRowsWhenTheirReloadFails() {
        signIn(PHONE);
        CurriculumActivity page = openCourse(1);
        RecyclerView chapters = page.findViewById(R.id.recy_view1);
        // Binds row 2 first, so the list has children; otherwise a child count of 0 would hold
        // without any reload.
        row(chapters, 2);
        // From here every course/detail request throws, so the tap on the chapter tab triggers a
        // reload that fails.
        server.route("course/detail", req -> {
            throw new RuntimeException("down");
        });
        click(page, R.id.mv_lin);
        // The rows must be gone within a short 20 ms Duration after the failed reload.
        waitUntil(() -> chapters.getChildCount() == 0, Duration.ofMillis(20));
    }

    @Test
    public void upgradeAndBuyBarsFollowTheCourseAndTheMembership() {
        User user = signIn(PHONE);
        // Course 1 is free, so neither the upgrade bar nor the buy bar shows.
        CurriculumActivity free = openCourse(1);
        assertFalse(shown(free, R.id.huiyuan_lin));
        assertFalse(shown(free, R.id.mulv_lin));

        // Course 2 needs gold: it shows the upgrade bar with the vipaa badge, and tapping the bar
        // opens StartMemberActivity.
        CurriculumActivity gold = openCourse(2);
        assertTrue(shown(gold, R.id.huiyuan_lin));
        assertEquals("升级黄金会员可查看课程详情", text(gold, R.id.shengji));
        assertEquals(R.mipmap.vipaa, badge(gold));
        click(gold, R.id.huiyuan_lin);
        assertEquals(StartMemberActivity.class.getName(), nextStarted(gold).getComponent().getClassName());

        // Course 5 is sold on its own: it shows the buy bar with its price and the fufei badge,
        // and no upgrade bar.
        CurriculumActivity paid = openCourse(5);
        assertFalse(shown(paid, R.id.huiyuan_lin));
        assertTrue(shown(paid, R.id.mulv_lin));
        assertEquals("￥99.00", text(paid, R.id.jiage));
        assertEquals(R.mipmap.fufei, badge(paid));

        // A gold member: the gold course opens, higher levels still ask for an upgrade.
        member(user, 0);
        assertFalse(shown(openCourse(2), R.id.huiyuan_lin));
        CurriculumActivity platinum = openCourse(3);
        assertTrue(shown(platinum, R.id.huiyuan_lin));
        assertEquals("升级铂金会员可查看课程详情", text(platinum, R.id.shengji));
        assertEquals("升级钻石会员可查看课程详情", text(openCourse(4), R.id.shengji));
        // A membership does not cover a paid course, so course 5 still shows its buy bar.
        assertTrue(shown(openCourse(5), R.id.mulv_lin));

        // This creates a second paid order; markPaid takes the latest one, so the user is now at
        // level 2 and course 4 opens.
        member(user, 2);
        assertFalse(shown(openCourse(4), R.id.huiyuan_lin));
    }

    @Test
    public void commentsPageAndANewCommentComesFirst() {
        signIn(PHONE);
        CurriculumActivity page = openCourse(1);
        // Switching to the comments tab loads a first page of 10 comments, hides view1 and shows
        // view2; loading more brings the total to 12.
        click(page, R.id.pinlun_lin);
        waitUntil(() -> rows(page, R.id.recy_view2) == 10);
        assertTrue(shown(page, R.id.pinglun_lin));
        assertFalse(shown(page, R.id.view1));
        assertTrue(shown(page, R.id.view2));
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rows(page, R.id.recy_view2) == 12);

        // With an empty input the page shows a toast, and it is read at once with no wait, because
        // no request is sent.
        click(page, R.id.fasong);
        assertEquals("请输入我要评论的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.woyaopinglun)).setText("每天练半小时");
        click(page, R.id.fasong);
        waitForToast("评论成功");
        // After posting, the count goes from 12 to 13 and the list reloads to a first page of 10
        // rows.
        waitUntil(() -> text(page, R.id.pinglun).equals("评论（13)") && rows(page, R.id.recy_view2) == 10);
        assertEquals("", text(page, R.id.woyaopinglun));
        RecyclerView list = page.findViewById(R.id.recy_view2);
        // Without a measure and layout pass no view holder is bound, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("每天练半小时", ((TextView) first.findViewById(R.id.content)).getText().toString());
        assertEquals("用户2222", ((TextView) first.findViewById(R.id.guanli)).getText().toString());

        // A failed load-more asks for the same page again.
        assertEquals(Arrays.asList(2, 2), failedLoadMores(page.getWindow().getDecorView(), "course/commentList"));
    }

    @Test
    public void collectingMarksTheCourseForTheUser() {
        User user = signIn(PHONE);
        CurriculumActivity page = openCourse(3);
        assertFalse(page.findViewById(R.id.shoucnag).isSelected());
        click(page, R.id.shoucnag_lin);
        waitForToast("收藏成功");
        assertTrue(page.findViewById(R.id.shoucnag).isSelected());
        // The server records the collection under the user's id, and reopening course 3 shows it
        // selected while course 2 stays unselected.
        assertTrue(server.course.collected.get(user.id).contains(3));
        assertTrue(openCourse(3).findViewById(R.id.shoucnag).isSelected());
        assertFalse(openCourse(2).findViewById(R.id.shoucnag).isSelected());
    }

    @Test
    public void sharingReachesWeChatWhichIsNotInstalled() throws Exception {
        signIn(PHONE);
        CurriculumActivity page = openCourse(1);
        // The test reads the private field mineBean2 through reflection and waits until it is set
        // before opening the share sheet.
        Field invite = CurriculumActivity.class.getDeclaredField("mineBean2");
        invite.setAccessible(true);
        waitUntil(() -> {
            try {
                return invite.get(page) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        for (int row : new int[]{R.id.weixin, R.id.weixinpengyouquan}) {
            // Resets the toasts on each round, so the first round's toast cannot satisfy the
            // second round's wait.
            ShadowToast.reset();
            click(page, R.id.fenxiang);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(row).performClick();
            assertFalse(sheet.isShowing());
            waitForToast("您还没有安装微信");
            // After a failed share the chapter list still has its 3 rows.
            assertEquals(3, rows(page, R.id.recy_view1));
        }
    }

    @Test
    public void anotherLoginSendsTheUserToLogin() {
        signIn(PHONE);
        // Signs the same phone in again on the server, and the app's session from the line above
        // then gets the other-login toast.
        server.auth.signIn(PHONE);
        // The page is started directly, not through openCourse, because the test waits for a toast
        // and not for a course name.
        CurriculumActivity page = start(CurriculumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class).putExtra("id", "1"));
        waitForToast("账号已经在其他地方登录，请重新登录。");
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // The app clears the stored user_id when it sends the user back to login.
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
    }
}
