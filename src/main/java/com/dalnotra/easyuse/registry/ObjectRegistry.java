/*
 * Process-wide map from names to objects, created lazily on the first getInstance call through the
 * holder class.
 */
package com.dalnotra.easyuse.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * 对象注册表
 */

public class ObjectRegistry {

    private final Map<String, Object> entries = new HashMap<>();

    public static ObjectRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ObjectRegistry() {

    }

    /**
     * An existing name is replaced, and get returns null for a name that was never put.
     */
    public void put(String name, Object obj) {
        entries.put(name, obj);
    }

    public void remove(String name) {
        entries.remove(name);
    }

    public Object get(String name) {
        return entries.get(name);
    }

    private static class SingletonHolder {
        private static final ObjectRegistry INSTANCE = new ObjectRegistry();
    }
}
