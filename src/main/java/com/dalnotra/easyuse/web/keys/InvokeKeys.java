package com.dalnotra.easyuse.web.keys;

/**
 * SDK 通用常量定义
 */
public final class InvokeKeys {
    /**
     * JS回调时,回传ActionId所对应相对应的JSONObject的key
     */
    public static final String CALLBACK = "callback";
    /**
     * js在调用原生方法时进行参数完整重组时,actionId对应相对应的key
     */
    public static final String ACTION_ID = "actionId";
    /**
     * JS调用Native方法时对应的参数的key
     */
    public static final String ARGS = "args";
    /**
     * JS调用NATIVE函数(方法调用)的method key,表示方法在Android中注册的名称
     */
    public static final String METHOD = "method";

}
