/*
 * Passes the app's own channel constant and the market channel to UserData, along with the
 * caller's test-environment flag.
 */
package cn.evberex.myforecast.base.init.sdk;

import android.content.Context;

import com.dalnotra.easyuse.userdata.UserData;
import com.dalnotra.easyuse.util.MarketUtils;

public class PrivacyInit {
    private static final String channel = "";

    public static void initUserData(Context context, boolean isTestEnv) {
        UserData.init(context, channel, MarketUtils.getChannel(), isTestEnv);
    }
}
