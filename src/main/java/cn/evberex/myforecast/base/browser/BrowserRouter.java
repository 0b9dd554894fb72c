/*
 * Routes URL-open requests from the routing library's browser handler to the app's own web view
 * screen, ignoring the launch options and returning whatever openBrowse reports.
 */
package cn.evberex.myforecast.base.browser;

import android.content.Context;
import android.os.Bundle;

import cn.evberex.myforecast.webview.AppWebViewActivity;

import com.dalnotra.easyuse.route.handler.BaseHandler;
import com.dalnotra.easyuse.route.handler.BrowserHandler;

public class BrowserRouter extends BaseHandler implements BrowserHandler {


    @Override
    public boolean openUrl(Context context, String url, Bundle launchOptions) {
        return AppWebViewActivity.openBrowse(context, url);
    }
}
