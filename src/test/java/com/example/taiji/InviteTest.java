/*
 * Drives the invite screen, its records page and its rules page against the stub server: after
 * signing in, each test reads the user's invitation code from the server and checks that the
 * screen shows it, hands it to the records page, and that friends registered with it appear there.
 * Server data is seeded or routes replaced before an activity starts, because the screens load on
 * start. waitUntil then polls until the asynchronous answers have reached the views.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.InviteActivity;
import com.example.activity.InviteRecordActivity;
import com.example.activity.YaoqingyouliActivity;
import com.example.fragment.PayFragment;
import com.example.fragment.RegisterFragment;
import com.example.untils.UtilBox;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiException;
import stubserver.User;

/** Inviting friends: the user's code, sharing it, the invitation records and the rules. */
public class InviteTest extends AppTest {

    static final String PHONE = "13800004444";

    /** The list of the records page's tab that shows this fragment. */
    private static RecyclerView list(InviteRecordActivity records, Class<? extends Fragment> tab) {
        // Tabs are found by fragment class rather than by position, and the first attached
        // fragment of that class is used.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.oinglun_recy);
                // A RecyclerView only creates and binds rows during layout, so the list is given a
                // size by hand; 3000 pixels tall leaves room for the few rows these tests expect.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 3000);
                return list;
            }
        }
        // Reached when no fragment of that class is attached, for example before the records page
        // has added its tabs.
        throw new AssertionError("no tab " + tab);
    }

    private static String cell(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /**
     * The share sheet is opened anew for each share row because tapping a row closes it; no chat
     * app is installed under Robolectric, so each share ends in the not-installed toast.
     */
    @Test
    public void showsTheCodeSharesItAndOpensRecordsAndRules() {
        User user = signIn(PHONE);
        String code = server.invite.code(user);
        InviteActivity screen = start(InviteActivity.class);
        waitUntil(() -> text(screen, R.id.yaoqingm).equals("邀请码：" + code));

        for (int row : new int[]{R.id.weixin, R.id.weixinpengyouquan}) {
            // Cleared so waitForToast sees this pass's toast and not the identical one from the
            // previous row.
            ShadowToast.reset();
            click(screen, R.id.yaoqing_haoyou);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(row).performClick();
            assertFalse(sheet.isShowing());
            waitForToast("您还没有安装微信");
        }

        click(screen, R.id.yaoqing_jilv);
        // nextStarted returns the intent the screen sent without launching it, which is why the
        // rules page below is started from its intent explicitly.
        Intent records = nextStarted(screen);
        assertEquals(InviteRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(code, records.getStringExtra("code"));

        click(screen, R.id.tv_count_down);
        Intent rules = nextStarted(screen);
        assertEquals(YaoqingyouliActivity.class.getName(), rules.getComponent().getClassName());
        YaoqingyouliActivity page = start(YaoqingyouliActivity.class, rules);
        waitUntil(() -> text(page, R.id.guize1).contains("好友通过您的邀请链接注册并首次登录，您获得50积分。"));
        assertTrue(text(page, R.id.guize12).contains("积分可在“积分福利”中兑换课程。"));
    }

    /**
     * With the invite request failing, no code ever arrives, and tapping records must send no
     * intent at all.
     */
    @Test
    public void recordsWaitForTheCode() {
        signIn(PHONE);
        server.route("invite", req -> {
            throw new RuntimeException("down");
        });
        InviteActivity screen = start(InviteActivity.class);
        click(screen, R.id.yaoqing_jilv);
        assertNull(nextStarted(screen));
    }

    @Test
    public void recordsListWhoCameWithTheCodeAndWhatTheyPaid() throws ApiException {
        User user = signIn(PHONE);
        String code = server.invite.code(user);
        User friend = server.invite.register("13800005555", code);
        server.invite.register("13800006666", code);
        // Only a first login records an invitation, and only with a code that exists.
        assertThrows(ApiException.class, () -> server.invite.register("13800005555", code));
        // An unknown code is refused the same way, so neither refused call adds an invitation and
        // the register tab later holds exactly two rows.
        assertThrows(ApiException.class, () -> server.invite.register("13800001111", "NOCODE"));
        // Only the first order is marked paid, so the pay tab must list one row although the
        // friend has two orders.
        server.pay.create(friend, "pay", "course", 5, 0, "99.00").paid = true;
        server.pay.create(friend, "wx_pay", "member", 0, 0, "30");

        InviteRecordActivity records = start(InviteRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteRecordActivity.class).putExtra("code", code));
        // The two tabs load independently; waiting on both counts keeps the reads below from
        // racing either request.
        waitUntil(() -> list(records, RegisterFragment.class).getAdapter().getItemCount() == 2
                && list(records, PayFragment.class).getAdapter().getItemCount() == 1);
        RecyclerView registered = list(records, RegisterFragment.class);
        // The later registration comes first: the second friend is at row 0 and the first at row
        // 1.
        assertEquals("13800006666", cell(registered, 0, R.id.name));
        assertEquals("13800005555", cell(registered, 1, R.id.name));
        // invitations.get(0) is the first friend's record; its time goes through the app's own
        // formatter, and the view with id phone must hold exactly that text.
        long time = server.invite.invitations.get(0).time;
        assertEquals(UtilBox.times("" + time), cell(registered, 1, R.id.phone));
        RecyclerView paid = list(records, PayFragment.class);
        assertEquals("13800005555", cell(paid, 0, R.id.name));
        // Only the shape, year-month-day hour:minute, is checked, since the test does not fix the
        // order's time.
        assertTrue(cell(paid, 0, R.id.time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }
}
