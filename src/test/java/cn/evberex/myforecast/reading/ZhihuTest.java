/*
 * Opens the story list two ways, through the router to its own screen and as a fragment in a bare
 * host, and checks that both fill from the server's first page. On the fragment it then pages to
 * the end and checks the bookmark date against the first visible row. Rows and adapter items are
 * polled with waitUntil because pages arrive asynchronously.
 */
package cn.evberex.myforecast.reading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.zhihu.ZhihuActivity;
import cn.evberex.sharedbiz.weather.zhihu.ZhihuApi;

import com.dalnotra.easyuse.base.holder3.MultiTypeAdapter;
import com.dalnotra.easyuse.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

public class ZhihuTest extends AppTestBase {
    private static final String FIRST = "冬天为什么容易起静电？";

    /** The stand-in serves 8 stories in pages of 4, page 0 dated today, page 1 yesterday. */
    @Test
    public void zhihuScreenAndFragmentListTheServersStories() {
        agreePrivacy();
        // The route key is blank as written; the route opens the registered screen.
        Router.getInstance().open(app(), RouteKeys.zhihuPath);
        // The router starts the screen from the application context; its intent is taken from the
        // shadow and used to build the real activity.
        Intent started = shadowOf(app()).getNextStartedActivity();
        ZhihuActivity activity = Robolectric.buildActivity(ZhihuActivity.class, started).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        // Four attached rows means the first page of four stories has arrived.
        waitUntil(() -> grid.getChildCount() == 4);
        // The first row shows the title followed by its hint line.
        assertEquals(Arrays.asList(FIRST, "干燥的空气是关键 · 3 分钟阅读"), texts(grid.getChildAt(0)));
        grid.getChildAt(0).performClick();
        assertEquals("https://zh.wikipedia.org/wiki/静电", nextStarted(activity).getStringExtra("params_url"));

        // A plain FragmentActivity host checks the fragment without ZhihuActivity around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ZhihuApi.Companion.createFragment(host)).commitNow();
        RecyclerView list = host.findViewById(R.id.base_recyclerview);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        // Counts loaded stories in the adapter's data rather than laid-out rows.
        waitUntil(() -> adapter.getData().size() == 4);
        assertEquals(FIRST, texts(list.getChildAt(0)).get(0));

        // Paging: page 1 follows, the empty page 2 ends the list; the bookmark shows the date of
        // the first row in view.
        waitUntil(() -> {
            // Each poll scrolls to the last item so the list asks for the next page; polling stops
            // once the no-more footer text shows.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return texts(list).contains("没有更多了");
        });
        // Two pages of four; the empty third page adds nothing.
        assertEquals(8, adapter.getData().size());
        // A one-pixel scroll lets the list's scroll handling update the bookmark.
        list.scrollBy(0, 1);
        idle();
        int firstShown = list.getChildAdapterPosition(list.getChildAt(0));
        // Four stories per day page, so position / 4 gives days back: position 5 gives 5 / 4 = 1,
        // yesterday, and position 3 gives 0, today; BASIC_ISO_DATE formats as yyyyMMdd.
        String date = LocalDate.now().minusDays(firstShown / 4).format(DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(date, ((TextView) host.findViewById(R.id.tv_book_mark)).getText().toString());
    }
}
