package com.dalnotra.easyuse.web;

import android.webkit.WebView;

import com.dalnotra.easyuse.web.dispatch.WebFunInfo;

/**
 * 依赖方可以对js的调用方法进行拦截，加入本地测试用的参数或其他，如果该拦截器返回true则表示该方法已经被完全拦截。
 *
 **/
public interface WebFunInterceptor {
    /**
     * 方法调度拦截器
     *
     * @param view        WebView
     * @param webFunInfo web端对应参数
     * @return 是否已拦截
     */
    boolean handle(WebView view, WebFunInfo webFunInfo);
}
