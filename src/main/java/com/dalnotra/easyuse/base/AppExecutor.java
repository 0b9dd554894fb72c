/*
 * Runs work on one cached thread pool that every AppExecutor instance shares, because the pool is
 * static. The two-argument execute runs a BackgroundTask on a pool thread and then posts its
 * result to the main thread for the UiCallback. The callback therefore always follows the task and
 * sees its return value.
 */
package com.dalnotra.easyuse.base;

import com.dalnotra.easyuse.util.ThreadUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务：在共享线程池执行，结果经主线程 Handler 送回
 */
public class AppExecutor {
    /**
     * A cached pool starts a new thread whenever none is idle, so many long tasks running at once
     * mean as many threads.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Runs on a pool thread.
     */
    public interface BackgroundTask<T> {
        T doInBackground();
    }

    /**
     * Runs on the main thread with the task's result.
     */
    public interface UiCallback<T> {
        void onResult(T result);
    }

    public ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public <T> void execute(final BackgroundTask<T> task, final UiCallback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // If doInBackground throws, the exception ends this pool task before post runs, so
                // the callback is not called.
                final T result = task.doInBackground();
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * Runs the runnable on the main thread.
     */
    public void post(Runnable runnable) {
        ThreadUtil.runOnUiThread(runnable);
    }
}
