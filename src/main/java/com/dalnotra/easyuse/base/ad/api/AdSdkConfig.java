/*
 * Supplies the app id and per-format placement ids a factory uses; TAG prefixes log tags and
 * DEFAULT is a NoOpAdConfig.
 */
package com.dalnotra.easyuse.base.ad.api;

import com.dalnotra.easyuse.base.ad.noop.NoOpAdConfig;

public interface AdSdkConfig {

    String TAG = "AppAdTag";
    AdSdkConfig DEFAULT = new NoOpAdConfig();

    String getAppId();

    String getBannerPosId();

    String getInterstitialPosId();

    String getSplashPosId();

    String getFeedPosId();

    String getNativePosId();

}
