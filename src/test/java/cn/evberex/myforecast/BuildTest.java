/*
 * Checks that the test runtime loads the app's manifest and resources: the Application class, the
 * app name string, and that a library view id resolves to the same value through both R classes.
 */
package cn.evberex.myforecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.evberex.myforecast.base.WeatherApp;

import org.junit.Test;

public class BuildTest extends AppTestBase {
    @Test
    public void manifestAndResourcesLoadWithTheAppsApplication() {
        assertTrue(app() instanceof WeatherApp);
        assertEquals("MyForecast", app().getString(R.string.app_name));
        assertEquals(com.dalnotra.easyuse.R.id.load_status_view, R.id.load_status_view);
    }
}
