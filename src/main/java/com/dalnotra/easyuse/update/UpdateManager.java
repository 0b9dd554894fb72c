/*
 * Compares this app's version code with one from a remote setting and sends a newer version's url
 * through Router.openUrl.
 */
package com.dalnotra.easyuse.update;

import android.content.Context;
import android.text.TextUtils;

import com.dalnotra.easyuse.config.ConfigManager;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ToastUtils;

import org.json.JSONObject;

/**
 * 检查更新
 */
public class UpdateManager {

    /**
     * Reads the remote setting ad_app_update_info ({"versionCode": …, "url": …}); a newer version
     * opens its url in the in-app browser, otherwise a manual, non-silent check tells that this
     * version is the newest.
     */
    public static void checkUpdate(boolean manual, boolean silent) {
        String value = ConfigManager.getInstance().getString("ad_app_update_info", "");
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // A missing versionCode gives 0, which is never above the installed code, so
                // nothing opens.
                int versionCode = jsonObject.optInt("versionCode");
                Context context = ActivityUtils.getContext();
                if (AppInfo.getVersionCode(context) < versionCode) {
                    // The url opens only if an added BrowserHandler accepts it.
                    Router.getInstance().openUrl(context, jsonObject.optString("url"));
                } else if (manual && !silent) {
                    ToastUtils.show("当前已是最新版本");
                }
            } catch (Exception e) {
                // Malformed JSON is only logged and shows no message.
                LogUtils.log(e);
            }
        } else {
            // Shown for an empty setting, whatever manual and silent are.
            ToastUtils.show("无相关数据配置");
        }
    }
}
