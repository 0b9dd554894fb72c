/*
 * Contract for one ad platform: init with a context, then create handles for banner, feed, splash,
 * interstitial and native ads. Each create method takes an optional placement id and an optional
 * listener. In the implementation shown, a non-empty id replaces the configured one. NO_OP is what
 * AdManager returns for an unregistered platform.
 */
package com.dalnotra.easyuse.base.ad.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.noop.NoOpAdSdkFactory;

public interface AdSdkFactory {

    AdSdkFactory NO_OP = new NoOpAdSdkFactory();

    void init(Context context);

    AdSdkConfig getConfig(Context context);

    AdHandle createBanner(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener);

    AdHandle createFeed(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener);

    AdHandle createSplash(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener);

    AdHandle createInterstitial(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener);

    AdHandle createNative(@NonNull Activity activity, @Nullable String overridePosId, @Nullable AdListener listener);

}
