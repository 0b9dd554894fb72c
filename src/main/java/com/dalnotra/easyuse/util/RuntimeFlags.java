/*
 * Holds two process-wide switches, debug and test, which stay false until setFlags assigns both
 * together.
 */
package com.dalnotra.easyuse.util;

/**
 * 部分公共功能库的控制开关设置
 */

public class RuntimeFlags {
    private static boolean debug, test;

    public static void setFlags(boolean debug, boolean test) {
        RuntimeFlags.debug = debug;
        RuntimeFlags.test = test;
    }

    public static boolean isTest() {
        return test;
    }

    public static boolean isDebug() {
        return debug;
    }
}
