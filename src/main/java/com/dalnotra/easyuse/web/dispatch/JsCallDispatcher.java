/*
 * Contract for routing a named JS bridge call, its argument string and callback name, with an
 * optional WebFunInterceptor.
 */
package com.dalnotra.easyuse.web.dispatch;

import android.webkit.WebView;

import com.dalnotra.easyuse.web.WebFunInterceptor;

/**
 * <pre>
 *     分发进行JS Bridge方法调用
 * </pre>
 *
 **/
public interface JsCallDispatcher {

    void dispatch(WebView view, String webFunName, String webFunArgs, String callbackFun, WebFunInterceptor interceptor);
}
