/*
 * Tests the notice list screen against the stub server: paging with load-more, opening one notice
 * in the detail screen, clearing the loaded notices, refreshing back to the first page, recovering
 * after a failed page, and leaving for login when the session has ended. The helpers wait for the
 * adapter to reach a row count and for the matching filled or empty container, then read a row's
 * text by position.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.LoginActivity;
import com.example.activity.MsgDesActivity;
import com.example.activity.TongzhiActivity;
import com.example.untils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

public class NoticeTest extends AppTest {

    private static final String PHONE = "13800001111";

    /**
     * Waits until the list holds exactly this many rows and the matching container is visible: you
     * when there are rows, wu when there are none, so open(0) checks the empty state.
     */
    private static TongzhiActivity open(int rows) {
        TongzhiActivity list = start(TongzhiActivity.class);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == rows
                && (rows > 0 ? list.findViewById(R.id.you) : list.findViewById(R.id.wu)).getVisibility() == View.VISIBLE);
        return list;
    }

    private static RecyclerView rows(TongzhiActivity list) {
        return list.findViewById(R.id.community_adpater_item);
    }

    /** Pulls up for the next page, once the last pull has closed. */
    private static void loadMore(TongzhiActivity list) {
        // Letting 300 ms pass on the main looper lets the previous pull finish closing;
        // autoLoadMore returns false if it cannot start, and the assertion would catch that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore());
    }

    private static String rowText(TongzhiActivity list, int position, int id) {
        return text(row(rows(list), position), id);
    }

    /**
     * The confirm button in the dialog must be pressed, and the success toast awaited, before a
     * test reads the emptied list.
     */
    private static void clearAll(TongzhiActivity list) {
        click(list, R.id.tv_count_down);
        clickInDialog("确定");
        waitForToast("清空成功");
    }

    @Test
    public void pagesThroughNoticesOpensOneAndClearsTheLoadedOnes() {
        signIn(PHONE);
        // The first page holds 10 notices. One load-more brings the count to 13, and the next
        // finds nothing more, so the count stays at 13.
        TongzhiActivity list = open(10);
        assertEquals("通知消息", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("清空", ((TextView) list.findViewById(R.id.tv_count_down)).getText().toString());
        assertEquals("春节放假通知", rowText(list, 0, R.id.name));
        assertEquals("2026-12-14 09:13", rowText(list, 0, R.id.time));
        assertTrue(rowText(list, 0, R.id.msg).startsWith("春节期间"));
        loadMore(list);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 13);
        loadMore(list);
        waitForToast("没有更多数据了");
        assertEquals(13, rows(list).getAdapter().getItemCount());

        // Row 1 is the second notice, whose id extra is "12". The detail screen is then started
        // here from that recorded intent.
        rows(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted(list);
        assertEquals("12", next.getStringExtra("id"));
        MsgDesActivity detail = start(MsgDesActivity.class, next);
        WebView web = detail.findViewById(R.id.wab);
        // The page body is read from the WebView shadow's last loadDataWithBaseURL call, which is
        // set once the detail request has answered.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("二十四式太极拳分解教学已上线"));
        assertEquals("新课上线：二十四式太极拳", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        clearAll(list);
        assertEquals(0, rows(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.wu).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.you).getVisibility());
        // After clearing, the clear button's text is empty, and open(0) checks that a fresh screen
        // also finds no notices.
        assertEquals("", ((TextView) list.findViewById(R.id.tv_count_down)).getText().toString());
        open(0);
    }

    @Test
    public void refreshStartsOverAndClearingRemovesOnlyTheLoadedNoticesOfThatUser() {
        signIn(PHONE);
        TongzhiActivity list = open(10);
        loadMore(list);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 13);
        // The same 300 ms wait as in loadMore, so the pull that just ended does not make
        // autoRefresh fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh());
        // A refresh starts over: the 13 loaded rows give way to the first page's 10.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 10);
        clearAll(list);

        // Only the 10 loaded notices were removed, so 3 remain for this user, headed by a
        // different notice. A second user still sees the full first page.
        TongzhiActivity again = open(3);
        assertEquals("邀请有礼", rowText(again, 0, R.id.name));
        signIn("13700003333");
        assertEquals("春节放假通知", rowText(open(10), 0, R.id.name));
    }

    @Test
    public void aFailedPageSaysSoAndIsAskedForAgain() {
        signIn(PHONE);
        TongzhiActivity list = open(10);
        // From now on every notice request throws on the server, so the next page fails and the
        // app shows its network-error toast.
        server.route("notice", req -> {
            throw new RuntimeException("down");
        });
        loadMore(list);
        waitForToast("网络错误，请稍后重试");
        server.reset(); // the notices answer again, to a new session
        // After the reset the same load-more brings the count to 13, so the page that failed is
        // requested again rather than skipped.
        signIn(PHONE);
        loadMore(list);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 13);
    }

    @Test
    public void aSessionEndedByANewerLoginGoesToLogin() {
        signIn(PHONE);
        // The newer server-side sign-in makes the list screen finish, start LoginActivity and
        // clear the stored user_id.
        server.auth.signIn(PHONE);
        TongzhiActivity list = start(TongzhiActivity.class);
        waitUntil(list::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
    }
}
