/*
 * Resolves the app's distribution channel name once, keeps it in a static field and in CacheStore,
 * and answers questions about it. getChannel loads lazily: it takes the stored value first, then
 * the channel reader library's value for the context, and otherwise "app"; the result is written
 * back to the store. setChannel overrides both copies.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.prefs.CacheStore;

import java.util.HashMap;
import java.util.Map;

public final class MarketUtils {
    private static final String KEY_CHANNEL = "MarketUtils";
    private static final Map<String, Integer> channelScores = new HashMap<>();
    private static String channel = null;

    static {
        channelScores.put("oppo", 6);
        channelScores.put("vivo", 7);
        channelScores.put("huawei", 8);
        channelScores.put("xiaomi", 5);
        channelScores.put("baidu", 4);
        channelScores.put("tencent", 3);
    }

    private MarketUtils() {
    }

    public static String getChannel() {
        if (null == channel) {
            // Uses the context from ActivityUtils, so that must be set up before the first call.
            channel = loadChannel(ActivityUtils.getContext());
        }
        return channel;
    }

    public static int getChannelScore() {
        Integer score = channelScores.get(getChannel());
        // Channels missing from the table score 999, for example the "app" fallback.
        return null == score ? 999 : score;
    }

    public static boolean isHuawei() {
        return "huawei".equals(getChannel());
    }

    public static boolean isDefaultChannel() {
        return "myscore".equals(getChannel()) || "app".equals(getChannel());
    }

    public static boolean isXiaomi() {
        return "xiaomi".equals(getChannel());
    }

    public static void setChannel(String mChannel) {
        channel = mChannel;
        CacheStore.getInstance().putString(KEY_CHANNEL, channel);
    }

    private static String loadChannel(@NonNull Context context) {
        String channel = CacheStore.getInstance().getString(KEY_CHANNEL, "");
        if (TextUtils.isEmpty(channel)) {
            channel = com.leon.channel.helper.ChannelReaderUtil.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                channel = "app";
            }
            // Stored so that later loads skip the channel reader.
            CacheStore.getInstance().putString(KEY_CHANNEL, channel);
        }
        return channel;
    }
}
