/*
 * Returns null for the app id and for the banner, interstitial, splash, feed and native position
 * ids, so any code that reads this config must handle a null id.
 */
package com.dalnotra.easyuse.base.ad.noop;

import com.dalnotra.easyuse.base.ad.api.AdSdkConfig;

/**
 * A config with no app id and no position ids.
 */
public class NoOpAdConfig implements AdSdkConfig {
    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public String getBannerPosId() {
        return null;
    }

    @Override
    public String getInterstitialPosId() {
        return null;
    }

    @Override
    public String getSplashPosId() {
        return null;
    }

    @Override
    public String getFeedPosId() {
        return null;
    }

    @Override
    public String getNativePosId() {
        return null;
    }
}
