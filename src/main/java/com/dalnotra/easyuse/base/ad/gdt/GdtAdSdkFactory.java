/*
 * Factory for the GDT platform, built on the shared config. init starts the SDK with the
 * configured app id and applies global settings. Each create method then wraps the matching SDK ad
 * type. It uses the override placement id when that is non-empty, and otherwise the configured id
 * for that format.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.api.AbstractAdSdkFactory;
import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.base.ad.api.AdSdkConfig;
import com.dalnotra.easyuse.base.ad.api.AdSdkFactory;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class GdtAdSdkFactory extends AbstractAdSdkFactory implements AdSdkFactory {

    public GdtAdSdkFactory(AdSdkConfig config) {
        super(config);
    }

    @Override
    public void init(Context context) {
        // After the SDK is started, privacy consent is set to agreed, the mediation tool follows
        // the debug flag from LogUtils, and the channel comes from MarketUtils.
        GDTAdSdk.init(context, config.getAppId());
        GlobalSetting.setAgreePrivacyStrategy(true);
        GlobalSetting.setEnableMediationTool(LogUtils.isDebug());
        GlobalSetting.setChannel(MarketUtils.getChannelScore());
    }

    @Override
    public AdHandle createBanner(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener) {
        // Example: an overridePosId of null or "" gives config.getBannerPosId(), while "123" is
        // used as given. The listener is passed to the ad unchanged and may be null.
        return new GdtBannerAd(activity, defaultIfEmpty(overridePosId, config.getBannerPosId()), listener);
    }

    @Override
    public AdHandle createFeed(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener) {
        return new GdtFeedAd(activity, defaultIfEmpty(overridePosId, config.getFeedPosId()), listener);
    }

    @Override
    public AdHandle createSplash(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener) {
        return new GdtSplashAd(activity, defaultIfEmpty(overridePosId, config.getSplashPosId()), listener);
    }

    @Override
    public AdHandle createInterstitial(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener) {
        return new GdtInterstitialAd(activity, defaultIfEmpty(overridePosId, config.getInterstitialPosId()), listener);
    }

    @Override
    public AdHandle createNative(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener) {
        return new GdtNativeAd(activity, defaultIfEmpty(overridePosId, config.getNativePosId()), listener);
    }
}
