/*
 * Holds the application context and the name of the last resumed activity, both filled in by init.
 * init must run before getContext, getCurrentPageName or anything built on them, such as
 * ToastUtils.show(String); until then getContext returns null. The other helpers work on whatever
 * context is passed in.
 */
package com.dalnotra.easyuse.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

/**
 * 全局 Context 以及 Activity 状态
 */
public final class ActivityUtils {
    private static Context context;
    /**
     * Simple name of the last resumed activity; "" until one resumes.
     */
    private static String currentPageName = "";

    private ActivityUtils() {
    }

    /**
     * Keeps the application context and follows the resumed activity for getCurrentPageName.
     */
    public static void init(Context ctx) {
        // Keeping the application context holds no activity past its life; the cast below relies
        // on this context being the Application.
        context = ctx.getApplicationContext();
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Only resumes update the name, so after the last activity pauses or is destroyed,
                // the name stays that activity's.
                currentPageName = activity.getClass().getSimpleName();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static String getCurrentPageName() {
        return currentPageName;
    }

    /**
     * Name of the process this code runs in, or null when it is not listed.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Finds this process by its pid among the app's running processes.
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * True for a null context and for an activity that is finishing or destroyed.
     */
    public static boolean isFinishing(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        // Any other non-null context, such as the application context, counts as not finishing.
        return context == null;
    }
}
