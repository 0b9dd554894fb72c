/*
 * Ad factory that maps each format to a wrapper: banner, native, feed, splash and interstitial go
 * to BannerAd, NativeExpressAd, RewardVideoAd, SplashAd and PlaceholderAd respectively. Each
 * create method passes the activity, a slot id and the listener to the wrapper. The slot id is the
 * result of defaultIfEmpty applied to the caller's posId and the config's id for that format. The
 * constructor hands an AdSlotIds instance to the superclass.
 */
package cn.evberex.myforecast.base.ad;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.api.AbstractAdSdkFactory;
import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.base.ad.api.AdSdkConfig;

/**
 * 广告工厂
 *
 */
public class AdProviderFactory extends AbstractAdSdkFactory {

    /**
     * Does nothing; the wrappers build their SDK objects themselves when rendered.
     */
    @Override
    public void init(Context context) {

    }

    public AdProviderFactory() {
        super(new AdSlotIds());
    }

    @Override
    public AdHandle createBanner(@NonNull Activity activity, @Nullable String posId, @Nullable AdListener listener) {
        return new BannerAd(activity, defaultIfEmpty(posId, config.getBannerPosId()), listener);
    }

    @Override
    public AdHandle createNative(@NonNull Activity activity, @Nullable String posId, @Nullable AdListener listener) {
        return new NativeExpressAd(activity, defaultIfEmpty(posId, config.getNativePosId()), listener);
    }

    @Override
    public AdHandle createFeed(@NonNull Activity activity, @Nullable String posId, @Nullable AdListener listener) {
        // The feed format is served by the reward-video wrapper, which shows its ad over the
        // activity once loaded rather than drawing into a container.
        return new RewardVideoAd(activity, defaultIfEmpty(posId, config.getFeedPosId()), listener);
    }

    @Override
    public AdHandle createSplash(@NonNull Activity activity, @Nullable String posId, @Nullable AdListener listener) {
        return new SplashAd(activity, defaultIfEmpty(posId, config.getSplashPosId()), listener);
    }

    @Override
    public AdHandle createInterstitial(@NonNull Activity activity, @Nullable String posId, @Nullable AdListener listener) {
        // The interstitial wrapper's renderAd is empty, so an interstitial shows nothing.
        return new PlaceholderAd(activity, defaultIfEmpty(posId, config.getInterstitialPosId()), listener);
    }


    /**
     * Returns fixed literal slot ids for each format and a fixed app id; none is read from
     * resources or storage.
     */
    private static class AdSlotIds implements AdSdkConfig {

        @Override
        public String getBannerPosId() {
            return "YOUR_BANNER_AD_UNIT_ID";
        }

        @Override
        public String getInterstitialPosId() {
            return "YOUR_INTERSTITIAL_AD_UNIT_ID";
        }

        @Override
        public String getSplashPosId() {
            return "YOUR_SPLASH_AD_UNIT_ID";
        }

        @Override
        public String getFeedPosId() {
            return "YOUR_FEED_AD_UNIT_ID";
        }

        @Override
        public String getNativePosId() {
            return "YOUR_NATIVE_AD_UNIT_ID";
        }

        @Override
        public String getAppId() {
            return "YOUR_APP_ID";
        }
    }
}
