/*
 * Mutable holder for one parsed JS bridge message: the native method and JSON arguments to invoke,
 * plus the callback function and action id.
 */
package com.dalnotra.easyuse.web.dispatch;

import org.json.JSONObject;

/**
 * <pre>
 *     js中使用messageChannel进行webView通信的时候的参数
 * </pre>
 *
 **/
public class WebFunInfo {
    public String callbackFunc;
    public String callbackActionId;
    public String nativeMethod;
    public JSONObject nativeArgs;

    /**
     * Labels in this output use webCallback and naCall prefixes, not the field names.
     */
    @Override
    public String toString() {
        return "WebFunInfo{" +
                "webCallbackFunc='" + callbackFunc + '\'' +
                ", webCallbackActionId='" + callbackActionId + '\'' +
                ", naCallMethod='" + nativeMethod + '\'' +
                ", naCallArgs=" + nativeArgs +
                '}';
    }
}
