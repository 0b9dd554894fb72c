/*
 * With no consent recorded, checks both ways out of the consent screen. Back opens a dialog whose
 * positive button keeps the screen. Refusing opens a second dialog whose negative button finishes
 * it with RESULT_CANCELED. After that the splash screen finishes, starts nothing, and the next
 * start still counts as a first launch.
 */
package cn.evberex.myforecast.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.privacy.PrivacyActivity;
import cn.evberex.myforecast.splash.SplashActivity;

import com.dalnotra.easyuse.util.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PrivacyRefuseTest extends StartTestBase {
    @Test
    public void refusingAsksThenExits() {
        // There is no agreePrivacy call, so this is a first start and the splash screen's first
        // intent is the consent screen.
        SplashActivity splash = launch();
        Intent next = nextStarted(splash);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();

        // back asks; "取消" stays on the consent screen
        privacy.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(privacy.isFinishing());

        // refuse, then "退出"
        privacy.findViewById(R.id.btn_cancel).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("老板，要不要再想想？", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(privacy.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(privacy).getResultCode());

        // Handed back by hand, as the system would when the consent screen closes.
        shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
        assertTrue(AppInfo.isFirstLaunch());
    }
}
