/*
 * Starting from the package's launch intent, the loop keeps one intent at a time: it builds and
 * sets up that activity, pumps the main looper for settleMs of wall-clock time, dumps the decor
 * view, then advances the looper clock three seconds. After that it takes the next activity this
 * screen started as the new intent. The run ends when getLaunchIntentForPackage returns null or a
 * screen starts nothing. Only the single next intent recorded on each activity's shadow is
 * followed, so a screen that starts two activities leads only to the first.
 */
package com.example.taiji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command's launcher, not a test: it does the host's part. From the manifest's launcher
 * it runs each screen the app opens next, prints what the screen shows (its view tree with ids and
 * texts) and, under native graphics, writes target/run/<screen>.png.
 */
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The wait per screen comes from -DsettleMs and defaults to 1500 ms, which gives about 150
        // idle-and-sleep passes at 10 ms each.
        long settleMs = Long.getLong("settleMs", 1500);
        while (intent != null) {
            // The intent must name an explicit component whose class extends Activity; otherwise
            // forName or asSubclass throws and the run stops.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            long end = System.currentTimeMillis() + settleMs;
            // Real sleeping between idles lets work on background threads, such as network
            // replies, post results back to the paused main looper before the tree is printed.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println("== " + type.getName());
            View root = activity.getWindow().getDecorView();
            print(root, "");
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                png(root, type.getSimpleName());
            }
            // This advances the looper's fake clock, so delayed posts such as a splash timer run
            // and may start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // A null result means this screen started nothing, and the loop ends.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * The walk is depth-first and pre-order; an INVISIBLE or GONE view is skipped together with
     * its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids without a resource entry, such as ones made by View.generateViewId, throw
            // NotFoundException and are printed as "#" plus the number.
            try {
                line.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Sizes come from the last layout pass, so a line reads like "TextView @tv_title 200x48".
        System.out.println(line.append(" ").append(view.getWidth()).append('x').append(view.getHeight()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void png(View root, String name) throws IOException {
        // The root must already be laid out with a nonzero size, since createBitmap rejects zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first makes areas the views leave transparent show as white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The relative path resolves against the process's working directory.
        File file = new File("target/run/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + file);
    }
}
