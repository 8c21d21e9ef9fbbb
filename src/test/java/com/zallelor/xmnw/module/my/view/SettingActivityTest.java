/*
 * Robolectric test of the settings screen opened from the my tab: it reports and clears the size
 * of the image cache folder, and it opens the about screen and the question screen, which lists
 * the server's questions in order. open taps a row, checks which screen the started intent names
 * and builds that screen from it.
 */
package com.zallelor.xmnw.module.my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.home.view.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

public class SettingActivityTest extends ServerTest {

    /** Clicks the row and starts the screen it asks for, as the system would. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        from.findViewById(row).performClick();
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The test fails here when the row starts a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cacheAboutAndQuestions() throws Exception {
        loginAs("zhangsan");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_my).performClick();
        idle();
        // 1.5 MB of pictures in the image cache
        File cache = new File(home.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        File[] pictures = {new File(cache, "a.0"), new File(cache, "b.0")};
        // setLength makes files of 1048576 and 524288 bytes, 1572864 in all, which is 1.5 × 1024 ×
        // 1024 and is shown as 1.50MB.
        new RandomAccessFile(pictures[0], "rw").setLength(1024 * 1024);
        new RandomAccessFile(pictures[1], "rw").setLength(512 * 1024);

        SettingActivity setting = open(home, R.id.view_setting, SettingActivity.class);
        assertEquals("1.50MB", text(setting, R.id.tv_cache));
        setting.findViewById(R.id.view_cache).performClick();
        idle();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(pictures[0].exists() || pictures[1].exists());
        // After clearing, the leftover size is shown in bytes.
        assertTrue(text(setting, R.id.tv_cache).endsWith("Byte"));

        SettingAboutActivity about = open(setting, R.id.view_about, SettingAboutActivity.class);
        assertEquals("关于农网", text(about, R.id.tv_title));

        final SettingQuestionActivity questions = open(setting, R.id.view_question, SettingQuestionActivity.class);
        final JsonArray served = server.data.getAsJsonArray("questions");
        final LinearLayout list = questions.findViewById(R.id.container_view);
        // The rows arrive after the request, so the test waits for one row per served question and
        // then matches each title to its NAME.
        waitUntil(() -> list.getChildCount() == served.size());
        for (int i = 0; i < served.size(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            assertEquals(served.get(i).getAsJsonObject().get("NAME").getAsString(), title.getText().toString());
        }
    }
}
