/*
 * Drives the city manager end to end. Four cities are written to the address cache, MainActivity
 * shows the first, and then the manager screen refuses to delete the current city, deletes another
 * and reorders the rest with a simulated drag. Each edit is checked in the visible list and in the
 * stored preference string. A pool thread writes that string, so the test polls with waitUntil
 * rather than asserting at once. A second manager instance proves the order persisted and the help
 * dialog stays away, and tapping a row closes the manager and turns the home pager to that city.
 */
package cn.evberex.myforecast.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.main.sub.index.data.AddressCache;

import com.dalnotra.easyuse.prefs.CacheStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityManagerTest extends AppTestBase {
    @Test
    public void deleteAndReorderPersistAndChoosingSelectsThePage() {
        agreePrivacy();
        List<IndexAddress> cities = new ArrayList<>();
        for (String name : new String[]{"定位点", "北京", "上海", "广州"}) {
            IndexAddress city = new IndexAddress();
            // Name and cityKey hold the same text, so the stored string can be searched by the
            // city name alone.
            city.name = city.cityKey = name;
            // The list is empty only on the first pass, so only the first entry is current; that
            // row is the one delete must refuse.
            city.isCurrent = cities.isEmpty();
            cities.add(city);
        }
        // The cache is written before MainActivity is built, so the home tab opens on this list.
        new AddressCache(app().getFileStreamPath("metadata")).saveAddresses(cities, null);
        // The save finishes off the main thread, so the test polls for the last city rather than
        // asserting straight away.
        waitUntil(() -> stored().contains("广州"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        TextView address = main.get().findViewById(R.id.tv_address);
        waitUntil(() -> "定位点".equals(address.getText().toString()));
        // The shown page saves the list again once its weather is in: let that end before editing.
        waitUntil(() -> stored().contains("weatherType"));

        // openManager taps the add-city icon and builds the manager from the intent that tap
        // started.
        ActivityController<CityManagerActivity> manager = openManager(main.get());
        RecyclerView list = manager.get().findViewById(R.id.rv_address);
        // Rows are bound after setup, so the test waits for all four before reading them.
        waitUntil(() -> names(list).size() == 4);
        // The help shows once, shortly after the first visit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("左滑删除，长按排序", shadowOf(help).getMessage().toString());
        help.dismiss();

        // Row 0 is the current city: its delete only shows a toast and leaves the list at four.
        menuOf(list, 0).performClick();
        idle();
        assertEquals("不能删除当前定位", ShadowToast.getTextOfLatestToast());
        // After the refusal, row 2 is still the third city; both the list and the stored string
        // must lose it.
        menuOf(list, 2).performClick();
        waitUntil(() -> names(list).size() == 3 && !stored().contains("上海"));
        // After the delete the order is first, second, fourth city; dragging row 1 over row 2
        // swaps the last two.
        drag(list, 1, 2);
        assertEquals(Arrays.asList("定位点", "广州", "北京"), names(list));
        // The stored text keeps list order, so the swap shows up as the fourth city's name
        // occurring before the second's.
        waitUntil(() -> stored().indexOf("广州") < stored().indexOf("北京"));
        // The first manager is destroyed so the next instance starts fresh and can only get the
        // new order from what was saved.
        manager.pause().stop().destroy();

        manager = openManager(main.get());
        RecyclerView again = manager.get().findViewById(R.id.rv_address);
        waitUntil(() -> names(again).size() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList("定位点", "广州", "北京"), names(again));
        // The latest dialog is still the one dismissed earlier, so the second visit showed no new
        // help.
        assertSame(help, ShadowAlertDialog.getLatestAlertDialog());

        // Tapping a city chooses it: the manager closes and the home tab turns to its page.
        again.getChildAt(2).performClick();
        // Choosing a city finishes the manager at once, before the home tab has changed.
        assertTrue(manager.get().isFinishing());
        ViewPager pager = main.get().findViewById(R.id.view_pager);
        waitUntil(() -> "北京".equals(address.getText().toString()));
        // The tapped row is index 2, and the pager keeps three pages after the delete, so its page
        // is item 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        main.pause().stop().destroy();
    }

    /** The saved list as AddressCache stores it; saves run on a pool thread. */
    private static String stored() {
        // An empty default means contains() and indexOf() run safely before the first save lands.
        return CacheStore.of("city_info").getString("data", "");
    }

    private static ActivityController<CityManagerActivity> openManager(MainActivity main) {
        main.findViewById(R.id.iv_add_city).performClick();
        return Robolectric.buildActivity(CityManagerActivity.class, nextStarted(main)).setup();
    }

    /** The delete item of a row's right swipe menu. */
    private static View menuOf(RecyclerView list, int row) {
        // The first child of the row's swipe_right container is the delete item.
        return ((ViewGroup) list.getChildAt(row).findViewById(R.id.swipe_right)).getChildAt(0);
    }

    /**
     * Long-presses a row and drags it down over another, as a finger does. The looper is not run
     * during the move: the drag's auto-scroll would keep posting frames.
     */
    private static void drag(RecyclerView list, int from, int to) {
        // The row is read once, before any events, so its position and size come from the list as
        // laid out.
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Worked example: rows 100 tall with tops at 100 and 200 give y = 150 and dy = 200 - 100 +
        // 50 = 150, so the finger ends at 300. That is the bottom of the target row, past its
        // middle, so the swap is sure to trigger.
        float dy = list.getChildAt(to).getTop() - row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for a second before any move makes the press count as a long press, which starts
        // the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Ten steps, each adding a tenth of dy, so the move arrives as a gradual drag rather than
        // one jump.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        // The looper runs only after the finger is up, which lets the drop settle and the adapter
        // commit the new order.
        idle();
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Children without a tv_name view are skipped, so only city rows count.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }
}
