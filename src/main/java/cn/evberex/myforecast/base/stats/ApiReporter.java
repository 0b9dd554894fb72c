/*
 * Sends API success or failure events to Analytics, tagged with the request URL and, when the URL
 * is non-empty, its path.
 */
package cn.evberex.myforecast.base.stats;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalnotra.easyuse.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

public class ApiReporter {
    public static void reportFail(Context context, String url) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            // Uri.getPath may return null. Appending empty text stores it as the string null
            // rather than as a null map value.
            String path = Uri.parse(url).getPath();
            map.put("path", path + "");
        }
        map.put("url", url);
        Analytics.eventDuration(context, "api_fail", "api_fail", map);
        // Failures also raise an error report in addition to the duration event.
        Analytics.reportError(context, "api filed=" + url);
    }


    public static void reportSuccess(Context context, String url) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            String path = Uri.parse(url).getPath();
            map.put("path", path + "");
        }
        map.put("url", url);
        Analytics.eventDuration(context, "api_success", "api_success", map);

    }
}
