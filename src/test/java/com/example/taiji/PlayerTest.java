/*
 * Tests the video and audio chapter screens against the stub server and Robolectric's media
 * shadows. media registers a length for a chapter's file. The open helpers launch a screen with
 * chapter and course extras and wait for the chapter name. play and listen start playback and keep
 * waiting until the trial point has passed or playback has stopped. Every launched controller is
 * kept in screens and torn down after each test. The tests cover play counts, learned records,
 * trial limits by purchase and member level, chapter switching and failed requests.
 */
package com.example.taiji;

import static com.example.taiji.CourseTest.PHONE;
import static com.example.taiji.CourseTest.clickRow;
import static com.example.taiji.CourseTest.markPaid;
import static com.example.taiji.CourseTest.member;
import static com.example.taiji.CourseTest.rows;
import static com.example.taiji.CourseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.FufeishiActivity;
import com.example.activity.FufeiyinActivity;
import com.example.view.GFda;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jzvd.Jzvd;
import stubserver.User;

/**
 * The two players. Robolectric's media shadows stand in for the device's decoders: the test gives
 * each chapter's media a length (what MediaMetadataRetriever and MediaPlayer report), and moves the
 * clock on, which moves playback. Robolectric never makes a video surface, so the test tells the
 * player's texture view that its surface is ready, as the system would.
 */
public class PlayerTest extends AppTest {

    /**
     * Media lengths: 60 s for video and 600 s for audio. listen stops waiting at "00:30", well
     * inside the audio length.
     */
    private static final int VIDEO_MS = 60_000;
    private static final int AUDIO_MS = 600_000;

    /**
     * Controllers of every screen launched in the current test, so leave can end them all even
     * when an assertion fails midway.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Leaves the screens, which stops their players and timers. */
    @After
    public void leave() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Returns as soon as setup() completes, without waiting for the chapter request, so it suits
     * tests where that request fails. Ids are passed as string extras.
     */
    private <T extends Activity> T launch(Class<T> type, int course, int chapter) {
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("id", "" + chapter).putExtra("course_id", "" + course)).setup();
        screens.add(controller);
        return controller.get();
    }

    private <T extends Activity> T open(Class<T> type, int course, int chapter) {
        T screen = launch(type, course, chapter);
        waitUntil(() -> text(screen, R.id.name).length() > 0);
        return screen;
    }

    /** Gives the media at this server path its length, as a decoder would report it. */
    private static void media(String path, int ms) {
        // The URL must match what the app plays: the server root, then media/, then the file name.
        String url = server.root() + "media/" + path;
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(ms, 0);
        // A video's first frame is reported once it renders.
        info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
        Map<String, String> headers = new HashMap<>();
        // The retriever shadow keys its metadata by URL and headers together, so the duration is
        // found only when the app asks with exactly this User-Agent header.
        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, headers),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
    }

    private FufeishiActivity openVideo(int course, int chapter) {
        // The file name takes the chapter's last two digits: chapter 101 of course 1 gives 101 %
        // 100 = 1, so course1-1.mp4.
        media("course" + course + "-" + chapter % 100 + ".mp4", VIDEO_MS);
        return open(FufeishiActivity.class, course, chapter);
    }

    /** Presses the player's start button on Wi-Fi (no mobile-data warning) and waits for playback. */
    private static GFda play(FufeishiActivity screen) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        GFda player = screen.findViewById(R.id.video_view);
        player.startButton.performClick();
        // textureView is still null right after the click, so the test waits for it before handing
        // it a surface.
        waitUntil(() -> player.textureView != null);
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 210);
        waitUntil(() -> player.state == Jzvd.STATE_PLAYING, Duration.ofMillis(10));
        return player;
    }

    /** Plays a video chapter until past its try_time (half of the media here) or until the trial ends. */
    private GFda watchPastTrial(int course, int chapter) {
        // Clears earlier toasts so that assertNotStopped can require that no toast appeared for
        // this chapter.
        ShadowToast.reset();
        GFda player = play(openVideo(course, chapter));
        // Stops waiting when the player has left the playing state, meaning the trial ended, or
        // when progress has passed 60.
        waitUntil(() -> player.state != Jzvd.STATE_PLAYING || player.progressBar.getProgress() > 60, Duration.ofMillis(250));
        return player;
    }

    /** Whether the server has recorded that the user started this chapter. */
    private static boolean learned(User user, int course, int chapter) {
        // learned maps user id to course id to chapter ids; a missing user or course counts as not
        // learned.
        Map<Integer, Set<Integer>> courses = server.course.learned.get(user.id);
        return courses != null && courses.containsKey(course) && courses.get(course).contains(chapter);
    }

    /**
     * An ended trial shows its toast and puts the player back in STATE_NORMAL.
     */
    private static void assertTrialEnded(GFda player, String toast) {
        waitForToast(toast);
        assertEquals(Jzvd.STATE_NORMAL, player.state);
    }

    private static void assertNotStopped(GFda player) {
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchesAVideoChapterAndTheServerCountsIt() {
        User user = signIn(PHONE);
        FufeishiActivity screen = openVideo(1, 101);
        assertEquals("第一节 站桩与呼吸", text(screen, R.id.name));
        assertEquals("播放量：320", text(screen, R.id.bofangxiang));
        // Course 1 lists three video chapters, and no vip_lin banner is shown for chapter 101.
        assertEquals(3, rows(screen, R.id.fenshi_recy));
        assertFalse(shown(screen, R.id.vip_lin));

        GFda player = play(screen);
        // Starting playback counts one play for chapter 101 and records it as learned under course
        // 1.
        waitUntil(() -> server.course.plays.getOrDefault(101, 0) == 1);
        waitUntil(() -> learned(user, 1, 101));
        waitUntil(() -> player.progressBar.getProgress() > 60, Duration.ofMillis(250));
        assertNotStopped(player);

        // Chapter 2's media gets its length before its row is tapped, because the screen loads
        // that media on switching.
        media("course1-2.mp4", VIDEO_MS);
        clickRow(screen, R.id.fenshi_recy, 1);
        waitUntil(() -> text(screen, R.id.name).equals("第二节 起势"));
        assertEquals("播放量：210", text(screen, R.id.bofangxiang));
    }

    @Test
    public void aFailedChapterRequestClosesTheLoadingDialog() {
        signIn(PHONE);
        FufeishiActivity video = openVideo(1, 101);
        // A failing chapter request must close the loading dialog both when switching rows and
        // when a screen first opens. On the audio screen, play then leaves the player stopped.
        server.route("course/videoChapter", req -> {
            throw new RuntimeException("down");
        });
        clickRow(video, R.id.fenshi_recy, 1);
        waitForToast("网络错误，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        launch(FufeishiActivity.class, 1, 102);
        waitForToast("网络错误，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.route("course/audioChapter", req -> {
            throw new RuntimeException("down");
        });
        FufeiyinActivity audio = launch(FufeiyinActivity.class, 7, 701);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(audio, R.id.bofang);
        assertFalse(audio.mediaPlayer.isPlaying());
    }

    @Test
    public void videoTrialStopsWithoutAccessOnly() {
        User user = signIn(PHONE);
        // Course 5 stops for lack of a purchase and course 2 for lack of membership. After
        // member(user, 0), course 2 plays on but course 4 still stops. A paid course order for 5
        // then lets chapter 502 play on.
        assertTrialEnded(watchPastTrial(5, 501), "试看结束，请购买课程");

        GFda gold = watchPastTrial(2, 201);
        assertTrialEnded(gold, "试看结束，请购买会员");
        // The screen behind the player names the level it needs in vip_lin.
        assertEquals("升级黄金会员可查看课程详情", text((Activity) gold.getContext(), R.id.vip_lin));

        member(user, 0);
        assertNotStopped(watchPastTrial(2, 201));
        assertTrialEnded(watchPastTrial(4, 401), "试看结束，请购买会员");

        // An order for course 5 at "99.00" is created on the server, then CourseTest.markPaid is
        // called for the user's course orders.
        server.pay.create(user, "wx_pay", "course", 5, 0, "99.00");
        markPaid(user, "course");
        assertNotStopped(watchPastTrial(5, 502));
    }

    private FufeiyinActivity openAudio(int course, int chapter) {
        // Named as for video: chapter 701 of course 7 gives course7-1.mp3, 600 s long.
        media("course" + course + "-" + chapter % 100 + ".mp3", AUDIO_MS);
        return open(FufeiyinActivity.class, course, chapter);
    }

    /** Presses play and listens until half a minute has played or the trial has ended. */
    private FufeiyinActivity listen(int course, int chapter) {
        ShadowToast.reset();
        FufeiyinActivity screen = openAudio(course, chapter);
        click(screen, R.id.bofang);
        assertTrue(screen.mediaPlayer.isPlaying());
        // Ends when playback has stopped or the elapsed text is past "00:30". A string comparison
        // works here because both sides are fixed-width mm:ss.
        waitUntil(() -> !screen.mediaPlayer.isPlaying() || text(screen, R.id.atart_time).compareTo("00:30") > 0, Duration.ofMillis(200));
        return screen;
    }

    private static int icon(FufeiyinActivity screen) {
        // Reads the resource id the zhanting view's drawable was made from, so a test can tell the
        // playing icon (zhanting) from the ready icon (bofang_yin).
        return shadowOf(((ImageView) screen.findViewById(R.id.zhanting)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listensToAnAudioChapterAndPicksAnother() {
        User user = signIn(PHONE);
        FufeiyinActivity screen = openAudio(7, 701);
        assertEquals("第一首 云水", text(screen, R.id.name));
        assertEquals("播放量：200", text(screen, R.id.shuliang));
        // Neither lock view, quanlecheng or mulv_lin, is shown for course 7.
        assertFalse(shown(screen, R.id.quanlecheng));
        assertFalse(shown(screen, R.id.mulv_lin));

        click(screen, R.id.bofang);
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.zhanting, icon(screen));
        waitUntil(() -> server.course.plays.getOrDefault(701, 0) == 1);
        waitUntil(() -> learned(user, 7, 701));

        // mulv opens a dialog with the course's two chapters. Picking the second starts the screen
        // again with id 702, course 7 and the current chapter as chapter_id, and finishes this
        // screen.
        click(screen, R.id.mulv);
        Dialog chapters = ShadowDialog.getLatestDialog();
        RecyclerView list = chapters.findViewById(R.id.recy_item);
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 1);
        Intent next = nextStarted(screen);
        assertEquals("702", next.getStringExtra("id"));
        assertEquals("7", next.getStringExtra("course_id"));
        assertEquals("701", next.getStringExtra("chapter_id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void audioThatFailsToLoadLeavesThePlayButtonReady() {
        signIn(PHONE);
        // The player shadow throws IOException when the app sets this URL as its source. Each of
        // two presses must leave no loading dialog showing and put back the bofang_yin icon.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.root() + "media/course7-1.mp3"), new IOException("unreachable"));
        FufeiyinActivity screen = open(FufeiyinActivity.class, 7, 701);
        for (int i = 0; i < 2; i++) {
            click(screen, R.id.bofang);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(R.mipmap.bofang_yin, icon(screen));
        }
    }

    @Test
    public void audioTrialPausesWithoutAccessOnly() {
        User user = signIn(PHONE);
        FufeiyinActivity paid = listen(6, 601);
        // Course 6 needs a purchase and course 3 the platinum level, and the trial pauses both
        // with the same toast. After a paid order for course 6, chapter 602 plays past "00:30"
        // with no toast.
        waitForToast("试听结束 请购买课程或开通汇演");
        assertFalse(paid.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.bofang_yin, icon(paid));

        FufeiyinActivity platinum = listen(3, 301);
        waitForToast("试听结束 请购买课程或开通汇演");
        assertEquals("升级铂金会员可查看课程详情", text(platinum, R.id.quanlecheng));

        server.pay.create(user, "pay", "course", 6, 0, "49.00");
        markPaid(user, "course");
        FufeiyinActivity bought = listen(6, 602);
        assertTrue(bought.mediaPlayer.isPlaying());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
