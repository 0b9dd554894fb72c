/*
 * Null-tolerant checks and reads for collections and lists that return a default instead of
 * throwing.
 */
package com.dalnotra.easyuse.util;

import java.util.Collection;
import java.util.List;

/**
 * 集合的空判断与安全取值
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * True if any of the collections is null or empty.
     */
    public static boolean isEmpty(Collection... collections) {
        // With no arguments the loop never runs, so isEmpty() is false; isEmpty(list, null) is
        // true.
        for (Collection collection : collections) {
            if (collection == null || collection.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like isEmpty, this is false when called with no arguments.
     */
    public static boolean isAnyNull(Object... objects) {
        for (Object object : objects) {
            if (object == null) {
                return true;
            }
        }
        return false;
    }

    public static int size(Collection collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * Null for a null list or an index out of range, -1 included.
     */
    public static <T> T getItem(List<T> list, int index) {
        // Null also comes back when the element at a valid index is itself null, so null alone
        // does not mean out of range.
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
