/*
 * Exercises the developer screen. It reads the channel label and picks the news entry from the
 * page spinner, then types into the scheme field to see what the go button starts. A bare route
 * name opens its activity, while an https address opens the in-app web view with the address in
 * params_url. Picking a channel updates MarketUtils and stores the value under the MarketUtils
 * key.
 */
package cn.evberex.myforecast.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.about.AboutActivity;
import cn.evberex.myforecast.dev.DevActivity;
import cn.evberex.myforecast.news.WeatherNewsActivity;
import cn.evberex.myforecast.webview.AppWebViewActivity;

import com.dalnotra.easyuse.prefs.CacheStore;
import com.dalnotra.easyuse.util.MarketUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DevTest extends AppTestBase {

    @Test
    public void devScreenOpensAListedPageOrATypedSchemeAndSetsTheChannel() {
        agreePrivacy();
        Activity dev = Robolectric.buildActivity(DevActivity.class).setup().get();
        idle();
        assertEquals("app", ((TextView) dev.findViewById(R.id.tv_tip_channel)).getText().toString());

        Spinner pages = dev.findViewById(R.id.spinner_pages);
        List<String> listed = new ArrayList<>();
        // The spinner's entries are collected so the position of news is looked up rather than
        // fixed.
        for (int i = 0; i < pages.getCount(); i++) listed.add((String) pages.getItemAtPosition(i));
        assertEquals(true, listed.contains("news"));
        pages.setSelection(listed.indexOf("news"));
        // Selecting an item only posts the callback, so the looper must run before the started
        // intent exists.
        idle();
        assertEquals(WeatherNewsActivity.class.getName(), nextStarted(dev).getComponent().getClassName());

        ((EditText) dev.findViewById(R.id.et_scheme)).setText("about");
        dev.findViewById(R.id.btn_go).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(dev).getComponent().getClassName());
        ((EditText) dev.findViewById(R.id.et_scheme)).setText("https://www.example.com/a");
        dev.findViewById(R.id.btn_go).performClick();
        Intent web = nextStarted(dev);
        assertEquals(AppWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/a", web.getStringExtra("params_url"));

        Spinner channels = dev.findViewById(R.id.spinner_channel);
        // Position 3 of the channel spinner is expected to give the value asserted next.
        channels.setSelection(3);
        idle();
        assertEquals("oppo", MarketUtils.getChannel());
        assertEquals("oppo", CacheStore.getInstance().getString("MarketUtils", ""));
    }
}
