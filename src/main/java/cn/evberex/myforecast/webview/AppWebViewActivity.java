/*
 * Opens an in-app browser screen for a URL through static openBrowse helpers; the screen itself
 * takes all its behaviour from InnerBrowseActivity.
 */
package cn.evberex.myforecast.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalnotra.easyuse.hybrid.activity.InnerBrowseActivity;

public class AppWebViewActivity extends InnerBrowseActivity {
    public static boolean openBrowse(Context context, String url) {
        return openBrowse(context, url, true);
    }

    /**
     * Returns false and starts nothing for a null or empty url. The new-task flag is added when
     * the context is not an Activity, because starting an activity from such a context requires
     * it.
     */
    public static boolean openBrowse(Context context, String url, boolean exit) {
        if (!TextUtils.isEmpty(url)) {
            Intent it = new Intent(context, AppWebViewActivity.class);
            it.putExtra("params_url", url);
            it.putExtra("params_exit", exit);
            if (!(context instanceof Activity)) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
            return true;
        }
        return false;
    }

    @Override
    protected void initContent() {
        super.initContent();
    }
}
