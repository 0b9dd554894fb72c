/*
 * Lenient text-to-number and text-to-boolean conversion that falls back to defaults instead of
 * throwing.
 */
package com.dalnotra.easyuse.util;

/**
 * 文本转数值
 */
public final class ParseUtils {

    private ParseUtils() {
    }

    /**
     * Decimals are cut toward zero, so "12.3" gives 12; null or text that is no number gives the
     * default.
     */
    public static int parseInt(String value, int defaultValue) {
        try {
            // Parsing as a double also takes "1e3" (1000); values past the int range clamp to its
            // limits, and "NaN" gives 0.
            return (int) Double.parseDouble(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Same as parseInt on the object's text with 0 as the default.
     */
    public static int toInt(Object value) {
        return parseInt(String.valueOf(value), 0);
    }

    public static boolean toBoolean(String value) {
        return Boolean.parseBoolean(value);
    }
}
