/*
 * Wraps fastjson for serializing and parsing with null-friendly results. A null object serializes
 * to an empty string, an empty input parses to null, and a parse error is logged and yields null
 * rather than being thrown. All three methods synchronize on the class, so calls run one at a
 * time.
 */
package com.dalnotra.easyuse.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.List;

/**
 * JSON 解析方案
 *
 */

public final class JsonUtils {

    private JsonUtils() {}

    public static synchronized String toJson(Object object) {
        if (null == object) {
            return "";
        }
        return JSON.toJSONString(object);
    }

    /**
     * Returns null both for empty input and for JSON that fails to parse, so callers cannot tell
     * the two apart.
     */
    public static synchronized <T> T parseObject(String json, Class<T> clazz) throws JSONException {
        T object = null;
        if (TextUtils.isEmpty(json)) {
            return object;
        }
        try {
            object = JSON.parseObject(json, clazz);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        return object;
    }

    public static synchronized <T> List<T> parseArray(String json, Class<T> clazz) throws JSONException {
        List<T> list = null;
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            list = JSON.parseArray(json, clazz);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        return list;
    }
}
