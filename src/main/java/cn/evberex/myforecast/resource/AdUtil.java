/*
 * Shows and creates ads through the factory that AdManager holds for this app. A static block
 * registers AdProviderFactory under a key the first time the class is used, and every method then
 * fetches that factory with the same key. Banner and native ads are shown only on the default
 * channel, or on other channels when the bannerAdOpen setting is on.
 */
package cn.evberex.myforecast.resource;

import android.app.Activity;
import android.view.ViewGroup;

import cn.evberex.myforecast.base.ad.AdProviderFactory;
import cn.evberex.myforecast.base.config2.AppSettings;
import cn.evberex.myforecast.base.config2.ToggleKeys;

import com.dalnotra.easyuse.base.ad.AdManager;
import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ScreenUtils;

public class AdUtil {
    private static final String TAG = "AdUtil";

    static {
        AdManager.register("", new AdProviderFactory());
    }

    public static AdHandle createSplashAd(Activity activity, AdListener callback) {
        return AdManager.getFactory("").createSplash(activity, null, callback);
    }

    public static void showBannerAd(Activity activity, ViewGroup adContainer) {
        // The setting defaults to false, so off the default channel nothing is shown unless
        // bannerAdOpen has been set.
        if (MarketUtils.isDefaultChannel() || AppSettings.getInstance().getBoolean(ToggleKeys.bannerAdOpen, false)) {
            AdManager.getFactory("").createNative(activity, null, null).showIn(adContainer);
        }
    }

    /**
     * Reloading goes through the fixed-height banner path, not the native path that showBannerAd
     * uses.
     */
    public static void reloadBannerAd(Activity activity, ViewGroup adContainer) {
        showBannerAdFixedHeight(activity, adContainer);
    }


    public static void showBannerAdFixedHeight(Activity activity, ViewGroup adContainer) {
        if (MarketUtils.isDefaultChannel() || AppSettings.getInstance().getBoolean(ToggleKeys.bannerAdOpen, false)) {
            ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The height, 60 dp converted to pixels, is written into the container's layout
            // params.
            lp.height = ScreenUtils.dpToPx(activity, 60f);
            AdManager.getFactory("").createBanner(activity, null, null).showIn(adContainer);
        }
    }

    public static AdHandle createFeedAd(Activity activity) {
        // This only creates the feed ad handle and leaves showing it to the caller; no channel
        // check applies.
        return AdManager.getFactory("").createFeed(activity, null, null);
    }
}
