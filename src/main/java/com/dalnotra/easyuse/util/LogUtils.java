/*
 * Writes to Android's Log through one private write method that every public overload calls, so
 * the single static logEnabled flag gates all output. The flag is on by default. Overloads differ
 * only in priority and tag: those without a tag use "LogUtils", and those taking a Throwable log
 * it with its stack trace at ERROR. isLogEnabled, isEnabled and isDebug all return the same flag.
 */
package com.dalnotra.easyuse.util;

import android.util.Log;

/**
 * 日志输出，setLogEnabled(false) 后全部关闭
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * Static and shared, so a setLogEnabled call anywhere affects all logging.
     */
    private static boolean logEnabled = true;

    private LogUtils() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static boolean isEnabled() {
        return logEnabled;
    }

    public static boolean isDebug() {
        return logEnabled;
    }

    /**
     * A Throwable is written with its stack trace, anything else through String.valueOf.
     */
    private static void write(int priority, String tag, Object msg) {
        if (logEnabled) {
            // A null message prints as "null" through String.valueOf.
            Log.println(priority, tag, msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
        }
    }

    public static void log(Object msg) {
        // The Object overloads also accept a Throwable, which then prints its stack trace at DEBUG
        // rather than ERROR.
        write(Log.DEBUG, TAG, msg);
    }

    public static void log(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String format, Object... args) {
        // The message is formatted before write checks the flag, so formatting runs even when
        // logging is off.
        write(Log.DEBUG, tag, String.format(format, args));
    }

    public static void d(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(Object msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, String.format(format, args));
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(Throwable e) {
        write(Log.ERROR, TAG, e);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(Throwable e) {
        write(Log.ERROR, TAG, e);
    }

    public static void error(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(Throwable e) {
        write(Log.ERROR, TAG, e);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logException(Throwable e) {
        write(Log.ERROR, TAG, e);
    }

    public static void print(Throwable e) {
        write(Log.ERROR, TAG, e);
    }

    public static void printObject(Object obj) {
        write(Log.DEBUG, TAG, obj);
    }
}
