/*
 * launch builds SplashActivity with the package's launcher intent, runs setup through resume, and
 * calls idle before returning. Callers therefore check the splash screen's first decisions already
 * taken.
 */
package cn.evberex.myforecast.start;

import android.content.Intent;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.splash.SplashActivity;

import org.robolectric.Robolectric;

/** Starts the app the way the launcher does. */
abstract class StartTestBase extends AppTestBase {
    protected SplashActivity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idle();
        return splash;
    }
}
