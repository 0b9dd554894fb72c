/*
 * Turns JavaScript on in the constructor that the other constructor chains to, so every instance
 * has it. setWebViewEventListener installs a BridgeWebViewClient built on the listener, plus a
 * chrome client that forwards load progress to the same listener.
 */
package com.dalnotra.easyuse.hybrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalnotra.easyuse.web.PageLoadListener;
import com.dalnotra.easyuse.web.client.BridgeWebViewClient;

/**
 * WebView with JavaScript on that reports page events to a PageLoadListener.
 */
public class BuiWebView extends WebView {

    public BuiWebView(Context context) {
        this(context, null);
    }

    public BuiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Links then open in this view; progress comes from the chrome client.
     */
    public void setWebViewEventListener(final PageLoadListener listener) {
        // Each call replaces both clients, so only the last listener hears events. A client set
        // elsewhere afterwards replaces this one.
        setWebViewClient(new BridgeWebViewClient(listener));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgress(view, newProgress);
            }
        });
    }
}
