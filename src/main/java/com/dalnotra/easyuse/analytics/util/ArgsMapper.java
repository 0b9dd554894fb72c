/*
 * Builds a HashMap from an array read as alternating keys and values.
 */
package com.dalnotra.easyuse.analytics.util;

import java.util.HashMap;
import java.util.Map;

public class ArgsMapper {
    private ArgsMapper() {
    }

    /**
     * Reads args as key, value, key, value ...; an unpaired last key is dropped.
     */
    public static Map<Object, Object> toMap(Object[] args) {
        Map<Object, Object> map = new HashMap<>();
        // The test i + 1 < length stops before a lone last key, so {"a", 1, "b"} gives {a=1}. A
        // repeated key keeps its last value, and an empty array gives an empty map.
        for (int i = 0; i + 1 < args.length; i += 2) {
            map.put(args[i], args[i + 1]);
        }
        return map;
    }
}
