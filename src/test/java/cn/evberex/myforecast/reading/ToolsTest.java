/*
 * Checks the tool grid in two places, the read tab of the main screen and the standalone tool
 * screen, against one expected label list, then follows a tap on a tool through to the in-app
 * browser. The browser is built from the very intent the tap started, so the URL extra it reads is
 * the one the grid put in. A page title is then fed through the WebChromeClient, and back must
 * close the browser.
 */
package cn.evberex.myforecast.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.tool.ToolActivity;
import cn.evberex.myforecast.webview.AppWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class ToolsTest extends AppTestBase {
    /**
     * Labels in display order; assertEquals on lists also compares order, so reordering the
     * configured groups fails both grid checks.
     */
    private static final List<String> GRID = Arrays.asList(
            "天气", "中央气象台", "台风路径", "中国气象局", "出行", "铁路12306", "高德地图");

    @Test
    public void toolsTabAndToolScreenShowTheConfiguredGroupsAndATapOpensTheToolInTheBrowser() {
        agreePrivacy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Picks the read tab, whose content fragment holds the same grid as the tool screen.
        main.findViewById(R.id.navigation_read).performClick();
        // Runs posted work so the grid is filled before its texts are read.
        idle();
        assertEquals(GRID, texts(main.findViewById(R.id.fl_content).findViewById(R.id.base_recyclerview)));

        ToolActivity activity = Robolectric.buildActivity(ToolActivity.class).setup().get();
        idle();
        assertTrue(texts(activity.findViewById(R.id.title_layout)).contains("工具箱"));
        RecyclerView grid = activity.findViewById(R.id.base_recyclerview);
        assertEquals(GRID, texts(grid));

        Rows.withText(grid, "铁路12306").performClick();
        // The tap must have started the browser screen with the tool's URL in the params_url
        // extra.
        Intent browse = nextStarted(activity);
        assertEquals(AppWebViewActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals("https://www.12306.cn/", browse.getStringExtra("params_url"));

        AppWebViewActivity browser = Robolectric.buildActivity(AppWebViewActivity.class, browse).setup().get();
        WebView page = findWebView(browser.getWindow().getDecorView());
        assertEquals("https://www.12306.cn/", shadowOf(page).getLastLoadedUrl());
        // Plays the page reporting its title; the screen is expected to show it.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "中国铁路12306");
        assertTrue(texts(browser.getWindow().getDecorView()).contains("中国铁路12306"));
        browser.onBackPressed();
        // Back must close the browser screen here, since the asserted outcome is isFinishing.
        assertTrue(browser.isFinishing());
    }

    /**
     * Depth-first search of the view tree; returns the first WebView met, or null if the tree
     * holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
