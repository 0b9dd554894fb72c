package com.dalnotra.easyuse.web.keys;

/**
 * SDK 通用常量定义
 */
public final class HandlerKeys {
    /**
     * webView在调用指定interface时的action method(已在具体的HandlerClass中经由InvokeMethod注解时配置)不存在, 用这个defaultHandler来兜底
     */
    public static final String DEFAULT_HANDLER_CLASS = "defaultHandlerClass";
}
