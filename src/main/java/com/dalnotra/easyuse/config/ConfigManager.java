/*
 * Reads remote configuration values from UMRemoteConfig through a lazily created singleton. Each
 * getter falls back to the caller's default when the value is absent or empty; init does nothing.
 */
package com.dalnotra.easyuse.config;

import android.content.Context;
import android.text.TextUtils;

import com.dalnotra.easyuse.util.ParseUtils;
import com.umeng.cconfig.UMRemoteConfig;

/** 读取友盟后台的配置参数 */
public class ConfigManager {

    private static final String CONFIG_TAG = "ConfigCenter";
    private final UMRemoteConfig remoteConfig;

    /**
     * The holder class delays creating the instance until getInstance is first called.
     */
    private static class SingletonHolder {
        private static final ConfigManager INSTANCE = new ConfigManager();
    }

    public static ConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ConfigManager() {
        remoteConfig = UMRemoteConfig.getInstance();
    }

    public void init(Context context) {
    }

    // 获取指定配置参数值(String)
    public String getString(String key, String defaultValue) {
        String value = remoteConfig.getConfigValue(key);
        if (TextUtils.isEmpty(value)) {
            value = defaultValue;
        }
        return value;
    }

    // 获取指定配置参数值(long)
    public long getLong(String key, long defaultValue) {
        String value = remoteConfig.getConfigValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                // The value is trimmed before parsing, so " 42 " gives 42; a value that still
                // fails is passed to ParseUtils.toInt and widened to long.
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return ParseUtils.toInt(value);
            }
        }
        return defaultValue;
    }

    // 获取指定配置参数值(boolean)
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = remoteConfig.getConfigValue(key);
        if (!TextUtils.isEmpty(value)) {
            // Any non-empty value is decided by ParseUtils.toBoolean; the default applies only to
            // null or empty values.
            return ParseUtils.toBoolean(value);
        }
        return defaultValue;
    }
}
