/*
 * Answers every ad request with an ad that shows nothing. init does nothing, getConfig returns
 * AdSdkConfig.DEFAULT whatever the context, and each create method returns AdHandle.NO_OP. The
 * activity, the override position id and the listener are all ignored, so a listener passed here
 * hears no load or error event from this factory.
 */
package com.dalnotra.easyuse.base.ad.noop;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.base.ad.api.AdSdkConfig;
import com.dalnotra.easyuse.base.ad.api.AdSdkFactory;

/**
 * A factory whose ads show nothing.
 */
public class NoOpAdSdkFactory implements AdSdkFactory {
    @Override
    public void init(Context context) {
    }

    @Override
    public AdSdkConfig getConfig(Context context) {
        return AdSdkConfig.DEFAULT;
    }

    @Override
    public AdHandle createBanner(Activity activity, String overridePosId, AdListener listener) {
        return AdHandle.NO_OP;
    }

    @Override
    public AdHandle createFeed(Activity activity, String overridePosId, AdListener listener) {
        return AdHandle.NO_OP;
    }

    @Override
    public AdHandle createSplash(Activity activity, String overridePosId, AdListener listener) {
        return AdHandle.NO_OP;
    }

    @Override
    public AdHandle createInterstitial(Activity activity, String overridePosId, AdListener listener) {
        return AdHandle.NO_OP;
    }

    @Override
    public AdHandle createNative(Activity activity, String overridePosId, AdListener listener) {
        return AdHandle.NO_OP;
    }
}
