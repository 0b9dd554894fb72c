/*
 * One scenario across the main screen, the add-city screen and the city manager. With nothing
 * saved, home opens the add screen itself; picking the hot city 北京, then the search result for 西湖,
 * then automatic locating after granting the permission each adds a city, and the manager finally
 * lists the located district first.
 */
package cn.evberex.myforecast.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.main.MainActivity;

import com.dalnotra.easyuse.prefs.CacheStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class CityAddTest extends AppTestBase {
    @Test
    public void hotCitySearchedPlaceAndLocationShowOnHomeAndInTheManager() {
        agreePrivacy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        // With no city and no location fix, the home tab opens the add screen itself.
        waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        CityAddActivity add = Robolectric.buildActivity(CityAddActivity.class, nextStarted(main.get())).setup().get();
        RecyclerView hot = add.findViewById(R.id.rv_address);
        // Row 0 is the auto-locate entry, so the first hot city, 北京, sits at row 1.
        waitUntil(() -> hot.getChildCount() > 1);
        // The hot list is also cached in the hotcity store.
        assertTrue(CacheStore.of("hotcity").getString("data", "").contains("北京"));
        assertEquals("北京", ((TextView) hot.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        hot.getChildAt(1).performClick();
        waitUntil(add::isFinishing);
        // Picking a city finishes the add screen and starts MainActivity again.
        assertEquals(MainActivity.class.getName(), nextStarted(add).getComponent().getClassName());
        TextView address = main.get().findViewById(R.id.tv_address);
        waitUntil(() -> "北京".equals(address.getText().toString()));

        // The home add button opens the manager, whose footer opens the add screen again.
        CityManagerActivity manager = openManager(main.get());
        RecyclerView saved = manager.findViewById(R.id.rv_address);
        // Two rows: the saved 北京 and the footer holding the add button.
        waitUntil(() -> saved.getChildCount() == 2);
        saved.getChildAt(1).findViewById(R.id.iv_add_city).performClick();
        add = Robolectric.buildActivity(CityAddActivity.class, nextStarted(manager)).setup().get();
        RecyclerView hot2 = add.findViewById(R.id.rv_address);
        waitUntil(() -> hot2.getChildCount() > 1);
        // A city already saved shows as selected in the hot list.
        assertTrue(hot2.getChildAt(1).isSelected());
        EditText input = add.findViewById(R.id.et_input);
        RecyclerView tips = add.findViewById(R.id.rv_address_suggest);
        input.setText("西湖");
        waitUntil(() -> tips.getChildCount() > 0);
        // Typing hides the hot list while suggestions show.
        assertEquals(View.GONE, hot2.getVisibility());
        // An empty search shows the hot cities again.
        input.setText("");
        idle();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(View.VISIBLE, hot2.getVisibility());
        assertTrue(hot2.getChildCount() > 1);
        // Typing again brings the suggestions back, and the first one is picked.
        input.setText("西湖");
        waitUntil(() -> tips.getVisibility() == View.VISIBLE);
        tips.getChildAt(0).performClick();
        waitUntil(add::isFinishing);
        waitUntil(() -> "西湖".equals(address.getText().toString()));
        // Two pages now: 北京 and 西湖.
        assertEquals(2, ((ViewPager) main.get().findViewById(R.id.view_pager)).getAdapter().getCount());

        // Auto-locate asks for the location permission (rationale first); once granted, the home
        // tab locates and puts the fix first.
        manager = openManager(main.get());
        RecyclerView rows = manager.findViewById(R.id.rv_address);
        // Three rows: the two cities and the footer at row 2.
        waitUntil(() -> rows.getChildCount() == 3);
        rows.getChildAt(2).findViewById(R.id.iv_add_city).performClick();
        CityAddActivity locate = Robolectric.buildActivity(CityAddActivity.class, nextStarted(manager)).setup().get();
        RecyclerView hot3 = locate.findViewById(R.id.rv_address);
        waitUntil(() -> hot3.getChildCount() > 1);
        // The auto-locate row shows the rationale dialog, which is confirmed next.
        hot3.getChildAt(0).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only coarse location is requested.
        assertArrayEquals(permissions, shadowOf(locate).getLastRequestedPermission().requestedPermissions);
        // The location property is set before the result is delivered, so the locating that
        // follows finds a result.
        System.setProperty("amap.location", "39.98,116.30,北京市,海淀区");
        shadowOf(app()).grantPermissions(permissions);
        // Delivering the granted result finishes the add screen at once.
        locate.onRequestPermissionsResult(CityAddActivity.PERMISSION_REQ, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(locate.isFinishing());
        // The home tab saves the fix on a pool thread.
        waitUntil(() -> CacheStore.of("city_info").getString("data", "").contains("海淀区"));

        manager = openManager(main.get());
        RecyclerView list = manager.findViewById(R.id.rv_address);
        // Four rows: the located district, the two earlier cities and the footer.
        waitUntil(() -> list.getChildCount() == 4);
        // The located city is listed first, ahead of the cities added earlier.
        assertEquals(Arrays.asList("海淀区", "北京", "西湖"), Arrays.asList(name(list, 0), name(list, 1), name(list, 2)));
        // Home is taken through pause, stop and destroy to end the scenario.
        main.pause().stop().destroy();
    }

    /**
     * Home's add button starts the manager, which is built from that intent.
     */
    private static CityManagerActivity openManager(MainActivity main) {
        main.findViewById(R.id.iv_add_city).performClick();
        return Robolectric.buildActivity(CityManagerActivity.class, nextStarted(main)).setup().get();
    }

    /**
     * Reads the name on the laid-out child at that row, so the row must be on screen.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }
}
