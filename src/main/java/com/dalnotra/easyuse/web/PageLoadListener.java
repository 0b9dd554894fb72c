/*
 * Callbacks for page-load events; BridgeWebViewClient forwards start, finish, error and no-network
 * events to an implementation.
 */
package com.dalnotra.easyuse.web;

import android.webkit.WebView;

/**
 * 页面加载过程中的相关事件
 *
 **/
public interface PageLoadListener {

    void onNoNetwork(WebView view);

    void onProgress(WebView view, int newProgress);

    void onPageStarted(WebView view);

    void onPageFinished(WebView view);

    void onReceivedError(WebView view);
}
