/*
 * Base for Robolectric app tests. It starts one WeatherStubServer per JVM and publishes its URL in
 * the weather.base.url system property, replays consent and application start-up, and drives the
 * main looper. waitUntil alternates looper time with short real sleeps so work on other threads
 * can finish, and texts flattens the visible text of a view tree for assertions and printing.
 */
package cn.evberex.myforecast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.util.AppInfo;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.WeatherStubServer;

/** Shared set-up of the app tests: the stand-in server, consent, and waiting for the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so every test class in the JVM shares one server; the null check in startServer makes
     * later calls reuse it.
     */
    private static WeatherStubServer server;

    /** Starts the stand-in server once per JVM and points the app at it. */
    public static String startServer() {
        if (server == null) {
            // Port 0 lets the system choose a free port; the URL is then read back from the
            // server.
            server = WeatherStubServer.start(0);
            System.setProperty("weather.base.url", server.getBaseUrl());
        }
        return server.getBaseUrl();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the consent screen does on agree, then what SplashActivity does after it. */
    protected void agreePrivacy() {
        startServer();
        AppInfo.markPrivacyAgreed();
        // Consent is marked before initApplication, in the order the app follows after agreement;
        // idle then runs what that start-up posted.
        BuiApplication.getInstance().initApplication(app());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (network and background work), letting the
     * looper's clock move on 100 ms a round so that delayed posts run too.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // A 30 second real-time limit; each round moves the looper clock 100 ms, checks the
        // condition, then sleeps 20 ms so background threads progress.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is checked only after a looper round, so even one already true costs a
            // 100 ms advance.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of every visible TextView under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so children of a GONE or INVISIBLE
        // group are never collected; empty texts are skipped and order is depth first by child
        // index.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
