// Stand-in for the Umeng analytics SDK (not served by any registry): reports go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void reportError(Context context, String error) {
    }
}
