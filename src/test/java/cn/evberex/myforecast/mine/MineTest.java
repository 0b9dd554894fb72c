/*
 * Walks every row of the mine tab and checks what it starts. open() taps a row, runs the looper
 * and pops the latest started intent. The rows covered are the screen links, the feedback page,
 * the market and share intents, the update check in both its up-to-date and newer-version
 * branches, and cache cleaning with its size toast. The add-city intent that MainActivity starts
 * on its own is discarded first, so each later open() sees only its own row's intent.
 */
package cn.evberex.myforecast.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.about.AboutActivity;
import cn.evberex.myforecast.location.CityManagerActivity;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.tool.ToolActivity;
import cn.evberex.myforecast.webview.AppWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class MineTest extends AppTestBase {

    @Test
    public void eachMineRowReachesItsScreenOrIntent() throws Exception {
        agreePrivacy();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // with no saved city the home tab first sends the user to add one
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Pops the add-city intent so it cannot be mistaken for a row's intent below.
        nextStarted(main);
        main.findViewById(R.id.navigation_mine).performClick();
        idle();

        assertEquals(CityManagerActivity.class.getName(), open(main, R.id.tv_city_manager).getComponent().getClassName());
        assertEquals(ToolActivity.class.getName(), open(main, R.id.tv_tool).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), open(main, R.id.tv_about_us).getComponent().getClassName());
        // Settings and about lead to the same activity.
        assertEquals(AboutActivity.class.getName(), open(main, R.id.tv_setting).getComponent().getClassName());

        Intent feedback = open(main, R.id.tv_feedback);
        assertEquals(AppWebViewActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getStringExtra("params_url").startsWith("https://www.wjx.top/"));

        Intent market = open(main, R.id.tv_market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=cn.evberex.myforecast", market.getDataString());

        Intent invite = open(main, R.id.tv_invite);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals("text/plain", invite.getType());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("https://"));

        // 收藏 stops on its blank colour literal; FavoriteTest opens the list the other way
        // 检查更新: the remote ad_app_update_info names this build's version, the newest
        assertNull(open(main, R.id.tv_check_update));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // with an older build installed, the remote version's url opens in the in-app browser
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 10300;
        Intent update = open(main, R.id.tv_check_update);
        assertEquals(AppWebViewActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("https://www.example.com/myforecast.apk", update.getStringExtra("params_url"));

        // 清理缓存: the size is told, then the folder goes; a second tap finds nothing
        File cache = main.getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "junk.bin"))) {
            // 2048 bytes, which the toast reports as 2KB, since 2048 / 1024 = 2.
            out.write(new byte[2048]);
        }
        main.findViewById(R.id.tv_clean_cache).performClick();
        assertEquals("已清理缓存 2KB", ShadowToast.getTextOfLatestToast());
        // The toast comes first and the folder is removed afterwards, so its removal is polled.
        waitUntil(() -> !cache.exists());
        main.findViewById(R.id.tv_clean_cache).performClick();
        // The cache folder is gone now, so the size check finds nothing.
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
    }

    private static Intent open(Activity main, int rowId) {
        main.findViewById(rowId).performClick();
        idle();
        return nextStarted(main);
    }
}
