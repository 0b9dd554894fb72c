/*
 * Keeps the most recently resumed Activity in a static field, readable through getCurrentActivity;
 * the field is null when nothing is recorded.
 */
package cn.evberex.myforecast.base.activity;

import android.app.Activity;

import cn.evberex.myforecast.base.init.ActivityLifecycleAdapter;

public class CurrentActivityHolder extends ActivityLifecycleAdapter {


    private static Activity currentActivity;


    /**
     * 获取当前显示的Activity
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    @Override
    public void onActivityStopped(Activity activity) {
        // Compared by identity so that a late stop from an older Activity does not clear a newer
        // one that has already resumed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
