/*
 * Compares the running API level with fixed version codes; isSupported is the Lollipop check under
 * another name.
 */
package com.dalnotra.easyuse.util;

import android.os.Build;

/**
 * 系统版本判断
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Immersive status bars need API 21, where the status bar color can be set.
     */
    public static boolean isSupported() {
        return isAtLeastLollipop();
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastMarshmallow() {
        // API 23, which ImmersionUtils needs for dark status bar icons.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
