/*
 * One scenario on the 上海 weather page, with 北京 as a second page. Tapping the rain, life-index and
 * warning blocks opens their detail screens with the server's data; the speaker button starts,
 * pauses and restarts a pulse animation; and the sunrise view's daylight arc is checked after
 * sunset.
 */
package cn.evberex.myforecast.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.widget.SunriseView;
import cn.evberex.myforecast.lifedetail.LifeDetailActivity;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.raindetail.RainDetailActivity;
import cn.evberex.myforecast.warning.WarningActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The weather page's rain, life-index and warning blocks open their screens; the speaker reads. */
public class BlockDetailTest extends HomeTestBase {

    @Test
    public void blocksOpenTheirScreensAndTheSpeakerReads() {
        agreePrivacy();
        // the device plays any sound the app hands it (the speaker's background track)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivity main = home(city("上海", 31.23, 121.47), city("北京", 39.9, 116.4));
        View page = page(main, "上海").getView();
        // Waiting for the temperature means the page's data has loaded before any block is tapped.
        waitUntil(() -> "8".equals(text(page, R.id.tv_temperature)));

        // the server's hourly rain for 上海 starts 0, 0, 0.3
        page.findViewById(R.id.tv_rain).performClick();
        View rain = Robolectric.buildActivity(RainDetailActivity.class, nextStarted(main)).setup().get().getWindow().getDecorView();
        // 24 hourly rows; row 1 has no rain and row 2 has 0.3, shown as 无 and 有雨.
        assertEquals(24, ((RecyclerView) rain.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals("无", text(row(rain, R.id.rv_list, 1), R.id.tv_desc));
        assertEquals("有雨", text(row(rain, R.id.rv_list, 2), R.id.tv_desc));

        // third life index: car washing
        row(page, R.id.rv_lifestyle, 2).performClick();
        View life = Robolectric.buildActivity(LifeDetailActivity.class, nextStarted(main)).setup().get().getWindow().getDecorView();
        assertEquals("不宜", text(life, R.id.tv_status));
        assertEquals("洗车指数4", text(life, R.id.tv_desc));

        // 上海 has two warnings: a chip each after the kept first child, and a page each
        ViewGroup chips = page.findViewById(R.id.ll_warning_alarm);
        // Two warnings plus the kept first child make three chips, so child 1 is the first warning
        // and child 2 the second.
        assertEquals(3, chips.getChildCount());
        assertEquals("大风", text(chips.getChildAt(2), R.id.tv_name));
        chips.getChildAt(1).performClick();
        WarningActivity warning = Robolectric.buildActivity(WarningActivity.class, nextStarted(main)).setup().get();
        assertEquals("上海中心气象台发布大雾黄色预警", text(warning, R.id.tv_title));
        assertEquals(2, ((ViewPager) warning.findViewById(R.id.view_pager)).getAdapter().getCount());

        // the speaker pulses while the stand-in speaks (200 ms a character); frames wait for the clock
        ShadowChoreographer.setPaused(true);
        View speaker = page.findViewById(R.id.iv_broadcast);
        // Taps alternate: the first starts reading and the pulse, the second pauses and clears it,
        // the third starts it again.
        speaker.performClick();
        waitUntil(() -> speaker.getAnimation() != null);
        speaker.performClick();
        waitUntil(() -> speaker.getAnimation() == null);
        speaker.performClick();
        waitUntil(() -> speaker.getAnimation() != null);
        // Ten seconds of looper time lets the reading end, after which the animation is cleared
        // without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(speaker.getAnimation());

        // paused, then the page is swiped away and back: the next tap reads from the start
        speaker.performClick();
        waitUntil(() -> speaker.getAnimation() != null);
        speaker.performClick();
        waitUntil(() -> speaker.getAnimation() == null);
        ViewPager pages = main.findViewById(R.id.view_pager);
        // Each idle runs what the page switch posted before the next step.
        pages.setCurrentItem(1);
        idle();
        pages.setCurrentItem(0);
        idle();
        speaker.performClick();
        waitUntil(() -> speaker.getAnimation() != null);

        // after sunset the daylight arc (the second arc drawn) stays above the horizon
        SunriseView sun = page.findViewById(R.id.sv_sun);
        // Sunrise at 0:00 and sunset at 0:01 put the current time after sunset on almost every
        // run.
        sun.setTimes("0:00", "0:01");
        Canvas canvas = new Canvas();
        sun.draw(canvas);
        // getDrawnArc(1) is the second arc; a sweep of at most 180 degrees keeps it in the upper
        // half.
        assertTrue(shadowOf(canvas).getDrawnArc(1).sweepAngle <= 180);
    }
}
