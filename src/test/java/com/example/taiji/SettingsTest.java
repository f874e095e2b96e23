/*
 * One long scenario on a single settings screen, where each step depends on the state the previous
 * one left. It seeds a 3 KB file in the app's cache directory and checks the shown size. It then
 * cancels and confirms the clear dialog and checks the version toast. Next it opens the about,
 * agreement and message-settings pages through the intents the screen records. Logging out must
 * empty the stored user_id and finish the screen.
 */
package com.example.taiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.mineactivity.GaunyuwomenActivity;
import com.example.mineactivity.MemegActivty;
import com.example.mineactivity.SetActivity;
import com.example.mineactivity.XieyiDesActivity;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends AppTest {

    @Test
    public void showsAndClearsTheCacheOpensItsPagesAndLogsOut() throws Exception {
        signIn("13800001111");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        // 3 × 1024 = 3072 bytes is the whole cache, which is why the size reads 3KB here and in
        // the dialog text.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SetActivity set = start(SetActivity.class);
        assertEquals("设置", text(set, R.id.tv_title));
        assertEquals("3KB", text(set, R.id.huancun_text));
        assertEquals("1.0", text(set, R.id.banben));

        click(set, R.id.huancun);
        assertNotNull(inDialog("是否清除缓存3KB"));
        // Cancelling first proves the file survives until the dialog is confirmed.
        clickInDialog("取消");
        assertTrue(cached.exists());
        click(set, R.id.huancun);
        clickInDialog("确定");
        assertFalse(cached.exists());
        assertEquals("0K", text(set, R.id.huancun_text));
        assertEquals("清楚缓存成功", ShadowToast.getTextOfLatestToast());

        click(set, R.id.zuixinbanben);
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());

        click(set, R.id.gaunyuwom);
        GaunyuwomenActivity about = start(GaunyuwomenActivity.class, nextStarted(set));
        // The version text arrives after the page starts, so the test waits for it to be non-empty
        // before comparing.
        waitUntil(() -> text(about, R.id.banemnehao).length() > 0);
        assertEquals("版本号 1.0", text(about, R.id.banemnehao));
        assertEquals("service@taiji.example", text(about, R.id.baquan));

        click(set, R.id.xieyi);
        // The agreement page is only checked by the class its intent names; it is never started.
        assertEquals(XieyiDesActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        click(set, R.id.msg);
        MemegActivty memeg = start(MemegActivty.class, nextStarted(set));
        assertEquals("消息设置", text(memeg, R.id.tv_title));

        click(set, R.id.tuichudenglu);
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        assertTrue(set.isFinishing());
    }
}
