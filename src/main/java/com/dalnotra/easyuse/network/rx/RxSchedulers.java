package com.dalnotra.easyuse.network.rx;

import e.a.h0;
import e.a.j0;
import e.a.s0.d.a;
import e.a.t0.f_2;
import e.a.t0.g_2;

public class RxSchedulers implements SchedulerProvider {

    @g_2
    private static RxSchedulers INSTANCE;

    private RxSchedulers() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized RxSchedulers getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RxSchedulers();
        }
        return INSTANCE;
    }

    @f_2
    @Override
    public j0 computation() {
        return e.a.e1.b.a();
    }

    @f_2
    @Override
    public <T> h0<T, T> applySchedulers() {
        // Returns a new transformer on each call; upstream.c gets io(), then upstream.a gets
        // mainThread().
        return upstream -> upstream
                .c(io())
                .a(mainThread());
    }

    @f_2
    @Override
    public j0 mainThread() {
        return a.a();
    }

    @f_2
    @Override
    public j0 io() {
        return e.a.e1.b.b();
    }
}
