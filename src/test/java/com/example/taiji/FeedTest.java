/*
 * Tests the topic feed behind MainActivity's tab_onway button, its like and dislike votes, the
 * image viewer, and posting a topic with photos from AddHuatiActivity. openFeed builds
 * MainActivity, switches tab and waits for the first page, and it keeps the controller in main so
 * a test can pause and restart the activity around a post. votes counts the server's vote records.
 * pick and image supply picked photos by copying classpath images into temporary files and
 * returning them to the screen as the picker's result. The request-failure tests swap a server
 * route with server.route before starting the screen.
 */
package com.example.taiji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.Adpater.OnwayAdpater;
import com.example.activity.AddHuatiActivity;
import com.example.activity.BigImgActivity;
import com.example.activity.LoginActivity;
import com.example.activity.LunDesActivity;
import com.example.fragment.PhotoFragment;
import com.example.untils.BaseRecycleAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.RoadApi;

/** The feed 太极论道 in MainActivity's second tab, its votes, the image viewer and posting a topic. */
public class FeedTest extends AppTest {

    /**
     * Each test gets fresh files, and JUnit deletes them after the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The controller is kept, not just the activity, so the post test can pause, stop and later
     * restart MainActivity.
     */
    private ActivityController<MainActivity> main;

    /** MainActivity with its 太极论道 tab open and the first page of the feed loaded. */
    private RecyclerView openFeed() {
        // setup() runs the activity through create, start and resume before the tab is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tab_onway);
        RecyclerView feed = main.get().findViewById(R.id.oinglun_recy);
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);
        return feed;
    }

    private int votes(int roadId, int type) {
        // The like test shows that type 0 is a like and type 1 a dislike; the test counts them
        // across all users for one topic.
        return (int) server.road.votes.stream().filter(v -> v.road_id == roadId && v.type == type).count();
    }

    @Test
    public void feedShowsTopicsNewestFirstPagedAndOpensOne() {
        signIn("13800002222");
        RecyclerView feed = openFeed();
        // The first page holds 10 topics; the first row shows 2 likes, 1 dislike and 3 comments.
        assertEquals(10, feed.getAdapter().getItemCount());
        View first = row(feed, 0);
        assertEquals("太极老张", text(first, R.id.guanli));
        assertEquals("今天在公园练了一遍二十四式，感觉气沉丹田了。", text(first, R.id.content));
        assertEquals("2", text(first, R.id.dianzan));
        assertEquals("1", text(first, R.id.buxihuan));
        assertEquals("3", text(first, R.id.pinglun));
        assertEquals("云手小李", text(row(feed, 1), R.id.guanli));

        SmartRefreshLayout refresh = (SmartRefreshLayout) feed.getParent(); // the home tab has refreshLayouts too
        // autoLoadMore returns whether a load was started, so the test keeps calling it until the
        // layout accepts, within 100 ms.
        waitUntil(refresh::autoLoadMore, Duration.ofMillis(100));
        waitUntil(() -> feed.getAdapter().getItemCount() == 12);
        // A second load-more past the 12th topic gets the no-more-data toast, and the count stays
        // at 12.
        waitUntil(refresh::autoLoadMore, Duration.ofMillis(100));
        waitForToast("没有更多数据了");
        assertEquals(12, feed.getAdapter().getItemCount());

        // Tapping a row's content opens LunDesActivity with the topic id and the section name.
        row(feed, 0).findViewById(R.id.conteng).performClick();
        Intent open = nextStarted(main.get());
        assertEquals(LunDesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("id"));
        assertEquals("太极论道", open.getStringExtra("name"));
    }

    @Test
    public void imageOpensTheViewerAtTheTappedOne() {
        signIn("13800002222");
        RecyclerView feed = openFeed();
        ViewGroup grid = row(feed, 0).findViewById(R.id.layout_nine_grid);
        waitUntil(() -> grid.getChildCount() == 3);
        // Waits until the second image has a drawable before tapping it, so the tap reaches a
        // loaded cell.
        waitUntil(() -> ((ImageView) grid.getChildAt(1)).getDrawable() != null);
        grid.getChildAt(1).performClick();

        Intent open = nextStarted(main.get());
        assertEquals(BigImgActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("clickPosition", -1));
        BigImgActivity viewer = start(BigImgActivity.class, open);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        PhotoFragment shown = (PhotoFragment) viewer.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        assertEquals(server.root() + "img/road2.png", shown.getArguments().getString("url"));
        // A tap on the photo closes the viewer.
        shown.getView().performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void likeUndoAndDislikeChangeCountsAndTheServer() {
        int user = signIn("13800002222").id;
        RecyclerView feed = openFeed();
        View first = row(feed, 0);

        first.findViewById(R.id.dianzan_lin).performClick();
        waitForToast("点赞成功");
        // The row is looked up again after each toast, so the checks read the row as it is bound
        // after the vote.
        first = row(feed, 0);
        assertEquals("3", text(first, R.id.dianzan));
        assertTrue(first.findViewById(R.id.dianzan).isSelected());
        // While a like is in place the dislike button is disabled, and the other way round after
        // the dislike below.
        assertFalse(first.findViewById(R.id.budianzan_lin).isEnabled());
        assertEquals(3, votes(101, 0));

        // A second tap on like undoes it: the count falls back from 3 to 2 on the screen and on
        // the server.
        first.findViewById(R.id.dianzan_lin).performClick();
        waitForToast("已取消");
        first = row(feed, 0);
        assertEquals("2", text(first, R.id.dianzan));
        assertEquals(2, votes(101, 0));

        first.findViewById(R.id.budianzan_lin).performClick();
        waitForToast("已踩");
        first = row(feed, 0);
        assertEquals("2", text(first, R.id.buxihuan));
        assertTrue(first.findViewById(R.id.buxihuan).isSelected());
        assertFalse(first.findViewById(R.id.dianzan_lin).isEnabled());
        assertTrue(server.road.votes.stream().anyMatch(v -> v.road_id == 101 && v.user_id == user && v.type == 1));
    }

    @Test
    public void loggedOutUserIsSentToLoginFromARowAndFromAdd() {
        // No signIn here, so both the row tap and the add button send the user to LoginActivity.
        RecyclerView feed = openFeed();
        row(feed, 0).findViewById(R.id.conteng).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
        click(main.get(), R.id.add_huati);
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
    }

    /** Taps the add-photo cell and hands back the file as PictureSelector's result. */
    private void pick(AddHuatiActivity add, File file) throws ReflectiveOperationException {
        // PictureSelector ignores a start within 800 ms (real time) of the last one; a person's
        // taps are further apart than the test's.
        Field lastStart = DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static, so setLong takes null for the instance.
        lastStart.setAccessible(true);
        lastStart.setLong(null, 0);
        RecyclerView grid = add.findViewById(R.id.recy_view);
        // The add-photo cell is the last row of the grid, after the photos already picked.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.img).performClick();
        // A null result means no picker was started; the null-file case expects exactly that, for
        // a tenth photo.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        if (file == null) {
            assertNull(picker);
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The picker's result is a list of one LocalMedia whose path and compressed path both
        // point to the file.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", result));
    }

    private File image(String name) throws Exception {
        File file = temp.newFile(name);
        // A missing resource gives a null stream, and Files.copy then throws NullPointerException.
        try (InputStream in = getClass().getResourceAsStream("/img/" + name)) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    @Test
    public void postedTopicWithPhotosHeadsTheFeed() throws Exception {
        signIn("13800002222");
        openFeed();
        click(main.get(), R.id.add_huati);
        AddHuatiActivity add = start(AddHuatiActivity.class, nextStarted(main.get()));
        // The feed screen is paused and stopped while the post screen is in front, and restarted
        // at the end so it reloads its first page.
        main.pause().stop();
        ((EditText) add.findViewById(R.id.himede)).setText("新手报到，请多指教");
        // The counter shows the text's length over the limit: 新手报到，请多指教 is 4 + 1 + 4 = 9
        // characters, so "9/200".
        assertEquals("9/200", ((TextView) add.findViewById(R.id.text)).getText().toString());
        File red = image("avatar1.png");
        File green = image("road1.png");
        pick(add, red);
        pick(add, green);
        // Two photos plus the add cell make 3 grid items.
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.recy_view)).getAdapter().getItemCount());

        click(add, R.id.fabu);
        waitForToast("发表成功");
        assertTrue(add.isFinishing());
        RoadApi.Road posted = server.road.roads.get(server.road.roads.size() - 1);
        assertEquals("新手报到，请多指教", posted.title);
        assertEquals(2, posted.images.size());
        // Uploads are stored as /upload/1.png, /upload/2.png and so on in the order the photos
        // were picked.
        assertArrayEquals(Files.readAllBytes(red.toPath()), server.db.uploads.get("/upload/1.png"));
        assertArrayEquals(Files.readAllBytes(green.toPath()), server.db.uploads.get("/upload/2.png"));
        assertEquals(server.root() + "upload/1.png", posted.images.get(0));

        main.restart().start().resume();
        RecyclerView feed = main.get().findViewById(R.id.oinglun_recy);
        // The restarted feed must show 10 rows with the new topic first, and a grid of 2 images.
        waitUntil(() -> feed.getAdapter().getItemCount() == 10 && "新手报到，请多指教".equals(text(row(feed, 0), R.id.content)));
        ViewGroup grid = row(feed, 0).findViewById(R.id.layout_nine_grid);
        waitUntil(() -> grid.getChildCount() == 2);
    }

    @Test
    public void emptyTextAndATenthPhotoAreRefused() throws Exception {
        signIn("13800002222");
        AddHuatiActivity add = start(AddHuatiActivity.class);
        int before = server.road.roads.size();
        File photo = image("road3.png");
        for (int i = 0; i < 9; i++) {
            pick(add, photo);
        }
        // After nine photos a tenth tap starts no picker and only shows the nine-photo limit
        // toast.
        pick(add, null);
        assertEquals("最多选九张图片", ShadowToast.getTextOfLatestToast());

        // Empty text is refused locally: a toast shows, the screen stays open and the server gets
        // no new topic.
        click(add, R.id.fabu);
        assertEquals("请输入您要发布的文字信息", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(before, server.road.roads.size());

        ((EditText) add.findViewById(R.id.himede)).setText("九张图");
        click(add, R.id.fabu);
        waitForToast("发表成功");
        // The nine photos upload in order, so the ninth is upload/9.png.
        assertEquals(9, server.road.roads.get(before).images.size());
        assertEquals(server.root() + "upload/9.png", server.road.roads.get(before).images.get(8));
    }

    @Test
    public void aFailedPostSaysSoAndSentAgainCarriesEachPhotoOnce() throws Exception {
        signIn("13800002222");
        List<Map<String, byte[]>> sent = new ArrayList<>();
        // The handler records each request's files and throws on the first one only, so the first
        // post fails and the second succeeds.
        server.route("road/addRoad", req -> {
            sent.add(req.files);
            if (sent.size() == 1) {
                throw new RuntimeException("down");
            }
            return "";
        });
        AddHuatiActivity add = start(AddHuatiActivity.class);
        ((EditText) add.findViewById(R.id.himede)).setText("两张图");
        File red = image("avatar1.png");
        File green = image("road1.png");
        pick(add, red);
        click(add, R.id.fabu);
        waitForToast("网络错误，请稍后重试");
        // The loading dialog closes after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        pick(add, green);
        click(add, R.id.fabu);
        waitForToast("发表成功");
        // The resent post carries 2 files, keyed "0" for the first photo and "1" for the second,
        // so the first photo is not sent twice.
        assertEquals(2, sent.get(1).size());
        assertArrayEquals(Files.readAllBytes(red.toPath()), sent.get(1).get("0"));
        assertArrayEquals(Files.readAllBytes(green.toPath()), sent.get(1).get("1"));
    }

    /** OnwayAdpater's rows (no screen shows them yet): a row bound again keeps one spacing in its grid. */
    @Test
    public void aRowOfTheOnwayListBoundAgainKeepsOneSpacing() {
        Context context = RuntimeEnvironment.getApplication();
        // Two empty strings as data, so that the same holder can be bound at positions 0 and 1.
        OnwayAdpater adapter = new OnwayAdpater(Arrays.asList("", ""), context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        BaseRecycleAdapter<String>.BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Binding the same holder twice must leave its inner grid with one item decoration, not
        // two.
        assertEquals(1, ((RecyclerView) row.getView(R.id.recy_view)).getItemDecorationCount());
    }
}
