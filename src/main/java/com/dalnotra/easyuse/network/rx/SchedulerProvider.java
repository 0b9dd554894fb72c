/*
 * Source of schedulers for background work and main-thread delivery; RxSchedulers implements it
 * with the standard ones.
 */
package com.dalnotra.easyuse.network.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;

public interface SchedulerProvider {

    @NonNull
    Scheduler computation();

    @NonNull
    <T> ObservableTransformer<T, T> applySchedulers();

    @NonNull
    Scheduler mainThread();

    @NonNull
    Scheduler io();
}
