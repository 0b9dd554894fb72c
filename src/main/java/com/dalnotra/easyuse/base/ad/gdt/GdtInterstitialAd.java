/*
 * Interstitial handle: showIn only starts a load. The ad is shown later from onADReceive, when the
 * SDK reports it received, as long as ActivityUtils accepts the activity. The container argument
 * is never used. Callbacks other than onADReceive only log and do not call the AdListener.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.base.ad.api.AdSdkConfig;
import com.dalnotra.easyuse.base.ad.api.BaseAd;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialAd extends BaseAd implements AdHandle, UnifiedInterstitialADListener {

    private static final String TAG = AdSdkConfig.TAG + "/GdtInsertAd";

    private final UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        interstitialAd = new UnifiedInterstitialAD(activity, placementId, this);
    }

    @Override
    public AdHandle showIn(@Nullable ViewGroup container) {
        // Load and show are split: this call returns at once and showing happens later in
        // onADReceive, so a null container is fine here.
        interstitialAd.loadAD();
        return this;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The listener and activity reference are cleared before the SDK object is destroyed, so a
        // later onADReceive gets a null activity from getActivity.
        interstitialAd.destroy();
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
    public void onADOpened() {
        LogUtils.log(TAG, "#onADOpened");
    }

    @Override
    public void onADReceive() {
        LogUtils.log(TAG, "#onADReceive");
        Activity activity = getActivity();
        // Showing is skipped when ActivityUtils.isFinishing rejects the activity. The activity is
        // null once it has been collected or destroy has run.
        if (ActivityUtils.isFinishing(activity)) return;
        interstitialAd.show();
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.log(TAG, "#onNoAD," + error.getErrorMsg());
    }

    @Override
    public void onRenderFail() {
        LogUtils.log(TAG, "#onRenderFail");
    }

    @Override
    public void onRenderSuccess() {
        LogUtils.log(TAG, "#onRenderSuccess");
    }

    @Override
    public void onVideoCached() {
    }
}
