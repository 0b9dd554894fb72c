/*
 * Static store of channel, market channel and test-environment flag; they stay null and false
 * until init copies its arguments in.
 */
package com.dalnotra.easyuse.userdata;

import android.content.Context;

/**
 * 用户数据：渠道和环境，init 时记下
 */
public class UserData {
    public static String channel;
    public static String marketChannel;
    public static boolean testEnv;

    public static void init(Context context, String channel, String marketChannel, boolean testEnv) {
        UserData.channel = channel;
        UserData.marketChannel = marketChannel;
        UserData.testEnv = testEnv;
    }
}
