/*
 * Topic screens are driven against the in-memory road lists of the test server: roads, comments
 * and votes. Assertions read those lists back directly. Most tests wait for a list adapter to
 * reach an exact row count, because data arrives asynchronously. Comments are sent by typing and
 * pressing Enter on the topic page, or with the send button on the replies page. newest() then
 * shows what the server stored. The seeded data gives topic 101 two top-level comments, topic 102
 * one, five comments in total, and three topics owned by user 1.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.ErjipinglunDesActivity;
import com.example.activity.LunDesActivity;
import com.example.activity.TopicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.RoadApi;

/** A topic with its comments and replies, all replies to a comment, and the user's own topics. */
public class TopicTest extends AppTest {

    /**
     * Both extras travel as strings, so topic(101, "…") puts "101" under "id"; the name becomes
     * the page title.
     */
    private static Intent topic(int id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), LunDesActivity.class).putExtra("id", "" + id).putExtra("name", name);
    }

    /**
     * It waits until the adapter holds exactly rows items, then returns the list; loading more or
     * fewer rows than expected keeps it waiting.
     */
    private static RecyclerView loaded(Activity screen, int listId, int rows) {
        RecyclerView list = screen.findViewById(listId);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Types into the box and presses Enter, as LunDesActivity sends a comment. */
    private static void enter(EditText box, String text) {
        // The Enter handler is expected to read the box from the activity's current focus, so
        // focus is set both here and on the shadow.
        box.requestFocus();
        // Robolectric answers Activity.getCurrentFocus() from its shadow, not from the window.
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        box.setText(text);
        // Only a key-up Enter is dispatched; the test depends on the screen sending on that event.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * The server appends comments, so the last element is the one just posted; an empty list would
     * throw.
     */
    private RoadApi.Comment newest() {
        return server.road.comments.get(server.road.comments.size() - 1);
    }

    @Test
    public void topicShowsItsPostAndCommentsAndTakesAComment() {
        int user = signIn("13800003333").id;
        LunDesActivity des = Robolectric.buildActivity(LunDesActivity.class, topic(101, "太极论道")).setup().get();
        RecyclerView comments = loaded(des, R.id.oinglun_recy, 2);
        assertEquals("太极论道", text(des.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("太极老张", ((TextView) des.findViewById(R.id.guanli)).getText().toString());
        assertEquals("今天在公园练了一遍二十四式，感觉气沉丹田了。", ((TextView) des.findViewById(R.id.content)).getText().toString());
        // The header counts top-level comments only, which is two for topic 101 before posting.
        assertEquals("评论(2)", ((TextView) des.findViewById(R.id.pinglun2)).getText().toString());
        assertEquals("3", ((TextView) des.findViewById(R.id.pinglun)).getText().toString());
        ViewGroup grid = des.findViewById(R.id.layout_nine_grid);
        // The nine-image grid fills in asynchronously; topic 101 carries three images.
        waitUntil(() -> grid.getChildCount() == 3);
        assertEquals("二十四式是入门最好的套路。", text(row(comments, 0), R.id.content));
        assertEquals("1条回复", text(row(comments, 1), R.id.huifu_shu));

        EditText box = des.findViewById(R.id.woyaopinglun);
        // A whitespace-only comment is rejected before any request, so the server's total stays at
        // the seeded five.
        enter(box, "   ");
        assertEquals("请输入您要评论的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.road.comments.size());

        enter(box, "学习了");
        waitForToast("评论成功");
        waitUntil(() -> comments.getAdapter().getItemCount() == 3);
        // The new comment is placed first, at row 0, not at the end.
        assertEquals("学习了", text(row(comments, 0), R.id.content));
        assertEquals("评论(3)", ((TextView) des.findViewById(R.id.pinglun2)).getText().toString());
        assertEquals(101, newest().road_id);
        // pid 0 marks a top-level comment; replies carry the parent comment's id, such as 202
        // below.
        assertEquals(0, newest().pid);
        assertEquals(user, newest().user_id);
    }

    @Test
    public void replyLandsUnderItsCommentAndItsCountOpensAllReplies() {
        signIn("13800003333");
        // The controller is kept so that the lifecycle can be cycled at the end.
        ActivityController<LunDesActivity> controller = Robolectric.buildActivity(LunDesActivity.class, topic(101, "太极论道")).setup();
        LunDesActivity des = controller.get();
        RecyclerView comments = loaded(des, R.id.oinglun_recy, 2);
        // Tapping reply on row 0 targets that comment and changes the box hint to name its author.
        row(comments, 0).findViewById(R.id.huifu).performClick();
        EditText box = des.findViewById(R.id.woyaopinglun);
        assertEquals("回复陈式爱好者", box.getHint().toString());

        enter(box, "同意");
        waitForToast("评论成功");
        // A reply does not add a row; the list stays at two and row 0's reply count becomes one.
        waitUntil(() -> comments.getAdapter().getItemCount() == 2 && "1条回复".equals(text(row(comments, 0), R.id.huifu_shu)));
        assertEquals(202, newest().pid);
        // After sending, the hint returns to the plain comment prompt, so the next Enter posts a
        // top-level comment again.
        assertEquals("我要评论", box.getHint().toString());

        row(comments, 0).findViewById(R.id.huifu_shu).performClick();
        Intent all = nextStarted(des);
        assertEquals(ErjipinglunDesActivity.class.getName(), all.getComponent().getClassName());
        // "id" carries the comment, 202, and "id1" its topic, 101.
        assertEquals("202", all.getStringExtra("id"));
        assertEquals("101", all.getStringExtra("id1"));
        ErjipinglunDesActivity replies = start(ErjipinglunDesActivity.class, all);
        assertEquals("同意", text(row(loaded(replies, R.id.recy_view, 1), 0), R.id.content));

        // Returning to the page through pause, stop, restart and resume must leave the same two
        // rows and reply count.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> comments.getAdapter().getItemCount() == 2 && "1条回复".equals(text(row(comments, 0), R.id.huifu_shu)));
    }

    @Test
    public void allRepliesOfACommentAndReplyingThere() {
        int user = signIn("13800003333").id;
        // Opens the replies of comment 201 in topic 101 directly, without going through the topic
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErjipinglunDesActivity.class).putExtra("id", "201").putExtra("id1", "101");
        ErjipinglunDesActivity replies = start(ErjipinglunDesActivity.class, intent);
        RecyclerView list = loaded(replies, R.id.recy_view, 1);
        assertEquals("全部评论", text(replies.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("云手小李", ((TextView) replies.findViewById(R.id.guanli)).getText().toString());
        assertEquals("动作很标准！", ((TextView) replies.findViewById(R.id.content)).getText().toString());
        assertEquals("评论(1)", ((TextView) replies.findViewById(R.id.pinglun2)).getText().toString());
        assertEquals("太极老张", text(row(list, 0), R.id.guanli));
        assertEquals("谢谢，多练就好。", text(row(list, 0), R.id.content));

        EditText box = replies.findViewById(R.id.woyaopinglun);
        // A single space is rejected the same way as on the topic page; here the send button
        // submits instead of Enter.
        box.setText(" ");
        click(replies, R.id.code_send);
        assertEquals("请输入您要评论的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.road.comments.size());

        box.setText("我也来练");
        click(replies, R.id.code_send);
        waitForToast("评论成功");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("我也来练", text(row(list, 0), R.id.content));
        assertEquals("评论(2)", ((TextView) replies.findViewById(R.id.pinglun2)).getText().toString());
        // The reply's parent is the page's comment, 201, and its road_id comes from the "id1"
        // extra, 101.
        assertEquals(201, newest().pid);
        assertEquals(101, newest().road_id);
        assertEquals(user, newest().user_id);
    }

    @Test
    public void likeUndoAndDislikeOnTheTopicPage() {
        int user = signIn("13800003333").id;
        LunDesActivity des = Robolectric.buildActivity(LunDesActivity.class, topic(102, "太极论道")).setup().get();
        RecyclerView comments = loaded(des, R.id.oinglun_recy, 1);
        View zan = des.findViewById(R.id.zan);
        View buxihuan = des.findViewById(R.id.buxihuan);

        zan.performClick();
        // A like is stored as vote type 0 for this user and topic; a dislike is type 1.
        waitUntil(() -> server.road.votes.stream().anyMatch(v -> v.road_id == 102 && v.user_id == user && v.type == 0));
        // While a like stands, the dislike control must stop taking clicks.
        waitUntil(() -> zan.isSelected() && !buxihuan.isClickable());

        // A second like click removes the vote altogether and makes dislike clickable again.
        zan.performClick();
        waitUntil(() -> !zan.isSelected() && buxihuan.isClickable());
        assertTrue(server.road.votes.stream().noneMatch(v -> v.road_id == 102 && v.user_id == user));

        buxihuan.performClick();
        waitUntil(() -> buxihuan.isSelected() && !zan.isClickable());
        assertTrue(server.road.votes.stream().anyMatch(v -> v.road_id == 102 && v.user_id == user && v.type == 1));
        // Voting must not change the comment list, which stays at topic 102's single row.
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    @Test
    public void aVoteBeforeTheTopicHasLoadedIsIgnored() {
        signIn("13800003333");
        // With details failing, the topic never loads, so both vote clicks must leave the like
        // unselected.
        server.route("road/details", req -> {
            throw new RuntimeException("down");
        });
        LunDesActivity des = start(LunDesActivity.class, topic(102, "太极论道"));
        des.findViewById(R.id.zan).performClick();
        des.findViewById(R.id.buxihuan).performClick();
        assertFalse(des.findViewById(R.id.zan).isSelected());
    }

    @Test
    public void myTopicsSelectAndDeleteAfterAsking() {
        signIn("13900000001");
        // The user signed in here owns the three topics with user_id 1.
        TopicActivity mine = start(TopicActivity.class);
        RecyclerView list = loaded(mine, R.id.oinglun_recy, 3);
        assertEquals("我的话题", text(mine.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("推手练习要注意松沉，不要用拙力。", text(row(list, 1), R.id.content));
        // Outside select mode, tapping a row opens that topic, here id 105, with the page name
        // passed as its title.
        row(list, 1).findViewById(R.id.item_lin).performClick();
        Intent open = nextStarted(mine);
        assertEquals("105", open.getStringExtra("id"));
        assertEquals("我的话题", open.getStringExtra("name"));

        // The right icon enters select mode: the bottom bar and a checkbox on each row become
        // visible.
        click(mine, R.id.iv_right_icon);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.xuan_lin).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.xuan_tiem).getVisibility());
        click(mine, R.id.delect);
        assertEquals("请选您要删除的内容", ShadowToast.getTextOfLatestToast());
        // Select-all marks all three rows, and the count appears in the delete button.
        click(mine, R.id.all);
        assertEquals("删除（3)", ((TextView) mine.findViewById(R.id.delect)).getText().toString());

        // Tapping a row after select-all leaves only that row selected, so the count drops from 3
        // to 1.
        row(list, 1).findViewById(R.id.item_lin).performClick();
        assertEquals("删除（1)", ((TextView) mine.findViewById(R.id.delect)).getText().toString());
        assertTrue(row(list, 1).findViewById(R.id.xuan_tiem).isSelected());
        assertFalse(row(list, 0).findViewById(R.id.xuan_tiem).isSelected());
        click(mine, R.id.delect);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Nothing is deleted until the dialog is confirmed; the server still holds three topics
        // for user 1.
        assertEquals(3, server.road.roads.stream().filter(r -> r.user_id == 1).count());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(server.road.roads.stream().noneMatch(r -> r.id == 105));
        assertEquals(2, server.road.roads.stream().filter(r -> r.user_id == 1).count());
        // After a deletion, select mode ends and the bottom bar is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.xuan_lin).getVisibility());

        // The second round selects the remaining two topics and deletes them, which empties both
        // the list and the server's topics for user 1.
        click(mine, R.id.iv_right_icon);
        click(mine, R.id.all);
        click(mine, R.id.delect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.road.roads.stream().noneMatch(r -> r.user_id == 1));
    }

    @Test
    public void aLikedTopicTakingADislikedOnesRowCanStillBeUnliked() {
        signIn("13900000001");
        TopicActivity mine = start(TopicActivity.class);
        RecyclerView list = loaded(mine, R.id.oinglun_recy, 3);
        // Row 0 is disliked and row 1 liked, and each vote is awaited by its toast.
        row(list, 0).findViewById(R.id.budianzan_lin).performClick();
        waitForToast("已踩");
        row(list, 1).findViewById(R.id.dianzan_lin).performClick();
        waitForToast("点赞成功");

        click(mine, R.id.iv_right_icon);
        row(list, 0).findViewById(R.id.item_lin).performClick();
        click(mine, R.id.delect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting row 0 moves the liked topic up to position 0. Its row must show the like and
        // keep the like control enabled, not carry over the removed disliked row's state.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View liked = row(list, 0);
        assertTrue(liked.findViewById(R.id.dianzan).isSelected());
        assertTrue(liked.findViewById(R.id.dianzan_lin).isEnabled());
    }

    @Test
    public void myTopicsShowTheirNextPage() {
        signIn("13900000001");
        // The lock on the server is held while nine more topics for user 1 are added, ids 900 to
        // 908, which makes 3 + 9 = 12.
        synchronized (server) {
            for (int i = 0; i < 9; i++) {
                RoadApi.Road road = new RoadApi.Road();
                road.id = 900 + i;
                road.user_id = 1;
                road.title = "旧话题" + i;
                server.road.roads.add(road);
            }
        }
        TopicActivity mine = start(TopicActivity.class);
        // The first page stops at ten rows, so two topics remain for the next page.
        RecyclerView list = loaded(mine, R.id.oinglun_recy, 10);
        SmartRefreshLayout refresh = mine.findViewById(R.id.refreshLayout);
        // autoLoadMore returns whether it started loading, so the check repeats until the load
        // begins.
        waitUntil(refresh::autoLoadMore, Duration.ofMillis(100));
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // An extra second of looper time lets the load-more finish settling before the list is
        // scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollBy(0, 100_000);
        // After scrolling far past the end, the last visible position is 11, the twelfth row, so
        // the appended page is shown in full.
        assertEquals(11, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }
}
