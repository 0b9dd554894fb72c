/*
 * Lets Router.openUrl ask a handler to open a url, stopping at the first that returns true.
 */
package com.dalnotra.easyuse.route.handler;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens a url; returns true when it was handled.
 */
public interface BrowserHandler {
    boolean openUrl(Context context, String url, Bundle launchOptions);
}
