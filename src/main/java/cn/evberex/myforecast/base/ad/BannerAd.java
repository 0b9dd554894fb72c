/*
 * Banner wrapper. renderAd replaces any earlier banner with a new SDK banner for the placement and
 * loads it with a shared slot; on load, the banner view is put alone into the container. The
 * wrapper is itself the banner listener: it passes close, click, exposure and show failure on to
 * the AdListener and ignores open and leave-application. destroy releases the current SDK banner
 * after the base cleanup.
 */
package cn.evberex.myforecast.base.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.util.LogUtils;

public class BannerAd extends AdBase implements GMBannerAdListener {

    /**
     * One slot built per wrapper and reused for every load: size code -1, refresh time 30, close
     * button allowed.
     */
    private final GMAdSlotBanner slot = new GMAdSlotBanner.Builder()
            .setBannerSize(-1)
            .setRefreshTime(30)
            .setAllowShowCloseBtn(true)
            .build();
    /**
     * Kept so destroy and the next render can release it.
     */
    private GMBannerAd bannerAd;

    public BannerAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
    }

    @Override
    protected void renderAd(@Nullable ViewGroup container) {
        // With no container there is nowhere to show the banner, so no request is made.
        if (container == null) {
            return;
        }
        // Each render creates a new SDK banner; the previous one is destroyed.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        // Kept in a final local so the load callback works on the banner it requested, even if a
        // later render has already replaced the field.
        final GMBannerAd bannerAd = new GMBannerAd(getActivity(), placementId);
        this.bannerAd = bannerAd;
        bannerAd.setAdBannerListener(this);
        /* 加载banner广告 */
        bannerAd.loadAd(slot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // When the loaded banner is not ready, nothing is added and the container keeps
                // its current content.
                if (bannerAd.isReady()) {
                    View bannerView = bannerAd.getBannerView();//需要获取banner view
                    // Clearing first keeps only one banner in the container across repeated loads.
                    container.removeAllViews();
                    container.addView(bannerView);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError e) {
                LogUtils.debug(TAG, e);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }


    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {
        getListener().onADDismissed();
    }

    @Override
    public void onAdClicked() {
        getListener().onADClicked();
    }

    @Override
    public void onAdShow() {
        getListener().onADExposure();
    }

    @Override
    public void onAdShowFail(@NonNull AdError e) {
        // Only the SDK error message is passed on, not the error code.
        getListener().onError(e.message);
    }
}
