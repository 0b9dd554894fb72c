/*
 * Builds a "javascript:" URL that calls a page callback with an action id and a JSON string, each
 * escaped so it fits inside a single-quoted JS string literal. For example, buildScript("cb", "7",
 * null) gives javascript:cb('7','{}');. buildScriptFromCall takes the function name and id from a
 * WebFunInfo.
 */
package com.dalnotra.easyuse.script;

import android.text.TextUtils;

import com.dalnotra.easyuse.web.dispatch.WebFunInfo;

/**
 * js回调脚本的工具类
 *
 */

public final class JsUtils {

    /**
     * javascript 协议
     */
    private static final String SCHEME = "javascript";

    private JsUtils() {}

    /**
     * 构造js脚本
     *
     * @param callbackFunc        回调的js的方法
     * @param callbackActionId    回调的Id
     * @param jsonNativeSendToJsParam 传给js的json参数，为空时使用{}
     *
     * @return 构造字符串，用于回调js方法
     */
    public static String buildScript(String callbackFunc,
            String callbackActionId,
            String jsonNativeSendToJsParam) {
        // The function name is inserted as is; only the two arguments are escaped, and an empty
        // JSON argument becomes {}.
        return SCHEME + ":" + callbackFunc + "('" + escapeJsString(callbackActionId) + "','" +
                escapeJsString(TextUtils.isEmpty(jsonNativeSendToJsParam) ? "{}" : jsonNativeSendToJsParam) + "');";
    }

    /**
     * 转义字符串，使其可放入js单引号字符串中
     */
    private static String escapeJsString(String value) {
        // A null value becomes the text null, so it reaches JS as the string 'null', not the null
        // value.
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                // U+2028 and U+2029 end a line in older JavaScript engines, so they are escaped
                // like \n.
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 方便使用WebFunInfo回调js的方法
     *
     * @param funInfo                 回调数据
     * @param jsonNativeSendToJsParam 传给js的json参数
     */
    public static String buildScriptFromCall(WebFunInfo funInfo, String jsonNativeSendToJsParam) {
        return buildScript(funInfo.callbackFunc,
                funInfo.callbackActionId,
                jsonNativeSendToJsParam);
    }
}
