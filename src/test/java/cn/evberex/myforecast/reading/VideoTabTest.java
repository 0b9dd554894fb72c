/*
 * Walks the video tab of the main screen through a failed load and a retry, driving the WebView's
 * client by hand through the Robolectric shadow rather than loading a real page. The loading and
 * error views are checked after each step: loading while the page is pending, error after
 * onReceivedError, loading again after retry, and neither once onPageFinished arrives.
 */
package cn.evberex.myforecast.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.main.sub.video.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VideoTabTest extends AppTestBase {

    @Test
    public void videoTabShowsItsErrorViewWhenThePageFailsAndRetryLoadsAgain() {
        agreePrivacy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_video).performClick();
        idle();
        // tab stays null if no VideoFragment is attached, and the findViewById below then throws.
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) tab = fragment.getView();
        }
        WebView web = tab.findViewById(R.id.webview);
        // On start the tab must have asked its WebView to load a page under this host.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://cpu.baidu.com/"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ald_loading).getVisibility());

        // What the WebView does when the page cannot be reached.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ald_error).getVisibility());
        assertTrue(texts(tab.findViewById(R.id.ald_error)).contains("网络错误"));

        // Retry must hide the error view and show loading again before any new page event arrives.
        tab.findViewById(R.id.retry_btn).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.ald_error).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ald_loading).getVisibility());
        // The finish event, sent for the last loaded URL, is what hides the loading view.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, tab.findViewById(R.id.ald_loading).getVisibility());
    }
}
