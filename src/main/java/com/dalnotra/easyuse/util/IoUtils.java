/*
 * Closes streams without throwing. closeAll skips null entries and swallows every failure,
 * printing it only when logging is on. flushAndClose flushes a Flushable first, then hands it to
 * closeAll.
 */
package com.dalnotra.easyuse.util;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }
    //数组中包含null异常屏蔽
    public static void closeAll(Closeable... closeables) {
        if (null == closeables) {
            return;
        }
        for (Closeable closeable : closeables) {
            // Catching Throwable keeps one failing close from stopping the rest of the loop.
            if (null != closeable) { try { closeable.close(); } catch (Throwable e) {
                if (LogUtils.isEnabled()) {
                    e.printStackTrace();
                }
            } }
        }
    }

    public static void flushAndClose(Closeable closeable) {
        if (null != closeable && closeable instanceof Flushable) {
            try {
                ((Flushable) closeable).flush();
            } catch (IOException e) {
                if (LogUtils.isEnabled()) {
                    e.printStackTrace();
                }
            }
        }
        // Still runs when the flush failed, so the stream is closed either way.
        closeAll(closeable);
    }
}
