/*
 * Saves 北京 and 上海, opens the main screen and checks each page against the server's weather:
 * temperatures, today and tomorrow ranges, seven forecast rows and the page indicator, then
 * scroll-driven fading of the top bar, the add button, and that a loaded page's temperature is
 * written back with its saved city.
 */
package cn.evberex.myforecast.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.location.CityManagerActivity;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.main.sub.index.data.AddressCache;

import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.util.ScreenUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class HomePagesTest extends HomeTestBase {

    @Test
    public void savedCitiesArePagedWithTheServersWeather() {
        agreePrivacy();
        MainActivity main = home(city("北京", 39.9, 116.4), city("上海", 31.23, 121.47));
        View beijing = page(main, "北京").getView();
        // The first saved city is the first page, so 北京 loads first and names the address bar.
        waitUntil(() -> "-2".equals(text(beijing, R.id.tv_temperature)));
        assertEquals("北京", text(main, R.id.tv_address));
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.indicator)).getChildCount());
        assertEquals("-8° ~ 3°", text(beijing.findViewById(R.id.inc_today), R.id.tv_temperature_range));
        assertEquals("-7° ~ 4°", text(beijing.findViewById(R.id.inc_tomorrow), R.id.tv_temperature_range));
        assertEquals(7, ((RecyclerView) beijing.findViewById(R.id.rv_forecast)).getAdapter().getItemCount());
        // amap.location is unset: with cities saved, the failed fix only says so
        assertEquals(main.getString(R.string.location_get_failed), ShadowToast.getTextOfLatestToast());

        // scrolling a page fades in the blurred background and the top bar (full at 200dp)
        beijing.findViewById(R.id.ns_scroll_view).scrollTo(0, ScreenUtils.dpToPx(main, 50));
        // 50dp of scroll out of the 200dp full-fade distance gives alpha 50 / 200 = 0.25 for both
        // views.
        assertEquals(0.25f, main.findViewById(R.id.iv_blur).getAlpha(), 0.01f);
        assertEquals(0.25f, main.findViewById(R.id.view_top_info_bg).getAlpha(), 0.01f);
        main.findViewById(R.id.iv_add_city).performClick();
        assertEquals(CityManagerActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        View shanghai = page(main, "上海").getView();
        waitUntil(() -> "8".equals(text(shanghai, R.id.tv_temperature)));
        assertEquals("上海", text(main, R.id.tv_address));
        assertEquals("6° ~ 12°", text(shanghai.findViewById(R.id.inc_tomorrow), R.id.tv_temperature_range));

        // a loaded page's weather is kept with the saved city (event 1030)
        List<IndexAddress> saved = new ArrayList<>();
        // Reads the same metadata file that home wrote; the result comes through the callback, so
        // the test waits until the list is filled.
        new AddressCache(app().getFileStreamPath("metadata")).loadAddresses(new ResultCallback<List<IndexAddress>>() {
            @Override
            public void onSuccess(int code, List<IndexAddress> data) {
                saved.addAll(data);
            }

            @Override
            public void onFail(int code, Object ext) {
            }
        });
        waitUntil(() -> !saved.isEmpty());
        // Index 0 is 北京, whose loaded temperature -2 was stored with it.
        assertEquals("-2", saved.get(0).weatherTemperature);
    }
}
