/*
 * Gives build and display facts about the device, plus a per-install random id cached in
 * CacheStore.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalnotra.easyuse.prefs.CacheStore;

import java.util.UUID;

/**
 * 设备信息
 */
public final class DeviceUtils {
    private static final String KEY_UNIQUE = "device_unique_key";

    private DeviceUtils() {
    }

    /**
     * Brand, model, Android version, API level and screen size in pixels.
     */
    public static String[] getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Five entries in this fixed order; the last reads like 1080x2340.
        return new String[]{Build.BRAND, Build.MODEL, "Android " + Build.VERSION.RELEASE,
                "API " + Build.VERSION.SDK_INT, metrics.widthPixels + "x" + metrics.heightPixels};
    }

    /**
     * A random id made on first use and kept in CacheStore, so it reads no device identifier.
     */
    public static String getUniqueKey(Context context) {
        String key = CacheStore.getInstance().getString(KEY_UNIQUE, "");
        // A missing entry reads as empty, so the first call makes and stores a UUID and later
        // calls return the stored one.
        if (key.isEmpty()) {
            key = UUID.randomUUID().toString();
            CacheStore.getInstance().putString(KEY_UNIQUE, key);
        }
        return key;
    }
}
