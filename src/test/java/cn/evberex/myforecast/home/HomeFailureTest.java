/*
 * Starts the main screen with no saved city, no location result and no reachable server, then
 * checks the error view and the jump to the add-city screen, a retry that adds a located page
 * whose weather still cannot load, and a refresh once a server listens on the same port.
 */
package cn.evberex.myforecast.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.location.CityAddActivity;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.main.sub.index.weather.WeatherFragment;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;

import stubserver.WeatherStubServer;

/** No saved city, no location fix, no server: each failure shows as the app handles it, and retries load. */
public class HomeFailureTest extends HomeTestBase {

    @Test
    public void withNothingCachedFailuresShowAndRetriesLoad() throws Exception {
        agreePrivacy();
        int port;
        // Binding port 0 and closing at once yields a port nothing listens on, which the server is
        // later started on.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        // Retrofit takes its base URL on first use: this JVM's is a dead port
        System.setProperty("weather.base.url", "http://127.0.0.1:" + port);
        // With the location property cleared, locating fails.
        System.clearProperty("amap.location");
        MainActivity main = home();
        waitUntil(() -> main.findViewById(R.id.ald_error).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.retry_load), text(main, R.id.error_msg));
        assertEquals(CityAddActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // retry with a fix: the located city becomes a page, but its weather cannot load
        System.setProperty("amap.location", "39.9,116.4,北京市,东城区");
        main.findViewById(R.id.retry_btn).performClick();
        WeatherFragment fragment = page(main, "东城区");
        View page = fragment.getView();
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeLayout);
        // Waits for the page to be shown, refreshing to end, and the address bar to name the
        // located district.
        waitUntil(() -> fragment.isFragmentVisible() && !swipe.isRefreshing() && "东城区".equals(text(main, R.id.tv_address)));
        assertEquals(View.GONE, main.findViewById(R.id.ald_error).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_locate).getVisibility());
        // An empty temperature shows the failed load left the page unfilled.
        assertEquals("", text(page, R.id.tv_temperature));

        // the server is back: pulling to refresh loads the page
        WeatherStubServer.start(port);
        fragment.onRefresh();
        waitUntil(() -> "-2".equals(text(page, R.id.tv_temperature)));
    }
}
