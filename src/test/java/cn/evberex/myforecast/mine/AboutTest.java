/*
 * Checks the about screen row by row. The click helper taps a row, runs the looper and returns the
 * intent that row started, which is matched by action, data, component or params_url. The test
 * also covers the version line, the silent update check, the dialog behind repeated logo taps, the
 * two toggle rows and their stored booleans, the timed splash preview and the empty ad container.
 * A second AboutActivity, built after the first is destroyed, proves the toggles are read back
 * from CacheStore.
 */
package cn.evberex.myforecast.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.about.AboutActivity;
import cn.evberex.myforecast.dev.DevActivity;
import cn.evberex.myforecast.webview.AppWebViewActivity;

import com.dalnotra.easyuse.prefs.CacheStore;
import com.dalnotra.easyuse.util.RuntimeFlags;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AboutTest extends AppTestBase {

    @Test
    public void aboutRowsOpenTheirTargetsAndTheTogglesPersist() {
        agreePrivacy();
        // the dev row shows in debug builds only
        RuntimeFlags.setFlags(true, false);
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        Activity about = controller.get();
        idle();

        assertEquals("版本 1.3.1（20221010-2046 release）app ",
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        Intent chooser = click(about, R.id.inc_mail);
        // The mail row starts a chooser, and the send intent travels inside the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@service.example", mail.getDataString());
        // The subject ends with the version name that is shown in tv_version.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("v1.3.1"));

        assertEquals("market://details?id=cn.evberex.myforecast", click(about, R.id.inc_rank).getDataString());
        Intent agreement = click(about, R.id.inc_agreement);
        assertEquals(AppWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("params_url").contains("#/private/publicwiki"));
        assertTrue(click(about, R.id.inc_service_policy).getStringExtra("params_url").endsWith("#/private/service"));
        assertTrue(click(about, R.id.inc_public_list).getStringExtra("params_url").contains("#/private/publicwiki"));
        assertEquals(DevActivity.class.getName(), click(about, R.id.inc_dev).getComponent().getClassName());

        // the remote ad_app_update_info names this version: up to date, no dialog
        click(about, R.id.inc_ad_update);
        // Both checks pass only if the update row showed neither a toast nor a dialog.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // the fourth logo tap (each after the 3 s lock) asks the dialog
        for (int i = 0; i < 4; i++) {
            about.findViewById(R.id.iv_logo).performClick();
            // Idling three seconds after each tap puts every tap outside the lock, so all four
            // count.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        assertEquals("已开启，点击关闭", desc(about, R.id.inc_push_toggle));
        assertEquals("已开启，点击关闭", desc(about, R.id.inc_person_recommend_toggle));
        click(about, R.id.inc_push_toggle);
        click(about, R.id.inc_person_recommend_toggle);
        assertEquals("已关闭，点击开启", desc(about, R.id.inc_push_toggle));
        // The default passed here is true, so reading false proves a stored false and not a
        // missing key.
        assertFalse(CacheStore.getInstance().getBoolean("push_toggle_key", true));
        assertFalse(CacheStore.getInstance().getBoolean("person_recommend_toggle_key", true));

        // the splash preview shows its container and leaves it after 5 s
        click(about, R.id.inc_backhome);
        assertEquals(View.VISIBLE, about.findViewById(R.id.fl_splash_ad).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five idle seconds the container is hidden again.
        assertEquals(View.GONE, about.findViewById(R.id.fl_splash_ad).getVisibility());

        // the ads it made answered "no ad": nothing shown, and they go with the screen
        assertEquals(0, ((ViewGroup) about.findViewById(R.id.fl_ad_container)).getChildCount());
        controller.pause().stop().destroy();

        Activity again = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("已关闭，点击开启", desc(again, R.id.inc_push_toggle));
        assertEquals("已关闭，点击开启", desc(again, R.id.inc_person_recommend_toggle));
        click(again, R.id.inc_push_toggle);
        // The default is false here, so true proves the third toggle click stored true.
        assertTrue(CacheStore.getInstance().getBoolean("push_toggle_key", false));
    }

    private static Intent click(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        idle();
        // Returns the next started intent, or null if the row started nothing.
        return nextStarted(activity);
    }

    private static String desc(Activity activity, int rowId) {
        View row = activity.findViewById(rowId);
        // Each toggle row is an include with its own tv_desc child, so the lookup is scoped to the
        // row.
        return ((TextView) row.findViewById(R.id.tv_desc)).getText().toString();
    }
}
