/*
 * Follows a first start from the launcher intent. The splash screen sends the user to
 * PrivacyActivity before any route is registered. Agreeing ends the first launch and fills the
 * route table. A rationale dialog then leads to the phone-state permission request. Once that is
 * granted, with no splash ad, the splash screen finishes and opens MainActivity showing
 * MainFragment.
 */
package cn.evberex.myforecast.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.WeatherApp;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.main.sub.index.MainFragment;
import cn.evberex.myforecast.privacy.PrivacyActivity;
import cn.evberex.myforecast.splash.SplashActivity;

import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FirstLaunchTest extends StartTestBase {
    @Test
    public void privacyThenAgreeReachesMainWithHomeTab() {
        startServer();
        SplashActivity splash = launch();
        Intent next = nextStarted(splash);
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        // The route table is still empty, so nothing past the consent screen has been set up yet.
        assertTrue(Router.getInstance().getPages().isEmpty());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        privacy.findViewById(R.id.btn_ok).performClick();
        assertTrue(privacy.isFinishing());
        assertFalse(AppInfo.isFirstLaunch());
        // Robolectric does not hand an activity result back to its caller, so the consent screen's
        // result code is passed to the splash screen by hand.
        shadowOf(splash).receiveResult(next, shadowOf(privacy).getResultCode(), null);
        idle();
        // initApplication ran: the route table is there
        assertFalse(Router.getInstance().getPages().isEmpty());

        // the rationale first, then the system's permission request
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // Takes the system permission screen's intent off the queue, so the next call returns the
        // main screen's intent.
        nextStarted(splash); // the system's permission screen
        shadowOf(app()).grantPermissions(asked);
        // Granting in the shadow app calls no callback by itself, so the splash screen's result
        // method is called with the grant, as the system would.
        splash.onRequestPermissionsResult(SplashActivity.PERMISSION_REQ, asked,
                new int[] {PackageManager.PERMISSION_GRANTED});

        // no splash ad: the main screen opens
        waitUntil(splash::isFinishing);
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        // The activity built from the intent must be the one the app reports as current.
        assertSame(activity, WeatherApp.getCurrentActivity());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(shown instanceof MainFragment && shown.isVisible());
    }
}
