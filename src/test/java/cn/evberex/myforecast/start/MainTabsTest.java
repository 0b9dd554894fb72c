/*
 * Checks the bottom bar of MainActivity: a second tap on home scrolls the weather page to the top,
 * and each item shows its own fragment while home keeps one instance. An AddressEvent brings home
 * back from another tab, and back must be pressed twice to leave, the first press showing the exit
 * toast.
 */
package cn.evberex.myforecast.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.event.AddressEvent;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.main.sub.index.MainFragment;
import cn.evberex.myforecast.main.sub.mine.MineFragment;
import cn.evberex.myforecast.main.sub.video.VideoFragment;
import cn.evberex.myforecast.tool.ToolFragment;

import com.dalnotra.easyuse.event.EventApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends StartTestBase {
    /**
     * Fails if two fragments are visible at once, and gives null when none is.
     */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchScrollToTopAndBackTwiceExits() {
        // Set before MainActivity is built, so the AMapLocationClient stub delivers this fix
        // rather than an error location.
        System.setProperty("amap.location", "39.9,116.4,北京市,东城区");
        agreePrivacy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = shownTab(main);
        assertTrue(home instanceof MainFragment);

        // home again within 500 ms scrolls the weather page to the top
        waitUntil(() -> main.findViewById(R.id.ns_scroll_view) != null);
        View page = main.findViewById(R.id.ns_scroll_view);
        page.scrollTo(0, 300);
        main.findViewById(R.id.navigation_home).performClick();
        idle();
        // A single tap on the tab already shown leaves the page where it was.
        assertEquals(300, page.getScrollY());
        main.findViewById(R.id.navigation_home).performClick();
        waitUntil(() -> {
            // A smooth scroll only moves when computeScroll is called, so each check steps it
            // until it reaches 0.
            page.computeScroll(); // what drawing a frame does
            return page.getScrollY() == 0;
        });
        int[] items = {R.id.navigation_read, R.id.navigation_video, R.id.navigation_mine, R.id.navigation_home};
        Class<?>[] tabs = {ToolFragment.class, VideoFragment.class, MineFragment.class, MainFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            idle();
            assertEquals(tabs[i], shownTab(main).getClass());
        }
        // home is kept, not made again
        assertSame(home, shownTab(main));

        // a changed address brings the home tab back
        main.findViewById(R.id.navigation_mine).performClick();
        EventApi.postMessage(new AddressEvent(false, null));
        idle();
        assertSame(home, shownTab(main));

        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exitTip), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
