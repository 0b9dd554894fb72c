/*
 * Posts tasks to one Handler bound to the main looper, created when the class loads.
 */
package com.dalnotra.easyuse.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务投递
 */
public final class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    /**
     * Always posts, so the task runs after the current main-thread work even when called there.
     */
    public static void runOnUiThread(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        // Removes only the pending runs of that same Runnable instance.
        MAIN.removeCallbacks(task);
    }
}
