/*
 * Robolectric tests for the association screens, run against the stub server: the province and
 * city pickers of XiehuiListActivity, the tabbed AssociationActivity with its fragments, the
 * detail screen, and the member registration form. Helpers find a dialog's list by walking the
 * latest dialog's view tree, pick rows by their label, turn ViewPager pages and wait for
 * RecyclerView row counts. Each test signs in first. Results are checked both on screen and in the
 * server's own state, such as its joined members. Server failures are staged by routing a path to
 * a handler that throws.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.activity.AssciationDesActivity;
import com.example.activity.AssociationActivity;
import com.example.activity.HuiyuandengjiActivty;
import com.example.activity.XiehuiListActivity;
import com.example.fragment.AboutFragment;
import com.example.fragment.ActivitySFragment;
import com.example.fragment.AssociationFragment;
import com.example.fragment.FrameworkFragment;
import com.example.fragment.MemberFragment;
import com.example.fragment.NewsFragment;
import com.example.fragment.SportFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The server is reset to its seed before each test, so seed facts such as the two 石家庄市
 * associations hold at the start of every test here.
 */
public class AssociationTest extends AppTest {

    /**
     * Both for signing in and as the member phone typed into the form; the successful registration
     * shows it passes the form's format check.
     */
    private static final String PHONE = "13800002222";

    /** Waits for a list dialog that offers this label, picks it and presses the dialog's confirm button. */
    private static void pick(String label) {
        // The dialog may show before its rows are filled, so the index is read only once the label
        // is present.
        waitUntil(() -> position(label) >= 0);
        int i = position(label);
        // Passes the row index as both position and id, then confirms with the dialog's positive
        // button; without the confirm the pick is not applied.
        listInDialog().performItemClick(null, i, i);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the clicks posted to the main looper, so the caller sees the updated
        // labels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the screen's city label and picks a province and then its city in the wheel. */
    private static void wheel(Activity activity, String province, String city) {
        // Unlike pick, the wheel has no confirm button: a province click followed by a city click
        // completes the choice.
        click(activity, R.id.adress);
        waitUntil(() -> position(province) >= 0);
        listInDialog().performItemClick(null, position(province), 0);
        // The list is looked up again after the province click and is expected to list that
        // province's cities already, because nothing waits between the two clicks.
        listInDialog().performItemClick(null, position(city), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the latest dialog while it shows, or null. */
    private static ListView listInDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so position() returns -1 instead of matching rows in
        // a dialog that has already closed.
        return latest == null || !latest.isShowing() ? null : find(latest.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first ListView in tree order, or null.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The label's row in the showing list dialog, -1 if none. */
    private static int position(String label) {
        ListView list = listInDialog();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            // Items are compared through toString(), so whatever the adapter holds must render as
            // the plain label; the first match wins.
            if (label.equals(list.getItemAtPosition(i).toString())) {
                return i;
            }
        }
        return -1;
    }

    /** A row's view, after laying the list out. */
    private static <V extends View> V row(RecyclerView list, int position, int id) {
        View item = row(list, position);
        // An id of 0 means the row's root view. The cast is unchecked, so a wrong V only fails
        // where the caller uses the result.
        return id == 0 ? (V) item : item.findViewById(id);
    }

    /** How XiehuiListActivity opens the first association of 石家庄市. */
    private static Intent association() {
        // The extra keys "id" and "nama" are spelled exactly as the list screen sends them;
        // findsTheAssociationsOfAPickedCity asserts both.
        return new Intent(RuntimeEnvironment.getApplication(), AssociationActivity.class)
                .putExtra("id", "1").putExtra("nama", "石家庄市太极拳协会");
    }

    /** Turns to a tab and gives the view of its fragment. */
    private static View tab(AssociationActivity activity, int page, Class<? extends Fragment> type) {
        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(page);
        // Idling lets the ViewPager attach the page's fragment before the fragment manager is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the view of the first attached fragment of that type; the assertion fires if the
        // page never attached one.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(View page, int count) {
        RecyclerView list = page.findViewById(R.id.community_adpater_item);
        // Waits for an exact count, so a list that settles at a different size fails with the
        // 10-second timeout.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The first item of one tab's kind in the seed's first association. */
    private static JsonObject seedItem(String kind) {
        // Reads associations[0][kind][0] from the seed; the kinds used are notice, news, activity
        // and race.
        return server.db.array("associations").get(0).getAsJsonObject().getAsJsonArray(kind).get(0).getAsJsonObject();
    }

    @Test
    public void findsTheAssociationsOfAPickedCity() {
        signIn(PHONE);
        XiehuiListActivity activity = start(XiehuiListActivity.class);
        // The location SDK finds no place here (no permission): the screen logs it, closes its
        // loading dialog and waits for a pick.
        waitUntil(() -> !ShadowLog.getLogsForTag("AmapError").isEmpty(), Duration.ofMillis(100));
        // The latest dialog is the screen's loading dialog, which must already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The province picker comes first; its pick shows up in the chengshi label.
        click(activity, R.id.hebeisheng_lin);
        pick("河北省");
        assertEquals("河北省", text(activity, R.id.chengshi));
        click(activity, R.id.hebeisheng_lin2);
        pick("石家庄市");

        // The seed has two associations for 石家庄市, so the list waits for exactly 2 rows.
        RecyclerView list = list(activity.getWindow().getDecorView(), 2);
        assertEquals("石家庄市", text(activity, R.id.adress));
        assertEquals("石家庄市太极拳协会", ((TextView) row(list, 0, R.id.name)).getText().toString());
        assertEquals("石家庄市武术协会", ((TextView) row(list, 1, R.id.name)).getText().toString());
        // Tapping the row's root view must start AssociationActivity with that association's id
        // and name.
        row(list, 0, 0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(AssociationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("石家庄市太极拳协会", next.getStringExtra("nama"));

        // Changing the city through the wheel reloads the same list; 郑州市 has one association.
        wheel(activity, "河南省", "郑州市");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("郑州市", text(activity, R.id.adress));
        assertEquals("郑州市太极拳协会", ((TextView) row(list, 0, R.id.name)).getText().toString());
    }

    @Test
    public void pickersTakeAProvinceFirstThenItsCities() {
        signIn(PHONE);
        XiehuiListActivity activity = start(XiehuiListActivity.class);
        // Before any province is chosen, the city picker only toasts and its label stays "选择市".
        click(activity, R.id.hebeisheng_lin2);
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
        assertEquals("选择市", text(activity, R.id.chengshi2));

        click(activity, R.id.hebeisheng_lin);
        pick("河南省");
        click(activity, R.id.hebeisheng_lin2);
        // Waiting for a 河南 city makes sure the dialog now lists that province's cities, and 河北's
        // 石家庄市 must be absent.
        waitUntil(() -> position("焦作市") >= 0);
        assertEquals(-1, position("石家庄市"));
        pick("郑州市");
        RecyclerView list = list(activity.getWindow().getDecorView(), 1);
        assertEquals("郑州市太极拳协会", ((TextView) row(list, 0, R.id.name)).getText().toString());
    }

    /** A reload empties the list and takes its rows off the screen at once, so a tap before its answer opens nothing. */
    @Test
    public void aRowTappedWhileTheListReloadsOpensNothing() {
        signIn(PHONE);
        ActivityController<XiehuiListActivity> controller = Robolectric.buildActivity(XiehuiListActivity.class).setup();
        XiehuiListActivity activity = controller.get();
        click(activity, R.id.hebeisheng_lin);
        pick("河北省");
        click(activity, R.id.hebeisheng_lin2);
        pick("石家庄市");
        View row = row(list(activity.getWindow().getDecorView(), 2), 0);
        // Per the method comment, the resume reload empties the list, so the row taken before it
        // opens nothing.
        controller.pause().resume();
        row.performClick();
        assertNull(nextStarted(activity));

        // After the reload has answered with its 2 rows again, a fresh row view is taken for the
        // second round.
        row = row(list(activity.getWindow().getDecorView(), 2), 0);
        server.route("association", req -> {
            throw new RuntimeException("down");
        });
        // Picking the city again starts a reload against the failing route, and the row is tapped
        // before that answer arrives.
        click(activity, R.id.hebeisheng_lin2);
        pick("石家庄市");
        row.performClick();
        assertNull(nextStarted(activity));

        // The next resume reloads again against the failing route, and the screen reports the
        // failure with the network-error toast.
        controller.pause().resume();
        waitForToast("网络错误，请稍后重试");
    }

    @Test
    public void anAssociationShowsItsIntroTabsOrganisationAndProvincePicker() {
        signIn(PHONE);
        AssociationActivity activity = start(AssociationActivity.class, association());
        assertEquals("石家庄市太极拳协会", text(activity, R.id.tv_title));
        TabLayout tabs = activity.findViewById(R.id.tl_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // Seven tabs in page order; tab() below relies on these indexes (0 intro, 5 organisation,
        // 6 members).
        assertEquals(Arrays.asList("协会简介", "协会通知", "协会新闻", "协会活动", "协会动态", "组织架构", "组织会员"), titles);

        WebView about = tab(activity, 0, AboutFragment.class).findViewById(R.id.view);
        // The intro arrives from the server and is shown through loadDataWithBaseURL, so the test
        // waits for that call.
        waitUntil(() -> shadowOf(about).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.contains("协会成立于2008年"));

        // The organisation tab lists three people; the first row is the seed's president.
        RecyclerView organ = list(tab(activity, 5, FrameworkFragment.class), 3);
        assertEquals("王建国", ((TextView) row(organ, 0, R.id.mingzi)).getText().toString());
        assertEquals("会长", ((TextView) row(organ, 0, R.id.zhiwu)).getText().toString());

        wheel(activity, "河北省", "石家庄市");
        // On this screen the label shows the picked province, not the city.
        assertEquals("河北省", text(activity, R.id.adress));
    }

    @Test
    public void eachListTabOpensItsRowsOwnDetail() {
        signIn(PHONE);
        AssociationActivity activity = start(AssociationActivity.class, association());
        // Each entry holds the page index, the fragment type, the "name" extra the detail screen
        // gets, and the seed key of that tab's items.
        Object[][] tabs = {
                {1, AssociationFragment.class, "协会通知", "notice"},
                {2, NewsFragment.class, "协会新闻", "news"},
                {3, ActivitySFragment.class, "协会活动", "activity"},
                {4, SportFragment.class, "协会动态", "race"},
        };
        for (Object[] t : tabs) {
            JsonObject item = seedItem((String) t[3]);
            @SuppressWarnings("unchecked")
            RecyclerView list = tab(activity, (Integer) t[0], (Class<? extends Fragment>) t[1])
                    .findViewById(R.id.community_adpater_item);
            // Waits for any rows rather than a count, because the seed's size per kind is not
            // fixed here.
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
            String title = item.get("title").getAsString();
            assertEquals(title, ((TextView) row(list, 0, R.id.name)).getText().toString());
            row(list, 0, 0).performClick();
            Intent next = nextStarted(activity);
            assertEquals(t[2], next.getStringExtra("name"));
            assertEquals(item.get("id").getAsString(), next.getStringExtra("id"));

            // The detail screen is started with the very intent the row produced, so its id and
            // name extras are the ones under test.
            AssciationDesActivity des = start(AssciationDesActivity.class, next);
            WebView web = des.findViewById(R.id.view);
            waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(title, text(des, R.id.tv_title));
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(item.get("content").getAsString()));
        }
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        signIn(PHONE);
        AssociationActivity activity = start(AssociationActivity.class, association());
        View races = tab(activity, 4, SportFragment.class);
        // The race tab shows 1 row and the members tab 2, so each next load asks for page 2.
        list(races, 1);
        // Both failed load-mores asking for page 2 shows that a failure does not advance the page
        // counter.
        assertEquals(Arrays.asList(2, 2), failedLoadMores(races, "association/race"));

        View members = tab(activity, 6, MemberFragment.class);
        list(members, 2);
        assertEquals(Arrays.asList(2, 2), failedLoadMores(members, "association/member"));
        waitForToast("网络错误，请稍后重试");

        // The association list screen is checked the same way, after a wheel pick loads its 2
        // rows.
        XiehuiListActivity associations = start(XiehuiListActivity.class);
        wheel(associations, "河北省", "石家庄市");
        View screen = associations.getWindow().getDecorView();
        list(screen, 2);
        assertEquals(Arrays.asList(2, 2), failedLoadMores(screen, "association"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailedRefreshOfTheNoticesOrNewsShowsTheEmptyView() {
        signIn(PHONE);
        AssociationActivity activity = start(AssociationActivity.class, association());
        Object[][] tabs = {{1, AssociationFragment.class, "association/notice"}, {2, NewsFragment.class, "association/news"}};
        for (Object[] t : tabs) {
            View page = tab(activity, (Integer) t[0], (Class<? extends Fragment>) t[1]);
            RecyclerView list = page.findViewById(R.id.community_adpater_item);
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
            // Lets the first load's callbacks run before the route fails, so only the refresh
            // meets the failure.
            settle();
            failing((String) t[2]);
            SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
            // autoRefresh returns false while the layout is still busy, so it is retried every 100
            // ms until it is accepted.
            waitUntil(refresh::autoRefresh, Duration.ofMillis(100));
            settle();
            // After the failed refresh the empty view wu shows and the list container you is gone.
            assertEquals(View.VISIBLE, page.findViewById(R.id.wu).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.you).getVisibility());
        }
    }

    @Test
    public void joinsAsMemberAndTheMembersTabListsThem() {
        signIn(PHONE);
        // The controller is kept so the host can be paused and resumed after registering.
        ActivityController<AssociationActivity> host = Robolectric.buildActivity(AssociationActivity.class, association()).setup();
        View page = tab(host.get(), 6, MemberFragment.class);
        RecyclerView members = list(page, 2);
        page.findViewById(R.id.anniu).performClick();
        Intent form = nextStarted(host.get());
        assertEquals(HuiyuandengjiActivty.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("id"));

        HuiyuandengjiActivty reg = start(HuiyuandengjiActivty.class, form);
        assertEquals("会员登记", text(reg, R.id.tv_title));
        ((EditText) reg.findViewById(R.id.xingming)).setText("王小明");
        ((EditText) reg.findViewById(R.id.phone)).setText(PHONE);
        // Tapping male and then female leaves only female selected, so the two options exclude
        // each other.
        click(reg, R.id.boy_lin);
        click(reg, R.id.nv_lin);
        assertTrue(reg.findViewById(R.id.nv).isSelected());
        assertFalse(reg.findViewById(R.id.boy).isSelected());
        click(reg, R.id.submint_view);
        waitForToast("登记成功");
        assertTrue(reg.isFinishing());
        // joined is keyed by association id; the single entry for association 1 carries the form's
        // fields.
        JsonObject joined = server.association.joined.get(1).get(0);
        assertEquals("王小明", joined.get("name").getAsString());
        // Female is sent as sex 0.
        assertEquals(0, joined.get("sex").getAsInt());
        assertEquals(PHONE, joined.get("phone").getAsString());

        // Coming back reloads the members tab, and the new member is appended as the third row.
        host.pause().resume();
        list(page, 3);
        assertEquals("王小明", ((TextView) row(members, 2, R.id.mingzi)).getText().toString());
    }

    @Test
    public void aRegistrationThatFailsClosesItsDialogAndSaysWhy() {
        signIn(PHONE);
        HuiyuandengjiActivty reg = start(HuiyuandengjiActivty.class,
                new Intent(RuntimeEnvironment.getApplication(), HuiyuandengjiActivty.class).putExtra("id", "1"));
        ((EditText) reg.findViewById(R.id.xingming)).setText("王小明");
        ((EditText) reg.findViewById(R.id.phone)).setText(PHONE);
        click(reg, R.id.boy_lin);
        // Signing in again on the server replaces the token this session stored, so the submit is
        // refused.
        server.auth.signIn(PHONE); // a login on another phone ends this session
        click(reg, R.id.submint_view);
        waitForToast("账号已经在其他地方登录，请重新登录");
        // The submit's progress dialog must close on a refusal, not only on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.route("association/memberReg", req -> {
            throw new RuntimeException("down");
        });
        click(reg, R.id.submint_view);
        waitForToast("网络错误，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After a network failure the form stays open so it can be submitted again.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void memberFormRefusesEachFieldInOrder() {
        signIn(PHONE);
        HuiyuandengjiActivty reg = start(HuiyuandengjiActivty.class,
                new Intent(RuntimeEnvironment.getApplication(), HuiyuandengjiActivty.class).putExtra("id", "1"));
        EditText phone = reg.findViewById(R.id.phone);
        phone.setText(PHONE);
        click(reg, R.id.boy_lin);
        // The checks run in order: name, then phone presence, then phone format, then gender.
        click(reg, R.id.submint_view);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.xingming)).setText("王小明");
        phone.setText("");
        click(reg, R.id.submint_view);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A seven-digit number fails the format check.
        phone.setText("1380000");
        click(reg, R.id.submint_view);
        assertEquals("手机号格式错误 请重新输入 ", ShadowToast.getTextOfLatestToast());

        // A fresh form with the same intent, because reg already has a gender selected and could
        // not reach the gender check.
        HuiyuandengjiActivty noGender = start(HuiyuandengjiActivty.class, reg.getIntent());
        ((EditText) noGender.findViewById(R.id.xingming)).setText("王小明");
        ((EditText) noGender.findViewById(R.id.phone)).setText(PHONE);
        click(noGender, R.id.submint_view);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        // Runs anything still posted, then confirms that no invalid form reached the server and
        // neither screen closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.association.joined.isEmpty());
        assertFalse(reg.isFinishing() || noGender.isFinishing());
    }
}
