/*
 * Tells, per thread, whether an action comes within a set interval (500 ms by default) of the last
 * accepted one; rejected calls do not move the stored time.
 */
package com.dalnotra.easyuse.util;

/**
 * 频繁操作控制类
 */
public final class ClickThrottle {
    private static final long INTERVAL_MS = 500L;
    /**
     *   每个线程上次记录的操作时间
     */
    private static ThreadLocal<Long> lastTime = new ThreadLocal<Long>() {
        @Override
        protected Long initialValue() {
            return 0L;
        }
    };

    private ClickThrottle() {
    }

    public static boolean isRapidClick() {
        return isRapidClickWithin(INTERVAL_MS);
    }

    public static boolean isRapidClickWithin(long interval) {
        boolean tooFast = false;
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastTime.get() < interval) {
            tooFast = true;
        } else {
            // Timed from the last accepted call: accepted at 1000 ms, a call at 1300 is rejected
            // (300 < 500), and one at 1600 passes and becomes the new mark.
            lastTime.set(nowTime);
        }
        return tooFast;
    }
}
