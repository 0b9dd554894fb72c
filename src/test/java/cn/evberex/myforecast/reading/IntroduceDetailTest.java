/*
 * Opens the introduction detail screen through the router, adds title, city, content and type
 * extras to the intent the router started, and checks how the type and content shape the screen. A
 * city gets the city background and a link to the encyclopedia page for its name. A book gets its
 * own background and no link. Empty content shows an error toast and closes the screen.
 */
package cn.evberex.myforecast.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.introduce.CityIntroduceDetailActivity;

import com.dalnotra.easyuse.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class IntroduceDetailTest extends AppTestBase {

    private CityIntroduceDetailActivity open(String type, String content) {
        Router.getInstance().open(app(), RouteKeys.introducePath);
        // The router is opened on the application context, so the started intent is taken from the
        // application's shadow and the extras are added to it.
        Intent intent = shadowOf(app()).getNextStartedActivity()
                .putExtra(CityIntroduceDetailActivity.KEY_TITLE, "杭州简介")
                .putExtra(CityIntroduceDetailActivity.KEY_CITY, "杭州")
                .putExtra(CityIntroduceDetailActivity.KEY_CONTENT, content)
                .putExtra(CityIntroduceDetailActivity.KEY_TYPE, type);
        return Robolectric.buildActivity(CityIntroduceDetailActivity.class, intent).setup().get();
    }

    private static int background(CityIntroduceDetailActivity activity) {
        // Gives the resource id the drawable was loaded from, so it can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_bg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void introductionShowsItsExtrasAndTheCityLinkOnlyForACity() {
        agreePrivacy();
        CityIntroduceDetailActivity city = open("city", "杭州是浙江省省会。");
        assertTrue(texts(city.findViewById(R.id.title_layout)).contains("杭州简介"));
        // The content is shown with two leading spaces added in front of it.
        assertEquals("  杭州是浙江省省会。", ((TextView) city.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(R.drawable.ic_city_bg, background(city));
        city.findViewById(R.id.tv_goto_baike).performClick();
        // The link is built from the KEY_CITY extra, not from the title.
        assertEquals("https://baike.baidu.com/item/杭州", nextStarted(city).getStringExtra("params_url"));

        CityIntroduceDetailActivity book = open("book", "一本书。");
        assertEquals(R.drawable.ic_book_bg, background(book));
        assertEquals(View.GONE, book.findViewById(R.id.tv_goto_baike).getVisibility());

        CityIntroduceDetailActivity empty = open("city", "");
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        // Empty content gives a toast and closes the screen during setup.
        assertTrue(empty.isFinishing());
    }
}
