/*
 * With consent already recorded, launching goes straight from the splash screen to MainActivity:
 * one activity started, no consent screen, no dialog.
 */
package cn.evberex.myforecast.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LaterStartTest extends StartTestBase {
    @Test
    public void laterStartSkipsPrivacyAndPermission() {
        agreePrivacy();
        SplashActivity splash = launch();
        // no splash ad: its load failure opens the main screen at once
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Nothing else is queued, so no permission screen followed the main screen.
        assertNull(nextStarted(splash));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
