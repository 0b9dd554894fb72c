// Stand-in for the VasDolly channel reader (not served by any registry): the build carries no
// channel.
package com.leon.channel.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
