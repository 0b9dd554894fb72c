/*
 * Walks the first-run path by hand and prints each screen's visible texts: launcher activity,
 * consent screen, permission rationale, permission grant, then the main screen. Robolectric only
 * records started activities, so each step builds the next activity from the intent the previous
 * one started and delivers results back by hand.
 */
package cn.evberex.myforecast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.privacy.PrivacyActivity;
import cn.evberex.myforecast.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: launches the manifest's launcher activity as Android does, with the
 * stand-in server running, and prints what the first screen shows (then the main screen after
 * consent). Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() {
        startServer();
        // The launcher is resolved from the manifest, so its class comes from the intent's
        // component name.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(splashClass(launcher), launcher).setup().get();
        idle();
        Intent next = nextStarted(splash);
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        print("First screen: " + privacy.getClass().getSimpleName(), privacy);
        privacy.findViewById(R.id.btn_ok).performClick();
        // The consent result is handed back to the splash activity with the result code the
        // consent screen set.
        shadowOf(splash).receiveResult(next, shadowOf(privacy).getResultCode(), null);
        idle();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Permission dialog: " + shadowOf(rationale).getMessage());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // the system's permission screen
        String[] asked = shadowOf(splash).getNextStartedActivityForResult().intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Granting in the shadow application first makes later permission checks agree with the
        // GRANTED result delivered next.
        shadowOf(app()).grantPermissions(asked);
        splash.onRequestPermissionsResult(SplashActivity.PERMISSION_REQ, asked,
                new int[] {PackageManager.PERMISSION_GRANTED});
        System.out.println("Granted: " + String.join(", ", asked));
        waitUntil(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        View decor = main.getWindow().getDecorView();
        // Stops once the main screen has started another activity or shows more than six texts.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null || texts(decor).size() > 6);
        print("Main screen (no splash ad): " + main.getClass().getSimpleName(), main);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Intent opened = nextStarted(main);
        // Prints the short class name for an explicit intent, the action for an implicit one, or a
        // dash when nothing was started.
        System.out.println("Opened: " + (opened == null ? "-" : opened.getComponent() == null ? opened.getAction()
                : opened.getComponent().getShortClassName()));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> splashClass(Intent launcher) {
        try {
            // A launcher class that cannot be loaded becomes an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println(title);
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
