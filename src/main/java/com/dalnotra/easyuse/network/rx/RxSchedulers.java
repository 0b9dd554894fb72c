/*
 * Singleton SchedulerProvider backed by RxJava's standard schedulers and AndroidSchedulers.
 * applySchedulers gives a transformer that subscribes on the io pool and delivers results on the
 * Android main thread.
 */
package com.dalnotra.easyuse.network.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers implements SchedulerProvider {

    @Nullable
    private static RxSchedulers INSTANCE;

    private RxSchedulers() {
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized RxSchedulers getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RxSchedulers();
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @NonNull
    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // Returns a new transformer on each call; upstream.subscribeOn gets io(), then
        // upstream.observeOn gets mainThread().
        return upstream -> upstream
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    @NonNull
    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
