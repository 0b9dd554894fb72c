/*
 * Follows a first start from the launcher intent. The splash screen sends the user to
 * PrivacyActivity before any route is registered. Agreeing ends the first launch and fills the
 * route table. A rationale dialog then leads to the phone-state permission request. Once that is
 * granted, with no splash ad, the splash screen finishes and opens MainActivity showing
 * MainFragment.
 */
package cn.evberex.myforecast.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.base.model.NewsResponse;
import cn.evberex.myforecast.news.WeatherNewsActivity;
import cn.evberex.myforecast.webview.AppWebViewActivity;

import com.dalnotra.easyuse.base.holder3.MultiTypeAdapter;
import com.dalnotra.easyuse.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.WeatherStubServer;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class NewsTest extends AppTestBase {

    /** The stand-in serves 12 news in pages of 4: pages 0, 1 and 2, the last with hasMore false. */
    @Test
    public void newsPagesLoadInTurnUntilTheLastAndATapOpensTheArticle() {
        agreePrivacy();
        // A server of its own, to stop and start again on its port; Retrofit takes it on first use.
        WeatherStubServer server = WeatherStubServer.start(0);
        System.setProperty("weather.base.url", server.getBaseUrl());
        Router.getInstance().open(app(), RouteKeys.newsPath);
        Intent started = shadowOf(app()).getNextStartedActivity();
        WeatherNewsActivity activity = Robolectric.buildActivity(WeatherNewsActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_recyclerview);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 4);
        assertTrue(texts(activity.findViewById(R.id.base_titleview)).contains("天气快讯"));
        assertEquals("寒潮来袭：北方多地气温骤降，注意防寒保暖", texts(list.getChildAt(0)).get(0));

        // A further page that fails while the server is down is asked for again once it is back.
        int port = URI.create(server.getBaseUrl()).getPort();
        server.stop();
        list.scrollToPosition(adapter.getItemCount() - 1);
        long down = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > down);
        WeatherStubServer.start(port);

        // Scrolling to the footer asks for the next page, until the end view shows.
        waitUntil(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return texts(list).contains("没有更多了");
        });
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getData()) titles.add(((NewsResponse.NewsItem) item).title);
        assertEquals(12, titles.size());
        assertEquals("台风的名字是怎么来的？", titles.get(5));
        assertEquals("龙卷风是如何形成的", titles.get(11));

        list.scrollToPosition(0);
        idle();
        Rows.withText(list, "冬至到了，为什么这一天白昼最短？").performClick();
        Intent article = nextStarted(activity);
        assertEquals(AppWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://zh.wikipedia.org/wiki/冬至", article.getStringExtra("params_url"));
    }
}
