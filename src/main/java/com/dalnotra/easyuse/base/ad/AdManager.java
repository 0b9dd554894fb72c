/*
 * Holds a static registry of ad SDK factories keyed by platform string: register adds them,
 * initAll initialises each one, and getFactory looks one up.
 */
package com.dalnotra.easyuse.base.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.base.ad.api.AdSdkFactory;

import java.util.HashMap;
import java.util.Map;

public class AdManager {

    private static final Map<String, AdSdkFactory> factories = new HashMap<>();

    public static void register(String platform, @NonNull AdSdkFactory factory) {
        // Registering the same key again replaces the earlier factory.
        factories.put(platform, factory);
    }

    public static void initAll(Context context) {
        for (String key : factories.keySet()) {
            AdSdkFactory factory = factories.get(key);
            if (factory != null) {
                factory.init(context);
            }
        }
    }

    @NonNull
    public static AdSdkFactory getFactory(@AdPlatform String platform) {
        AdSdkFactory factory = factories.get(platform);
        // An unregistered key, for example before any register call, returns NO_OP rather than
        // null.
        return factory == null ? AdSdkFactory.NO_OP : factory;
    }

}
