package com.example.taiji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.untils.MD5Utils;
import com.example.untils.SharedPreferenceUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.User;

/**
 * Runs the app under Robolectric against the stub server, which is started once on a free port
 * (MyUrl reads its address) and set back to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = new StubServer(0);
            System.setProperty("taiji.baseUrl", server.baseUrl());
        } else {
            server.reset();
        }
    }

    /** Lets this test's server calls answer here, so their callbacks don't run in the next test. */
    @After
    public void tearDown() {
        settle();
        Glide.tearDown();
    }

    /** Waits until the server calls made so far have answered and their callbacks have run. */
    protected static void settle() {
        waitUntil(() -> OkGo.getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes this path's calls fail (HTTP 500) from now on; the list gets the page each one asked for. */
    protected static List<Integer> failing(String path) {
        List<Integer> pages = new ArrayList<>();
        server.route(path, req -> {
            pages.add(req.page());
            throw new RuntimeException("down");
        });
        return pages;
    }

    /** Pulls up the list in this view for its next page, once its last pull has closed. */
    protected static void pullUp(View screen) {
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        waitUntil(refresh::autoLoadMore, Duration.ofMillis(100));
    }

    /** Once the list in this view has loaded, fails two load-mores; gives the pages they asked for. */
    protected static List<Integer> failedLoadMores(View screen, String path) {
        settle();
        List<Integer> pages = failing(path);
        for (int i = 0; i < 2; i++) {
            pullUp(screen);
            settle();
        }
        return pages;
    }

    /** Logs in as the user of this phone the way LoginActivity stores it. */
    protected User signIn(String phone) {
        User user = server.auth.signIn(phone);
        SharedPreferenceUtil.SaveData("user_id", "" + user.id);
        SharedPreferenceUtil.SaveData("token", MD5Utils.getMD5Code(user.token));
        return user;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Runs the main looper in real time until the condition holds (the server answers on other
     * threads). The condition may read the server's state.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, Duration.ZERO);
    }

    /** The same, moving the looper's clock on by step each round, for delayed posts. */
    protected static void waitUntil(BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            synchronized (server) { // the server answers one call at a time under this lock
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing this text in the latest dialog, or null (OptionMaterialDialog's views have no ids). */
    protected static View inDialog(String text) {
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    protected static void clickInDialog(String text) {
        inDialog(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at position i, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null, Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
