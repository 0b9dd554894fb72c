package com.dalnotra.easyuse.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用市场
 */
public final class AppMarket {

    private AppMarket() {
    }

    /**
     * Opens this app's page in whichever market app handles market:// links.
     */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
