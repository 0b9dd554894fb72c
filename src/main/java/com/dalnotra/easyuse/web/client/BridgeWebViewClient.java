/*
 * Handles WebView navigation and page-lifecycle events for the bridge. Start, finish and error
 * callbacks are logged and passed to an optional PageLoadListener. SSL errors cancel the load.
 * Every URL load that reaches shouldOverrideUrlLoading is taken over: http/https URLs are reloaded
 * in the same view and other schemes go to AppInfo.openUrl.
 */
package com.dalnotra.easyuse.web.client;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.UserAgentUtils;
import com.dalnotra.easyuse.web.PageLoadListener;

/**
 * BridgeWebView相对应的WebViewClient，处理比如页面加载监听、页面加载错误处理等
 *
 *
 **/
public final class BridgeWebViewClient extends WebViewClient {
    private static final String TAG = "BuiWebViewClient";
    /**
     * Optional; every callback checks it for null, and it can be set through the constructor or
     * setListener at any time.
     */
    PageLoadListener listener = null;

    public BridgeWebViewClient() {
    }

    public BridgeWebViewClient(PageLoadListener listener) {
        this.listener = listener;
    }

    public void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.debug(TAG, "#onPageFinished,url=" + url);
        if (listener != null) {
            listener.onPageFinished(view);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtils.debug(TAG, "#onPageStarted,url=" + url);
        if (listener != null) {
            listener.onPageStarted(view);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtils.debug(TAG, "#onReceivedError");
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError(view);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogUtils.debug(TAG, "#onReceivedSslError");
        // Every SSL error cancels the request, and the listener gets no callback for it.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.debug(TAG, "#shouldOverrideUrlLoading");
        super.shouldOverrideUrlLoading(view, url);
        // A missing network only notifies the listener; the URL is still dispatched below.
        if (!UserAgentUtils.isNetworkAvailable(view.getContext())) {
            if (listener != null) {
                listener.onNoNetwork(view);
            }
        }

        // 非http/https的链接交给系统处理
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            AppInfo.openUrl(view.getContext(), url);
        } else if (view != null) {
            view.loadUrl(url);
        }
        // Returning true stops the WebView's own handling, so http/https pages load only through
        // the loadUrl call above.
        return true;
    }
}
