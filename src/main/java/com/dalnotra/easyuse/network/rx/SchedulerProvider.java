package com.dalnotra.easyuse.network.rx;

import e.a.h0;
import e.a.j0;
import e.a.t0.f_2;

/**
 * Lets callers supply an implementation other than RxSchedulers.
 */
public interface SchedulerProvider {

    @f_2
    j0 computation();

    @f_2
    <T> h0<T, T> applySchedulers();

    @f_2
    j0 mainThread();

    @f_2
    j0 io();
}
