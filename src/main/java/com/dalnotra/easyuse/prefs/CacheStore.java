/*
 * Wraps one SharedPreferences file, opened in private mode through the context ActivityUtils
 * returns, with typed getters and setters. Every write goes through its own editor and apply.
 */
package com.dalnotra.easyuse.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnotra.easyuse.util.ActivityUtils;

import java.util.Map;

/**
 * SharedPreferences 存储；每个名字一个文件，getInstance 为默认文件
 */
public final class CacheStore {
    private static final String DEFAULT_NAME = "cache_store";

    private final SharedPreferences prefs;

    private CacheStore(String name) {
        prefs = ActivityUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static CacheStore of(String name) {
        // A new wrapper is made on each call. Android hands back the same SharedPreferences object
        // for the same name within a process, so wrappers of one name see each other's writes.
        return new CacheStore(name);
    }

    public static CacheStore getInstance() {
        return of(DEFAULT_NAME);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply changes memory at once and writes the file later, so a read right after already
        // sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        // A key stored under another type throws ClassCastException instead of returning the
        // default.
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
