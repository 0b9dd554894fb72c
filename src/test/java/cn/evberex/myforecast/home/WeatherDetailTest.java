/*
 * From the 上海 page, tapping tomorrow's block and a forecast row both open the weather detail. The
 * detail opens on the tapped day, marks it in the day strip, pages when another day is tapped, and
 * each day's page shows its huangli block dated today plus that many days.
 */
package cn.evberex.myforecast.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.weatherdetail.WeatherDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class WeatherDetailTest extends HomeTestBase {

    @Test
    public void forecastDayOpensTheDetailPagedByDayWithItsHuangli() {
        agreePrivacy();
        MainActivity main = home(city("上海", 31.23, 121.47));
        View page = page(main, "上海").getView();
        waitUntil(() -> "8".equals(text(page, R.id.tv_temperature)));
        page.findViewById(R.id.inc_tomorrow).performClick();
        // Tomorrow's block passes index 1 as a string extra.
        assertEquals("1", nextStarted(main).getStringExtra("p-index-key"));
        row(page, R.id.rv_forecast, 2).performClick();
        Intent intent = nextStarted(main);
        assertEquals(WeatherDetailActivity.class.getName(), intent.getComponent().getClassName());

        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Forecast row 2 opens the detail at pager item 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, row(screen, R.id.rv_days, 2).findViewById(R.id.view_line).getVisibility());
        assertHuangli(detail, 2);
        // the day strip pages on
        row(screen, R.id.rv_days, 3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertHuangli(detail, 3);
        // Selecting day 3 moves the marker line off day 2.
        assertEquals(View.GONE, row(screen, R.id.rv_days, 2).findViewById(R.id.view_line).getVisibility());
    }

    private static void assertHuangli(WeatherDetailActivity detail, int day) {
        // The pager's fragments are tagged android:switcher:<pager id>:<position>, the format
        // FragmentPagerAdapter uses, which is how a day's page is found.
        Fragment fragment = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + day);
        View huangli = fragment.getView().findViewById(R.id.ll_huangli);
        // Computed from the current date, so the day-n page must show today plus n days as MM-dd.
        String date = LocalDate.now().plusDays(day).format(DateTimeFormatter.ofPattern("MM-dd"));
        waitUntil(() -> huangli.getVisibility() == View.VISIBLE && date.equals(text(huangli, R.id.tv_date)));
        // The yingli text only has to contain 年.
        assertTrue(text(huangli, R.id.tv_yingli).contains("年"));
    }
}
