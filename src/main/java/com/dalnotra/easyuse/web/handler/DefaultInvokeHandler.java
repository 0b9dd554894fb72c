/*
 * Fallback invoke handler whose @InvokeMethod methods are registered as test and default. Each
 * method ignores its context and JSON data, prints a message and returns a fixed string that ends
 * with TAG.
 */
package com.dalnotra.easyuse.web.handler;

import android.content.Context;

import com.dalnotra.easyuse.web.invoke.InvokeMethod;

import org.json.JSONObject;

/**
 * 自定义 js to  native  invoke Handler,注意，这里是 for以后自定义的初始handler,需要自定义的放到另外一个class实现。
 * 当webview调用NA时，如果校验出错会调用本Handler进行错误的兜底！
 *
 **/
public final class DefaultInvokeHandler {
    private static final String TAG ="BuiDefaultInvokeHandler";
    //我们规定对外提供的测试的invoke方法为test，如果自定义了，就放在app对应的class进行配置，并且方法名称尽量不要设置为test！
    @InvokeMethod(invokeName = "test")
    public String handleTest(Context context, JSONObject data) {
        System.out.println("please use  a new file to handle request!"+TAG);
        return "test"+TAG;
    }

    @InvokeMethod(invokeName = "default")
    public String handleDefault(Context context, JSONObject data) {
        System.out.println("this is the default handle from "+TAG);
        // Returns the word default followed by TAG, so the result is
        // defaultBuiDefaultInvokeHandler.
        return "default"+TAG;
    }

}
