/*
 * Keeps one shared table of path-to-page registrations and a list of handlers. open with a string
 * looks it up in the table and starts that page's activity, falling back to openUrl, which walks
 * the handlers. Paths and handlers must be added before they are opened, and nothing is ever
 * removed.
 */
package com.dalnotra.easyuse.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalnotra.easyuse.route.handler.BaseHandler;
import com.dalnotra.easyuse.route.handler.BrowserHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面路由：按类、按注册的路径或按 url 打开页面
 */
public class Router {
    private static final Router INSTANCE = new Router();

    // 路径 -> 页面，按注册顺序
    private final Map<String, Class<?>> pages = new LinkedHashMap<>();
    /**
     * openUrl only uses entries that also implement BrowserHandler; BaseHandler itself does not
     * implement it.
     */
    private final List<BaseHandler> handlers = new ArrayList<>();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public void register(String path, Class<?> clazz) {
        // Registering a path again replaces its class but keeps the path's first position, as
        // LinkedHashMap does.
        pages.put(path, clazz);
    }

    public Collection<String> getPages() {
        // A live view of the map's keys, so later registrations show up in it.
        return pages.keySet();
    }

    public void addHandler(BaseHandler handler) {
        handlers.add(handler);
    }

    public void open(Context context, Class<?> clazz) {
        open(context, clazz, null);
    }

    /**
     * The bundle's entries become the intent's extras.
     */
    public void open(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openForResult(Activity activity, Class<?> clazz, int requestCode) {
        // No new-task flag is needed here because the intent is started from an activity.
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    /**
     * A registered path opens its page; anything else is handed to openUrl.
     */
    public void open(Context context, String pathOrUrl) {
        // Exact key match only, so a registered "home" does not match "home?x=1".
        Class<?> page = pages.get(pathOrUrl);
        if (page != null) {
            open(context, page);
        } else {
            openUrl(context, pathOrUrl);
        }
    }

    /**
     * The added browser handlers are asked in order until one opens the url.
     */
    public void openUrl(Context context, String url) {
        for (BaseHandler handler : handlers) {
            // When no handler returns true, the url is dropped without any error.
            if (handler instanceof BrowserHandler && ((BrowserHandler) handler).openUrl(context, url, null)) {
                return;
            }
        }
    }
}
