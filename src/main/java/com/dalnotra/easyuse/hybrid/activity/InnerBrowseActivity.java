/*
 * Builds its layout in code: a vertical LinearLayout with a TitleLayoutView of wrapped height
 * above a BuiWebView that fills the rest. onCreate reads the url and the exit flag from the intent
 * before initContent, which depends on both. The web view loads the url last, after its clients
 * are in place, so the first page's title already reaches the title bar.
 */
package com.dalnotra.easyuse.hybrid.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dalnotra.easyuse.hybrid.view.BuiWebView;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

/**
 * In-app browser: shows the page of the extra params_url under a title bar that takes the page
 * title. With params_exit true, back closes the screen at once; otherwise it first goes back through
 * the pages opened here.
 */
public class InnerBrowseActivity extends Activity {
    private String url;
    private boolean exit;
    private TitleLayoutView titleView;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("params_url");
        // A missing params_exit counts as true, so by default back closes the screen.
        exit = getIntent().getBooleanExtra("params_exit", true);
        initContent();
    }

    protected void initContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TitleLayoutView(this);
        webView = new BuiWebView(this);
        root.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
        // Links stay in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setCenterText(title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (!exit && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // With the page history exhausted, or with exit true, the default back handling closes the
        // activity.
        super.onBackPressed();
    }
}
