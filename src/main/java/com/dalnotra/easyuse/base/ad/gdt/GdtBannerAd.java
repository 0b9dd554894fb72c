/*
 * Banner handle that owns one UnifiedBannerView, created with this object as its SDK listener. The
 * view is built in the constructor with a 30-second refresh, placed and loaded in showIn, and
 * destroyed in destroy. The SDK callbacks only log; none of them reach the AdListener passed in.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.base.ad.api.AdSdkConfig;
import com.dalnotra.easyuse.base.ad.api.BaseAd;
import com.dalnotra.easyuse.util.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

public class GdtBannerAd extends BaseAd implements AdHandle, UnifiedBannerADListener {

    private static final String TAG = AdSdkConfig.TAG + "/GdtBannerAd";
    private static final int REFRESH_INTERVAL_SECONDS = 30;

    private UnifiedBannerView bannerView;

    public GdtBannerAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        bannerView = new UnifiedBannerView(activity, placementId, this);
        bannerView.setDownConfirmPolicy(DownAPPConfirmPolicy.Default);
        // setRefresh takes the period in seconds, so 30 here.
        bannerView.setRefresh(REFRESH_INTERVAL_SECONDS);
    }

    @Override
    public AdHandle showIn(@Nullable ViewGroup container) {
        if (null == container) return this;
        // Existing children are cleared first so the container holds only the banner, and loadAD
        // runs after the view is attached. The same bannerView is reused on every call, and
        // Android refuses to add a view that still has a parent. A second showIn with a different
        // container therefore needs the view detached from the first.
        container.removeAllViewsInLayout();
        container.addView(bannerView);
        bannerView.loadAD();
        return this;
    }

    @Override
    public void destroy() {
        super.destroy();
        // super.destroy runs first, dropping the listener and the activity, and then the SDK view
        // is released.
        bannerView.destroy();
    }

    @Override
    public void onADClicked() {
        LogUtils.log(TAG, "#onADClicked");
    }

    @Override
    public void onADClosed() {
        LogUtils.log(TAG, "#onADClosed");
    }

    @Override
    public void onADExposure() {
        LogUtils.log(TAG, "#onADExposure");
    }

    @Override
    public void onADLeftApplication() {
        LogUtils.log(TAG, "#onADLeftApplication");
    }

    @Override
    public void onADReceive() {
        LogUtils.log(TAG, "#onADReceive");
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.log(TAG, "#onNoAd," + error.getErrorMsg());
    }
}
