/*
 * Static helpers that give the WebView default User-Agent string for a context and report whether
 * the device has a connected active network.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

/**
 * 默认 User-Agent 与网络状态
 */
public final class UserAgentUtils {

    private UserAgentUtils() {
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing active network gives null info, which counts as unavailable rather than
        // failing.
        return info != null && info.isConnected();
    }
}
