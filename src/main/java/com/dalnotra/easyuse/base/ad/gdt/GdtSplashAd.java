/*
 * Splash handle: the constructor creates the SDK splash with a 3500 ms fetch timeout and preloads
 * it, and showIn fetches and shows it in the given container. Click, dismissal, exposure,
 * countdown and no-ad callbacks are forwarded to the AdListener, while load and present callbacks
 * only log. Every forward checks the listener for null because BaseAd.destroy clears it.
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashAd extends BaseAd implements AdHandle, SplashADListener {

    private static final String TAG = AdSdkConfig.TAG + "/GdtSplashAd";
    // 拉取广告超时时间，单位毫秒
    private static final int TIMEOUT_MS = 3500;

    private SplashAD splashAd;

    public GdtSplashAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        splashAd = new SplashAD(activity, placementId, this, TIMEOUT_MS);
        // preLoad runs at construction, so the ad may already be cached when showIn is called.
        splashAd.preLoad();
    }

    @Override
    public AdHandle showIn(@Nullable ViewGroup container) {
        if (null == container) return this;
        // A null container is ignored and nothing is fetched; the same handle is returned either
        // way.
        splashAd.fetchAndShowIn(container);
        return this;
    }

    @Override
    public void onADClicked() {
        LogUtils.log(TAG, "#onADClicked");
        if (listener != null) {
            listener.onADClicked();
        }
    }

    @Override
    public void onADDismissed() {
        LogUtils.log(TAG, "#onADDismissed");
        if (listener != null) {
            listener.onADDismissed();
        }
    }

    @Override
    public void onADExposure() {
        LogUtils.log(TAG, "#onADExposure");
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        LogUtils.log(TAG, "#onADLoaded," + expireTimestamp);
    }

    @Override
    public void onADPresent() {
        LogUtils.log(TAG, "#onADPresent");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        LogUtils.log(TAG, "#onADTick," + millisUntilFinished);
        if (listener != null) {
            // The remaining time is passed through unchanged, so callers can drive their own
            // countdown display from it.
            listener.onADTick(millisUntilFinished);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.log(TAG, "#onNoAD," + error.getErrorMsg());
        if (listener != null) {
            // The SDK message is prefixed with "onNoAD,", the same text format GdtNativeAd uses
            // for its load failure.
            listener.onError("onNoAD," + error.getErrorMsg());
        }
    }

}
