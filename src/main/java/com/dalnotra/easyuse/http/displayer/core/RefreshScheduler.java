/*
 * Throttled bridge from RecordStore changes to a DataView. While start is in effect, each store
 * notification posts at most one refresh per second onto the main thread, and refresh replaces the
 * view's data with a fresh copy of all records. stop removes both the pending refresh and the
 * observer registration.
 */
package com.dalnotra.easyuse.http.displayer.core;

import android.os.Handler;
import android.os.Looper;

import com.dalnotra.easyuse.debug.record.HttpRecord;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 刷新数据管理类
 *
 */
class RefreshScheduler implements Observer {

    private final DataView     view;
    private       long         lastUpdateTime = 0;
    /**
     * Main-looper handler, so setData runs on the UI thread even when the store changes on another
     * thread.
     */
    private       Handler      handler        = new Handler(Looper.getMainLooper());
    private       Runnable     refreshTask    = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    RefreshScheduler(DataView view) {
        this.view = view;
    }

    public void stop() {
        handler.removeCallbacks(refreshTask);
        RecordStore.getInstance().deleteObserver(this);
    }

    public void refresh() {
        List<HttpRecord> records = RecordStore.getInstance().getRecords();
        view.setData(records);
    }

    /**
     * May run on whichever thread changed the store. The first change after a quiet second
     * schedules a refresh 1000 ms later; changes inside that second are picked up by that same
     * refresh.
     */
    @Override
    public void update(Observable observable, Object data) {
        // 1秒内最多安排一次延迟刷新
        if (System.currentTimeMillis() - lastUpdateTime > 1000) {
            handler.postDelayed(refreshTask, 1000);
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    public void start() {
        RecordStore.getInstance().addObserver(this);
    }
}
