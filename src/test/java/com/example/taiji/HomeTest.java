/*
 * Tests MainActivity's home tab against the server's home data: the category tabs and pager pages,
 * the banner and notice rows, the three course lists, and the tiles that open other screens or the
 * login screen. openHome builds the activity and waits until the tab strip has the expected count
 * and page 0's free-course list is filled, and page(i) finds each pager page's HomeChildFragment
 * by its pager tag. Some tests edit server.db or fail a route before the activity is built,
 * because the home data is requested when it starts. open taps a view, runs the main looper and
 * returns the class of the screen that was started.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.activity.CurriculumActivity;
import com.example.activity.FufeiActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MianfeiActivity;
import com.example.activity.MinSayActivity;
import com.example.activity.QuanyiSheActivity;
import com.example.activity.SearchActivity;
import com.example.activity.ShopActiivty;
import com.example.activity.TongzhiActivity;
import com.example.activity.XiehuiListActivity;
import com.example.fragment.HomeChildFragment;
import com.example.tiktok.ActivityTikTok;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The home tab: the server's rows and category tabs, the login gate on its tiles, the rights community and the shop. */
public class HomeTest extends AppTest {

    /**
     * Reassigned by each test, including after a recreate, so the helpers always read the current
     * MainActivity.
     */
    private MainActivity main;

    /** MainActivity on its home tab, with the tabs and the 推荐 page's rows loaded. */
    private View openHome(int tabs) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // page(0) is checked for null before its view is read, since the pager may not have
        // created it yet.
        waitUntil(() -> tabStrip().getTabCount() == tabs && page(0) != null
                && ((RecyclerView) page(0).getView().findViewById(R.id.tuijian3)).getAdapter().getItemCount() > 0);
        return page(0).getView();
    }

    private XTabLayout tabStrip() {
        return main.findViewById(R.id.tl_tabs);
    }

    /** The HomeChildFragment of the pager's page i. */
    private HomeChildFragment page(int i) {
        // FragmentPagerAdapter tags a page's fragment as android:switcher:<pager id>:<position>;
        // the result is null until the page exists.
        return (HomeChildFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + i);
    }

    private static RecyclerView list(View page, int id) {
        return page.findViewById(id);
    }

    private static int badge(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the view and returns the class of the screen it opened. */
    private String open(View view) {
        view.performClick();
        // Runs the tasks queued on the main looper, so the started screen is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void homeShowsTheServersRowsAndOpensACourse() {
        signIn("13800002222");
        View home = openHome(4);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        String[] titles = {"推荐", "入门基础", "拳理功法", "推手养生"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabStrip().getTabAt(i).getText().toString());
        }
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        // The banner's first child is its ViewPager, which has 3 pages.
        assertEquals(3, banner.getAdapter().getCount());
        TextBannerView notices = home.findViewById(R.id.tv_banner);
        assertEquals(2, notices.getChildCount());
        assertEquals("二十四式太极拳分解教学已上线", ((TextView) notices.getChildAt(0)).getText().toString());

        RecyclerView members = list(home, R.id.tuijian1);
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("陈式太极老架一路", text(row(members, 0), R.id.name));
        assertEquals("860", text(row(members, 0), R.id.cishu));
        // The three member courses show the vipaa, vip2 and vip3 badges in row order.
        int[] badges = {R.mipmap.vipaa, R.mipmap.vip2, R.mipmap.vip3};
        for (int i = 0; i < 3; i++) {
            assertEquals(badges[i], badge(row(members, i), R.id.vip));
        }
        RecyclerView masters = list(home, R.id.tuijian2);
        assertEquals(2, masters.getAdapter().getItemCount());
        assertEquals("太极推手实战", text(row(masters, 0), R.id.name));
        assertEquals("名师：1", text(row(masters, 0), R.id.tea_name));
        RecyclerView free = list(home, R.id.tuijian3);
        assertEquals(2, free.getAdapter().getItemCount());
        assertEquals("太极音乐冥想", text(row(free, 1), R.id.name));
        assertEquals("免费音频：配合练拳的冥想音乐。", text(row(free, 1), R.id.msg));

        // The second course in the masters list is course "3".
        row(masters, 1).performClick();
        Intent course = nextStarted(main);
        assertEquals(CurriculumActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("id"));
    }

    @Test
    public void categoryTabsFollowTheServersCategoriesAndPageTheirCourses() {
        JsonArray categories = server.db.array("home_categories");
        // Removing category 1 moves 推手养生 up to tab 2, and the added category becomes tab 3.
        categories.remove(1);
        JsonObject added = new JsonObject();
        added.addProperty("id", 9);
        added.addProperty("name", "全部课程");
        added.addProperty("logo", server.root() + "img/cate2.png");
        added.addProperty("description", "<p>本站<b>全部</b>课程。</p>");
        JsonArray ids = new JsonArray();
        for (int i = 0; i < 12; i++) {
            // 7 - i % 7 for i = 0..11 gives 7,6,5,4,3,2,1,7,6,5,4,3, so row 0 is course 7, row 3
            // is course 4 and row 11 is course 3.
            ids.add(7 - i % 7);
        }
        added.add("course_ids", ids);
        categories.add(added);

        openHome(4); // logged out: the home calls send no session
        assertEquals("推手养生", tabStrip().getTabAt(2).getText().toString());
        assertEquals("全部课程", tabStrip().getTabAt(3).getText().toString());

        tabStrip().getTabAt(3).select();
        View page = page(3).getView();
        RecyclerView courses = list(page, R.id.tuijian_two);
        waitUntil(() -> courses.getAdapter().getItemCount() == 10);
        // A category page hides the home_one block and shows the you_lin header with the
        // category's name and its description without the HTML tags.
        assertEquals(View.GONE, page.findViewById(R.id.home_one).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.you_lin).getVisibility());
        View header = page.findViewById(R.id.you_lin);
        assertEquals("全部课程", text(header, R.id.name));
        assertEquals("本站全部课程。", text(header, R.id.msg).trim());
        View first = row(courses, 0);
        assertEquals("太极音乐冥想", text(first, R.id.name));
        assertEquals("730", text(first, R.id.shulaing));
        assertEquals("免费音频：配合练拳的冥想音乐。", text(first, R.id.msg));
        assertEquals(R.mipmap.vip3, badge(row(courses, 3), R.id.fei));
        // While logged out a course row opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), open(row(courses, 0)));

        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        waitUntil(refresh::autoLoadMore, Duration.ofMillis(100));
        // The first page holds 10 of the 12 ids, load-more adds the last 2, and one more load-more
        // gets the no-more-data toast.
        waitUntil(() -> courses.getAdapter().getItemCount() == 12);
        assertEquals("杨式太极拳理精讲", text(row(courses, 11), R.id.name));
        waitUntil(refresh::autoLoadMore, Duration.ofMillis(100));
        waitForToast("没有更多数据了");
        assertEquals(12, courses.getAdapter().getItemCount());

        tabStrip().getTabAt(2).select();
        View other = page(2).getView();
        waitUntil(() -> list(other, R.id.tuijian_two).getAdapter().getItemCount() == 2);
        assertEquals("推手养生", text(other.findViewById(R.id.you_lin), R.id.name));
        assertEquals("太极推手实战", text(row(list(other, R.id.tuijian_two), 0), R.id.name));
    }

    @Test
    public void tilesAndCoursesOpenLoginWhileLoggedOut() {
        View home = openHome(4);
        int[] tiles = {R.id.seater_view, R.id.xiaoxi, R.id.chiheawnle, R.id.ditumoshi,
                R.id.mingjaijiangtan, R.id.zhappinxinxi2, R.id.quanyishequ};
        // The home view is read once and reused after signIn, so each tile checks the login state
        // when it is tapped.
        for (int id : tiles) {
            assertEquals(LoginActivity.class.getName(), open(home.findViewById(id)));
        }
        for (int id : new int[]{R.id.tuijian1, R.id.tuijian2, R.id.tuijian3}) {
            assertEquals(LoginActivity.class.getName(), open(row(list(home, id), 0)));
        }

        signIn("13800002222");
        Class<?>[] screens = {SearchActivity.class, TongzhiActivity.class, MianfeiActivity.class,
                FufeiActivity.class, MinSayActivity.class, XiehuiListActivity.class, QuanyiSheActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), open(home.findViewById(tiles[i])));
        }
        assertEquals(CurriculumActivity.class.getName(), open(row(list(home, R.id.tuijian3), 0)));
    }

    @Test
    public void rightsCommunityCardOpensTikTokAndShopTileOpensTheShop() {
        signIn("13800002222");
        View home = openHome(4);
        home.findViewById(R.id.quanyishequ).performClick();
        QuanyiSheActivity community = start(QuanyiSheActivity.class, nextStarted(main));
        RecyclerView grid = community.findViewById(R.id.qunayi_recy);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(R.mipmap.en, badge(row(grid, 7), R.id.peixun));
        DrawerLayout drawer = community.findViewById(R.id.activity_na);
        View nav = community.findViewById(R.id.nav);
        click(community, R.id.celan);
        // no frames are drawn here, so the drawer's slide is stepped the way each frame would
        waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(nav);
        }, Duration.ofMillis(50));

        row(grid, 4).performClick();
        // The card was started from the community screen, so its intent is read from that
        // activity's shadow.
        Intent card = shadowOf(community).getNextStartedActivity();
        assertEquals(ActivityTikTok.class.getName(), card.getComponent().getClassName());
        assertFalse(start(ActivityTikTok.class, card).isFinishing());
        click(community, R.id.fanhui);
        assertTrue(community.isFinishing());

        home.findViewById(R.id.shangcheng).performClick();
        Intent shop = nextStarted(main);
        assertEquals(ShopActiivty.class.getName(), shop.getComponent().getClassName());
        assertFalse(start(ShopActiivty.class, shop).isFinishing());
    }

    @Test
    public void homeTabsShowAgainWhenTheSystemRecreatesTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitUntil(() -> tabStrip().getTabCount() == 4);
        // recreate() builds a new activity instance, so main is taken again before the tab strip
        // is read.
        main = controller.recreate().get();
        waitUntil(() -> tabStrip().getTabCount() == 4 && page(0) != null
                && ((RecyclerView) page(0).getView().findViewById(R.id.tuijian3)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void failedHomeRequestsCloseTheDialog() {
        // Every index/index request now throws; the loading dialog must still close.
        server.route("index/index", req -> {
            throw new RuntimeException("down");
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedCategoryPageClosesTheDialogAndSaysSo() {
        openHome(4);
        // failing fails every course-list request and returns the page numbers asked for.
        List<Integer> asked = failing("index/courseList");
        tabStrip().getTabAt(3).select();
        waitForToast("网络错误，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        for (int i = 0; i < 2; i++) {
            pullUp(page(3).getView());
            settle();
        }
        // The first load asks for page 1, and both pull-ups ask for page 2, so a failed load-more
        // asks for the same page again.
        assertEquals(Arrays.asList(1, 2, 2), asked);
    }

    @Test
    public void aWifiProxyLeavesNoLoadingDialogOpen() {
        openHome(4);
        // System properties are global to the JVM, so the finally block clears them for the tests
        // that follow.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8888");
        try {
            tabStrip().getTabAt(3).select();
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            // A new MainActivity is also built while the proxy is set, and its loading dialog must
            // close too.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
