/*
 * A lazily created singleton that forwards typed reads to ConfigManager. Each getter returns the
 * caller's default when the key is absent, and the one-argument getBoolean defaults to false.
 */
package cn.evberex.myforecast.base.config2;

import com.dalnotra.easyuse.config.ConfigManager;

public class AppSettings {
    public static AppSettings getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AppSettings() {
    }

    /**
     * Holder idiom: INSTANCE is built once, on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final AppSettings INSTANCE = new AppSettings();
    }

    public String getString(String key, String defaultValue) {
        return ConfigManager.getInstance().getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return ConfigManager.getInstance().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValueIfAbsent) {
        return ConfigManager.getInstance().getBoolean(key, defaultValueIfAbsent);
    }

    public boolean getBoolean(String key) {
        return ConfigManager.getInstance().getBoolean(key,false);
    }

    public static final String metadataKey = "metadata";
}
